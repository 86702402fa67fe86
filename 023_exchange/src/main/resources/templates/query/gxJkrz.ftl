<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>接口日志</title>
</head>
<body>
<h1>接口日志</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
<select id="czyh"><#list czyh![] as item><option value="${item.czyh!}">${item.czyh!}</option></#list></select>
<select id="czlx"><#list czlx![] as item><option value="${item.czlxdm!}">${item.czlxmc!}</option></#list></select>
</body>
</html>
