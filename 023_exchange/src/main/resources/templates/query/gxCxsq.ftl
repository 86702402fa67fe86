<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>查询申请</title>
</head>
<body>
<h1>查询申请</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
<p>cxsqcsFlag：<span id="cxsqcsFlag">${cxsqcsFlag!}</span></p>
<select id="jgList"><#list jgList![] as item><option value="${item["cxjgbs"]!}">${item["cxjgmc"]!}</option></#list></select>
</body>
</html>
