<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/zsjgtbn</title></head>
<body>
<table>
  <tr><th>bmqs</th><td id="bmqs"><#if bmqs??><@s.show bmqs/></#if></td></tr>
  <tr><th>csjd</th><td id="csjd"><#if csjd??><@s.show csjd/></#if></td></tr>
  <tr><th>dbrw</th><td id="dbrw"><#if dbrw??><@s.show dbrw/></#if></td></tr>
  <tr><th>dqjd</th><td id="dqjd"><#if dqjd??><@s.show dqjd/></#if></td></tr>
  <tr><th>fjjd</th><td id="fjjd"><#if fjjd??><@s.show fjjd/></#if></td></tr>
  <tr><th>handleUser</th><td id="handleUser"><#if handleUser??><@s.show handleUser/></#if></td></tr>
  <tr><th>hasOnlySqRole</th><td id="hasOnlySqRole"><#if hasOnlySqRole??><@s.show hasOnlySqRole/></#if></td></tr>
  <tr><th>isEdit</th><td id="isEdit"><#if isEdit??><@s.show isEdit/></#if></td></tr>
  <tr><th>kfht</th><td id="kfht"><#if kfht??><@s.show kfht/></#if></td></tr>
  <tr><th>phjd</th><td id="phjd"><#if phjd??><@s.show phjd/></#if></td></tr>
  <tr><th>proid</th><td id="proid"><#if proid??><@s.show proid/></#if></td></tr>
  <tr><th>showBj</th><td id="showBj"><#if showBj??><@s.show showBj/></#if></td></tr>
  <tr><th>showDel</th><td id="showDel"><#if showDel??><@s.show showDel/></#if></td></tr>
  <tr><th>sqbh</th><td id="sqbh"><#if sqbh??><@s.show sqbh/></#if></td></tr>
  <tr><th>stfkyj</th><td id="stfkyj"><#if stfkyj??><@s.show stfkyj/></#if></td></tr>
  <tr><th>xmmc</th><td id="xmmc"><#if xmmc??><@s.show xmmc/></#if></td></tr>
  <tr><th>xmzt</th><td id="xmzt"><#if xmzt??><@s.show xmzt/></#if></td></tr>
</table>
</body></html>
