<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ETL中心</title></head>
<body>
<h3>ETL任务</h3>
<p>任务列表: <a href="${etlUrl}/etlCenter/getEtlTrans?page=0&amp;size=10">${etlUrl}/etlCenter/getEtlTrans</a></p>
<form method="post" action="${etlUrl}/etlCenter/importTransFile" enctype="multipart/form-data">
  <input type="file" name="file"> 编码 <input name="transCode"> 名称 <input name="transName">
  执行方式 <select name="excuteModel"><option value="0">手动</option><option value="1">定时</option></select>
  cron <input name="cron"> <input type="hidden" name="showType" value="1">
  <button type="submit">上传</button>
</form>
</body>
</html>
