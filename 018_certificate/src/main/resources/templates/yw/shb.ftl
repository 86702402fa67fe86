<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/shb</title></head>
<body>
<table>
  <tr><th>bmqs</th><td id="bmqs"><#if bmqs??><@s.show bmqs/></#if></td></tr>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>csspsj</th><td id="csspsj"><#if csspsj??><@s.show csspsj/></#if></td></tr>
  <tr><th>csspyj</th><td id="csspyj"><#if csspyj??><@s.show csspyj/></#if></td></tr>
  <tr><th>cstime</th><td id="cstime"><#if cstime??><@s.show cstime/></#if></td></tr>
  <tr><th>dbrw</th><td id="dbrw"><#if dbrw??><@s.show dbrw/></#if></td></tr>
  <tr><th>dqjd</th><td id="dqjd"><#if dqjd??><@s.show dqjd/></#if></td></tr>
  <tr><th>fsspsj</th><td id="fsspsj"><#if fsspsj??><@s.show fsspsj/></#if></td></tr>
  <tr><th>fsspyj</th><td id="fsspyj"><#if fsspyj??><@s.show fsspyj/></#if></td></tr>
  <tr><th>fstime</th><td id="fstime"><#if fstime??><@s.show fstime/></#if></td></tr>
  <tr><th>hdspsj</th><td id="hdspsj"><#if hdspsj??><@s.show hdspsj/></#if></td></tr>
  <tr><th>hdspyj</th><td id="hdspyj"><#if hdspyj??><@s.show hdspyj/></#if></td></tr>
  <tr><th>hdtime</th><td id="hdtime"><#if hdtime??><@s.show hdtime/></#if></td></tr>
  <tr><th>hdzt</th><td id="hdzt"><#if hdzt??><@s.show hdzt/></#if></td></tr>
  <tr><th>hideYj</th><td id="hideYj"><#if hideYj??><@s.show hideYj/></#if></td></tr>
  <tr><th>isEdit</th><td id="isEdit"><#if isEdit??><@s.show isEdit/></#if></td></tr>
  <tr><th>jdid</th><td id="jdid"><#if jdid??><@s.show jdid/></#if></td></tr>
  <tr><th>proid</th><td id="proid"><#if proid??><@s.show proid/></#if></td></tr>
</table>
</body></html>
