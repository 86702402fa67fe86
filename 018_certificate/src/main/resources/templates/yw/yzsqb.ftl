<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/yzsqb</title></head>
<body>
<table>
  <tr><th>bmqs</th><td id="bmqs"><#if bmqs??><@s.show bmqs/></#if></td></tr>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>csjd</th><td id="csjd"><#if csjd??><@s.show csjd/></#if></td></tr>
  <tr><th>dbrw</th><td id="dbrw"><#if dbrw??><@s.show dbrw/></#if></td></tr>
  <tr><th>dqjd</th><td id="dqjd"><#if dqjd??><@s.show dqjd/></#if></td></tr>
  <tr><th>hasHySqRole</th><td id="hasHySqRole"><#if hasHySqRole??><@s.show hasHySqRole/></#if></td></tr>
  <tr><th>isEdit</th><td id="isEdit"><#if isEdit??><@s.show isEdit/></#if></td></tr>
  <tr><th>iszm</th><td id="iszm"><#if iszm??><@s.show iszm/></#if></td></tr>
  <tr><th>iszs</th><td id="iszs"><#if iszs??><@s.show iszs/></#if></td></tr>
  <tr><th>lxdh</th><td id="lxdh"><#if lxdh??><@s.show lxdh/></#if></td></tr>
  <tr><th>lxr</th><td id="lxr"><#if lxr??><@s.show lxr/></#if></td></tr>
  <tr><th>phjd</th><td id="phjd"><#if phjd??><@s.show phjd/></#if></td></tr>
  <tr><th>proid</th><td id="proid"><#if proid??><@s.show proid/></#if></td></tr>
  <tr><th>qz2Flag</th><td id="qz2Flag"><#if qz2Flag??><@s.show qz2Flag/></#if></td></tr>
  <tr><th>sqbh</th><td id="sqbh"><#if sqbh??><@s.show sqbh/></#if></td></tr>
  <tr><th>sqdw</th><td id="sqdw"><#if sqdw??><@s.show sqdw/></#if></td></tr>
  <tr><th>sqdwyj</th><td id="sqdwyj"><#if sqdwyj??><@s.show sqdwyj/></#if></td></tr>
  <tr><th>sqjd</th><td id="sqjd"><#if sqjd??><@s.show sqjd/></#if></td></tr>
  <tr><th>time</th><td id="time"><#if time??><@s.show time/></#if></td></tr>
  <tr><th>zmsqsl</th><td id="zmsqsl"><#if zmsqsl??><@s.show zmsqsl/></#if></td></tr>
  <tr><th>zssqsldy</th><td id="zssqsldy"><#if zssqsldy??><@s.show zssqsldy/></#if></td></tr>
</table>
</body></html>
