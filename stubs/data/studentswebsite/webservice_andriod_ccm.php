[
{"name": "A. Sample", "designation": "President", "photopath": "http://members-body.example/images/member1.png", "address": "1, Sample Street, Sample City", "email": "president@members-body.example", "contactno": "+00 00 00000101", "mobileno": "+00 0000000201"},
{"name": "B. Example", "designation": "Vice President", "photopath": "http://members-body.example/images/member2.png", "address": "2, Sample Road, Sample Town", "email": "vp@members-body.example", "contactno": "+00 00 00000102", "mobileno": "+00 0000000202"},
{"name": "C. Placeholder & Co", "designation": "Council Member", "photopath": "http://members-body.example/images/member3.png", "address": "3, Sample Lane, Sample Village", "email": "council@members-body.example", "contactno": "+00 00 00000103", "mobileno": "+00 0000000203"}
]
