<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>银行抵押推送</title>
</head>
<body>
<h1>银行抵押推送</h1>
<#if users??><p>用户：${users.username!}</p></#if>
</body>
</html>
