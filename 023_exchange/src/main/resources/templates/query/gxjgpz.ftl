<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>查询机构配置</title>
</head>
<body>
<h1>查询机构配置</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
</body>
</html>
