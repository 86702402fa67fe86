<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>业务信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if businessDo??>编辑业务<#else>新增业务</#if></h1>
<form action="<#if businessDo??>/business/modify<#else>/business/insert</#if>" data-ajax>
    <input type="hidden" name="type" value="${type}">
    <p><label>业务ID <input name="businessId" value="${businessDo.businessId}"<#if businessDo??> readonly</#if>></label>（新增时可留空）</p>
    <p><label>业务名称 <input name="businessName" value="${businessDo.businessName}"></label></p>
    <p><label>业务编号 <input name="businessNo" value="${businessDo.businessNo}"></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/business/toPfBusinessList">返回列表</a></p>
</body>
</html>
