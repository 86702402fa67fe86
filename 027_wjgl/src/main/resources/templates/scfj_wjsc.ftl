<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>上传文件</title></head>
<body>
<h3>上传文件</h3>
<form method="post" enctype="multipart/form-data" action="${(baseUrl!)?html}/scfj/upDate">
    <input type="hidden" name="id" value="${(id!)?html}">
    <input type="text" name="name">
    <input type="file" name="file">
    <button type="submit">上传</button>
</form>
</body>
</html>
