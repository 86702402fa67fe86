<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AES</title></head>
<body>
<h3>AES</h3>
<p>服务地址: <span id="serverUrl">${serverUrl}</span></p>
</body>
</html>
