<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>pz/cydwpz</title></head>
<body>
<table>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>isEdit</th><td id="isEdit"><#if isEdit??><@s.show isEdit/></#if></td></tr>
</table>
</body></html>
