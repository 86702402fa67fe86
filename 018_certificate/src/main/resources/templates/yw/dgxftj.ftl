<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/dgxftj</title></head>
<body>
<table>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>dgZmwff</th><td id="dgZmwff"><#if dgZmwff??><@s.show dgZmwff/></#if></td></tr>
  <tr><th>dgZswff</th><td id="dgZswff"><#if dgZswff??><@s.show dgZswff/></#if></td></tr>
  <tr><th>ssqyList</th><td id="ssqyList"><#if ssqyList??><@s.show ssqyList/></#if></td></tr>
</table>
</body></html>
