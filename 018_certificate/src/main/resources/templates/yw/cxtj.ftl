<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/cxtj</title></head>
<body>
<table>
  <tr><th>cydwxx</th><td id="cydwxx"><#if cydwxx??><@s.show cydwxx/></#if></td></tr>
  <tr><th>sqbms</th><td id="sqbms"><#if sqbms??><@s.show sqbms/></#if></td></tr>
</table>
</body></html>
