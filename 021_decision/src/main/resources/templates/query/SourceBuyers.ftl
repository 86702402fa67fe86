<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>购房人来源</title></head>
<body data-portal-url="${portalUrl}">
<h3>购房人来源</h3>
<#if users??><p>${users.username}</p></#if>
</body></html>
