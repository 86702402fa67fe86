<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>操作日志</title>
</head>
<body>
<h1>操作日志</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
<select id="czlxList"><#list czlxList![] as item><option value="${item.czlxdm!}">${item.czlxmc!}</option></#list></select>
<ul id="jgqxList"><#list jgqxList![] as item><li>${item!}</li></#list></ul>
<select id="userList"><#list userList![] as item><option value="${item["USERNAME"]!}">${item["USERNAME"]!}</option></#list></select>
</body>
</html>
