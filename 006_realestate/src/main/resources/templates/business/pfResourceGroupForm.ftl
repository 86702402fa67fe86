<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>资源组信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if groupDo??>编辑资源组<#else>新增资源组</#if></h1>
<#assign currBusinessId = groupDo.businessId!businessId>
<form action="<#if groupDo??>/business/modify<#else>/business/insert</#if>" data-ajax>
    <input type="hidden" name="type" value="${type}">
    <input type="hidden" name="groupId" value="${groupDo.groupId}">
    <p><label>资源组名称 <input name="groupName" value="${groupDo.groupName}"></label></p>
    <p><label>所属业务 <select name="businessId">
        <#list businessList as business>
            <option value="${business.businessId}"<#if business.businessId == currBusinessId> selected</#if>>${business.businessName}</option>
        </#list>
    </select></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/business/toPfBusinessList">返回列表</a></p>
</body>
</html>
