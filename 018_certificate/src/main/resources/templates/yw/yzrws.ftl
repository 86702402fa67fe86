<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/yzrws</title></head>
<body>
<table>
  <tr><th>bmqs</th><td id="bmqs"><#if bmqs??><@s.show bmqs/></#if></td></tr>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>cydw</th><td id="cydw"><#if cydw??><@s.show cydw/></#if></td></tr>
  <tr><th>dbrw</th><td id="dbrw"><#if dbrw??><@s.show dbrw/></#if></td></tr>
  <tr><th>dqjd</th><td id="dqjd"><#if dqjd??><@s.show dqjd/></#if></td></tr>
  <tr><th>isEdit</th><td id="isEdit"><#if isEdit??><@s.show isEdit/></#if></td></tr>
  <tr><th>lxdh</th><td id="lxdh"><#if lxdh??><@s.show lxdh/></#if></td></tr>
  <tr><th>lxr</th><td id="lxr"><#if lxr??><@s.show lxr/></#if></td></tr>
  <tr><th>owerRole</th><td id="owerRole"><#if owerRole??><@s.show owerRole/></#if></td></tr>
  <tr><th>proid</th><td id="proid"><#if proid??><@s.show proid/></#if></td></tr>
  <tr><th>qz2Flag</th><td id="qz2Flag"><#if qz2Flag??><@s.show qz2Flag/></#if></td></tr>
  <tr><th>sqdw</th><td id="sqdw"><#if sqdw??><@s.show sqdw/></#if></td></tr>
  <tr><th>sqsj</th><td id="sqsj"><#if sqsj??><@s.show sqsj/></#if></td></tr>
  <tr><th>time</th><td id="time"><#if time??><@s.show time/></#if></td></tr>
  <tr><th>yzrwbh</th><td id="yzrwbh"><#if yzrwbh??><@s.show yzrwbh/></#if></td></tr>
  <tr><th>zmbh</th><td id="zmbh"><#if zmbh??><@s.show zmbh/></#if></td></tr>
  <tr><th>zmsqsl</th><td id="zmsqsl"><#if zmsqsl??><@s.show zmsqsl/></#if></td></tr>
  <tr><th>zsbh</th><td id="zsbh"><#if zsbh??><@s.show zsbh/></#if></td></tr>
  <tr><th>zssqsldy</th><td id="zssqsldy"><#if zssqsldy??><@s.show zssqsldy/></#if></td></tr>
  <tr><th>zssqsljc</th><td id="zssqsljc"><#if zssqsljc??><@s.show zssqsljc/></#if></td></tr>
</table>
</body></html>
