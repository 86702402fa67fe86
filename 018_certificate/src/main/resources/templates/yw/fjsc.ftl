<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/fjsc</title></head>
<body>
<table>
  <tr><th>bmqs</th><td id="bmqs"><#if bmqs??><@s.show bmqs/></#if></td></tr>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>dbrw</th><td id="dbrw"><#if dbrw??><@s.show dbrw/></#if></td></tr>
  <tr><th>dqjd</th><td id="dqjd"><#if dqjd??><@s.show dqjd/></#if></td></tr>
  <tr><th>fstime</th><td id="fstime"><#if fstime??><@s.show fstime/></#if></td></tr>
  <tr><th>isEdit</th><td id="isEdit"><#if isEdit??><@s.show isEdit/></#if></td></tr>
  <tr><th>proid</th><td id="proid"><#if proid??><@s.show proid/></#if></td></tr>
  <tr><th>stfkyj</th><td id="stfkyj"><#if stfkyj??><@s.show stfkyj/></#if></td></tr>
</table>
</body></html>
