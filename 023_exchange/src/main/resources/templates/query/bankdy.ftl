<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>银行押品抽取情况</title>
</head>
<body>
<h1>银行押品抽取情况</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
</body>
</html>
