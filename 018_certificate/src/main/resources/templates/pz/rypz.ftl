<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>pz/rypz</title></head>
<body>
<table>
  <tr><th>certificateAdmin</th><td id="certificateAdmin"><#if certificateAdmin??><@s.show certificateAdmin/></#if></td></tr>
  <tr><th>mrbm</th><td id="mrbm"><#if mrbm??><@s.show mrbm/></#if></td></tr>
  <tr><th>ssbms</th><td id="ssbms"><#if ssbms??><@s.show ssbms/></#if></td></tr>
</table>
</body></html>
