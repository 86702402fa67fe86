<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>print/zslq</title></head>
<body>
<table>
  <tr><th>sumMoney</th><td id="sumMoney"><#if sumMoney??><@s.show sumMoney/></#if></td></tr>
  <tr><th>zmresult</th><td id="zmresult"><#if zmresult??><@s.show zmresult/></#if></td></tr>
  <tr><th>zsLqJl</th><td id="zsLqJl"><#if zsLqJl??><@s.show zsLqJl/></#if></td></tr>
  <tr><th>zsresult</th><td id="zsresult"><#if zsresult??><@s.show zsresult/></#if></td></tr>
</table>
</body></html>
