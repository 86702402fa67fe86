<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>pz/jspz</title></head>
<body>
<table>
  <tr><th>certificateAdmin</th><td id="certificateAdmin"><#if certificateAdmin??><@s.show certificateAdmin/></#if></td></tr>
  <tr><th>platformAdmin</th><td id="platformAdmin"><#if platformAdmin??><@s.show platformAdmin/></#if></td></tr>
</table>
</body></html>
