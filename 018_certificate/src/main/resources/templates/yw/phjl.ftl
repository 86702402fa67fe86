<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/phjl</title></head>
<body>
<table>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
</table>
</body></html>
