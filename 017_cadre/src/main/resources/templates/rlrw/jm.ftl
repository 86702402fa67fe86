<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>AES 加解密</title></head>
<body>
<h3>AES 加解密</h3>
<form method="post" action="${serverUrl}/aes/getAesEncryptInfo"><input name="paramStr"> <button type="submit">加密</button></form>
<form method="post" action="${serverUrl}/aes/getAesDecryptInfo"><input name="paramStr"> <button type="submit">解密</button></form>
</body>
</html>
