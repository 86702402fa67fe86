<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/zslq/zslq</title></head>
<body>
<table>
  <tr><th>edit</th><td id="edit"><#if edit??><@s.show edit/></#if></td></tr>
  <tr><th>sqbms</th><td id="sqbms"><#if sqbms??><@s.show sqbms/></#if></td></tr>
  <tr><th>zsLqJl</th><td id="zsLqJl"><#if zsLqJl??><@s.show zsLqJl/></#if></td></tr>
  <tr><th>zslqId</th><td id="zslqId"><#if zslqId??><@s.show zslqId/></#if></td></tr>
</table>
</body></html>
