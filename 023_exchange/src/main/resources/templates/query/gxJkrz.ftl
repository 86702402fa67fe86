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
<p>czyh：<span id="czyh">${czyh!}</span></p>
<p>czlx：<span id="czlx">${czlx!}</span></p>
</body>
</html>
