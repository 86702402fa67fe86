<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>交换平台首页</title>
</head>
<body>
<h1>交换平台首页</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
<p>year：<span id="year">${year!}</span></p>
<p>month：<span id="month">${month!}</span></p>
</body>
</html>
