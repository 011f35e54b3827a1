[
{"header": "Convention", "description": "Opening of the national convention", "thumbnailpath": "http://members-body.example/images/thumb1.png", "url_image_large": "http://members-body.example/images/large1.png"},
{"header": "Seminar", "description": "Seminar on cost audit", "thumbnailpath": "http://members-body.example/images/thumb2.png", "url_image_large": "http://members-body.example/images/large2.png"},
{"header": "Awards", "description": "Awards for the best chapters", "thumbnailpath": "http://members-body.example/images/thumb3.png", "url_image_large": "http://members-body.example/images/large3.png"}
]
