<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>机构出参配置</title>
</head>
<body>
<h1>机构出参配置</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
<select id="ywlbLst"><#list ywlbLst![] as item><option value="${item.ywlbdm!}">${item.ywlbmc!}</option></#list></select>
</body>
</html>
