<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/fkyj</title></head>
<body>
<table>
  <tr><th>cydwList</th><td id="cydwList"><#if cydwList??><@s.show cydwList/></#if></td></tr>
  <tr><th>sqdwList</th><td id="sqdwList"><#if sqdwList??><@s.show sqdwList/></#if></td></tr>
  <tr><th>sqnfList</th><td id="sqnfList"><#if sqnfList??><@s.show sqnfList/></#if></td></tr>
</table>
</body></html>
