<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>市县通知</title></head>
<body>
<h3>市县通知</h3>
<p>反馈通知: <a href="${cadreUrl}/city/queryFktz?page=0&amp;size=10">${cadreUrl}/city/queryFktz</a></p>
<p>接收通知: <a href="${cadreUrl}/city/queryJstz?page=0&amp;size=10">${cadreUrl}/city/queryJstz</a></p>
<form method="post" action="${cadreUrl}/city/uploadFj" enctype="multipart/form-data"><input type="file" name="theFileOld"> <button type="submit">上传通知</button></form>
</body>
</html>
