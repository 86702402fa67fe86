<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>区县任务领取与反馈</title></head>
<body>
<h3>区县任务领取与反馈</h3>
<p>未接收任务: ${wjssl}　未反馈任务: ${wfksl}</p>
<p>任务列表: <a href="${cadreUrl}/rwrl/getCxrwxx?page=0&amp;size=10">${cadreUrl}/rwrl/getCxrwxx</a></p>
<form method="post" action="${cadreUrl}/rwrl/uploadExcel" enctype="multipart/form-data"><input type="file" name="theFile"> 任务编号 <input name="cxrwbh"> <button type="submit">上传反馈</button></form>
</body>
</html>
