<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>大数据监控</title>
</head>
<body>
<h1>大数据监控</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
</body>
</html>
