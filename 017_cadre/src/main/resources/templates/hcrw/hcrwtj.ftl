<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>核查任务发布</title></head>
<body>
<h3>核查任务发布</h3>
<p>未反馈批次: ${wfksl}　已反馈未汇总批次: ${wjssl}</p>
<form method="post" action="${cadreUrl}/hcrwtj/uploadHcrw" enctype="multipart/form-data"><input type="file" name="theFile"> 要求反馈期限 <input name="yqfkqx"> <button type="submit">发布</button></form>
<p>任务列表: <a href="${cadreUrl}/hcrwtj/getGbHcRwByPage?page=0&amp;size=10">${cadreUrl}/hcrwtj/getGbHcRwByPage</a></p>
</body>
</html>
