[
{"news_id": "101", "title": "Examination schedule for June term", "publishdate": "2026-12-01", "news_type_id": "5", "description": "The June term timetable is out. <a href=\"http://members-body.example/upload/exams/timetable-june.pdf\">Timetable (PDF)</a> and <a href=\"http://members-body.example/site/exams/centres.php\">list of centres</a>."},
{"news_id": "102", "title": "Notification on membership fees", "publishdate": "2026-11-24", "news_type_id": "6", "description": "Annual membership fees are due by 31 March."},
{"news_id": "103", "title": "Research bulletin, December issue", "publishdate": "2026-11-20", "news_type_id": "10", "description": "The December research bulletin is published."},
{"news_id": "104", "title": "National convention 2027", "publishdate": "2026-11-15", "news_type_id": "7", "description": "Registrations for the national convention are open."},
{"news_id": "105", "title": "Press release on the new council", "publishdate": "2026-11-02", "news_type_id": "a", "description": "The new council has taken office."}
]
