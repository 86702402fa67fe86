<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/hdgl</title></head>
<body>
<table>
  <tr><th>bmmc_st</th><td id="bmmc_st"><#if bmmc_st??><@s.show bmmc_st/></#if></td></tr>
  <tr><th>zsCydwList</th><td id="zsCydwList"><#if zsCydwList??><@s.show zsCydwList/></#if></td></tr>
  <tr><th>zsSqbmList</th><td id="zsSqbmList"><#if zsSqbmList??><@s.show zsSqbmList/></#if></td></tr>
</table>
</body></html>
