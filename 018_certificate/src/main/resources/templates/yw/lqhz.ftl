<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/lqhz</title></head>
<body>
<table>
  <tr><th>bmqs</th><td id="bmqs"><#if bmqs??><@s.show bmqs/></#if></td></tr>
  <tr><th>certificateUrl</th><td id="certificateUrl"><#if certificateUrl??><@s.show certificateUrl/></#if></td></tr>
  <tr><th>current</th><td id="current"><#if current??><@s.show current/></#if></td></tr>
  <tr><th>dbrw</th><td id="dbrw"><#if dbrw??><@s.show dbrw/></#if></td></tr>
  <tr><th>dqjd</th><td id="dqjd"><#if dqjd??><@s.show dqjd/></#if></td></tr>
  <tr><th>isEdit</th><td id="isEdit"><#if isEdit??><@s.show isEdit/></#if></td></tr>
  <tr><th>lq</th><td id="lq"><#if lq??><@s.show lq/></#if></td></tr>
  <tr><th>lqjdFlag</th><td id="lqjdFlag"><#if lqjdFlag??><@s.show lqjdFlag/></#if></td></tr>
  <tr><th>lqsj</th><td id="lqsj"><#if lqsj??><@s.show lqsj/></#if></td></tr>
  <tr><th>owerRole</th><td id="owerRole"><#if owerRole??><@s.show owerRole/></#if></td></tr>
  <tr><th>proid</th><td id="proid"><#if proid??><@s.show proid/></#if></td></tr>
  <tr><th>qz2Flag</th><td id="qz2Flag"><#if qz2Flag??><@s.show qz2Flag/></#if></td></tr>
  <tr><th>sqbh</th><td id="sqbh"><#if sqbh??><@s.show sqbh/></#if></td></tr>
  <tr><th>sqdwMc</th><td id="sqdwMc"><#if sqdwMc??><@s.show sqdwMc/></#if></td></tr>
  <tr><th>sqsj</th><td id="sqsj"><#if sqsj??><@s.show sqsj/></#if></td></tr>
  <tr><th>yzrwsj</th><td id="yzrwsj"><#if yzrwsj??><@s.show yzrwsj/></#if></td></tr>
  <tr><th>zmbhzm</th><td id="zmbhzm"><#if zmbhzm??><@s.show zmbhzm/></#if></td></tr>
  <tr><th>zsCydw</th><td id="zsCydw"><#if zsCydw??><@s.show zsCydw/></#if></td></tr>
  <tr><th>zsSqxx</th><td id="zsSqxx"><#if zsSqxx??><@s.show zsSqxx/></#if></td></tr>
  <tr><th>zsbhzs</th><td id="zsbhzs"><#if zsbhzs??><@s.show zsbhzs/></#if></td></tr>
</table>
</body></html>
