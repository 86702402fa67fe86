<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>pz/dgdw</title></head>
<body>
<table>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>cydwList</th><td id="cydwList"><#if cydwList??><@s.show cydwList/></#if></td></tr>
  <tr><th>ssqyList</th><td id="ssqyList"><#if ssqyList??><@s.show ssqyList/></#if></td></tr>
  <tr><th>stmc</th><td id="stmc"><#if stmc??><@s.show stmc/></#if></td></tr>
  <tr><th>xzqList</th><td id="xzqList"><#if xzqList??><@s.show xzqList/></#if></td></tr>
</table>
</body></html>
