<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>pz/xmlb</title></head>
<body>
<table>
  <tr><th>allJd</th><td id="allJd"><#if allJd??><@s.show allJd/></#if></td></tr>
  <tr><th>certificateAdmin</th><td id="certificateAdmin"><#if certificateAdmin??><@s.show certificateAdmin/></#if></td></tr>
  <tr><th>currJd</th><td id="currJd"><#if currJd??><@s.show currJd/></#if></td></tr>
  <tr><th>dlrList</th><td id="dlrList"><#if dlrList??><@s.show dlrList/></#if></td></tr>
  <tr><th>hasOnlySqRole</th><td id="hasOnlySqRole"><#if hasOnlySqRole??><@s.show hasOnlySqRole/></#if></td></tr>
  <tr><th>hideDlrBtn</th><td id="hideDlrBtn"><#if hideDlrBtn??><@s.show hideDlrBtn/></#if></td></tr>
  <tr><th>isStyh</th><td id="isStyh"><#if isStyh??><@s.show isStyh/></#if></td></tr>
  <tr><th>wujuese</th><td id="wujuese"><#if wujuese??><@s.show wujuese/></#if></td></tr>
  <tr><th>wzts</th><td id="wzts"><#if wzts??><@s.show wzts/></#if></td></tr>
  <tr><th>zsCydwList</th><td id="zsCydwList"><#if zsCydwList??><@s.show zsCydwList/></#if></td></tr>
  <tr><th>zsSqbmList</th><td id="zsSqbmList"><#if zsSqbmList??><@s.show zsSqbmList/></#if></td></tr>
</table>
</body></html>
