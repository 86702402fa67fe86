<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>在线解密</title></head>
<body>
<h3>在线解密</h3>
<form method="post" action="${cadreUrl}/zxjm/decryptXml" enctype="multipart/form-data"><input type="file" name="theFile"> <button type="submit">解密</button></form>
</body>
</html>
