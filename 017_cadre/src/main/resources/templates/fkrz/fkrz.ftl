<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>反馈日志</title></head>
<body>
<h3>反馈日志</h3>
<p>日志列表: <a href="get-fkrz-info?page=0&amp;size=10">get-fkrz-info</a></p>
</body>
</html>
