<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/zshsList</title></head>
<body>
<table>
  <tr><th>sqbms</th><td id="sqbms"><#if sqbms??><@s.show sqbms/></#if></td></tr>
  <tr><th>zsCydwList</th><td id="zsCydwList"><#if zsCydwList??><@s.show zsCydwList/></#if></td></tr>
</table>
</body></html>
