<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>查询次数统计</title>
</head>
<body>
<h1>查询次数统计</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<select id="gxJgList"><#list gxJgList![] as item><option value="${item.cxjgbs!}">${item.cxjgmc!}</option></#list></select>
</body>
</html>
