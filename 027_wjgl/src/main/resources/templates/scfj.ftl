<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>上传附件</title></head>
<body>
<h3>上传附件</h3>
<p>proid: ${(proid!)?html}</p>
<p>userid: ${(userid!)?html}</p>
<p>fileCenterUrl: ${(fileCenterUrl!)?html}</p>
<form method="post" action="${(baseUrl!)?html}/scfj/getTreeData">
    <input type="hidden" name="proid" value="${(proid!)?html}">
    <button type="submit">文件树</button>
</form>
</body>
</html>
