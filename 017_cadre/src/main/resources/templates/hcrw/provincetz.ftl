<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>省厅通知</title></head>
<body>
<h3>省厅通知</h3>
<p>接收通知: <a href="${cadreUrl}/province/queryJstz?page=0&amp;size=10">${cadreUrl}/province/queryJstz</a></p>
<p>发送通知: <a href="${cadreUrl}/province/queryFstz?page=0&amp;size=10">${cadreUrl}/province/queryFstz</a></p>
<form method="post" action="${cadreUrl}/province/uploadFj" enctype="multipart/form-data"><input type="file" name="theFileOld"> 接收地区 <input name="qxdms"> <button type="submit">下发通知</button></form>
</body>
</html>
