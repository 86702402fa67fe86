<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>资源信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if resourceDo??>编辑资源<#else>新增资源</#if></h1>
<#assign currBusinessId = resourceDo.businessId!businessId>
<#assign currGroupId = resourceDo.groupId!groupId>
<form action="<#if resourceDo??>/business/modify<#else>/business/insert</#if>" data-ajax>
    <input type="hidden" name="type" value="${type}">
    <input type="hidden" name="resourceId" value="${resourceDo.resourceId}">
    <p><label>资源名称 <input name="resourceName" value="${resourceDo.resourceName}"></label></p>
    <p><label>资源编号 <input name="resourceNo" value="${resourceDo.resourceNo}"></label></p>
    <p><label>资源地址 <input name="resourceUrl" value="${resourceDo.resourceUrl}"></label></p>
    <p><label>资源类型 <select name="resourceType">
        <#list resourceTypeMap as item>
            <option value="${item.dm}"<#if item.dm == resourceDo.resourceType!0> selected</#if>>${item.mc}</option>
        </#list>
    </select></label></p>
    <p><label>加载方式 <select name="loadMode">
        <#list loadModeMap as item>
            <option value="${item.dm}"<#if item.dm == resourceDo.loadMode!0> selected</#if>>${item.mc}</option>
        </#list>
    </select></label></p>
    <p><label>所属业务 <select name="businessId">
        <#list businessList as business>
            <option value="${business.businessId}"<#if business.businessId == currBusinessId> selected</#if>>${business.businessName}</option>
        </#list>
    </select></label></p>
    <p><label>资源组 <select name="groupId"><option value="">无</option>
        <#list groupList as group>
            <option value="${group.groupId}"<#if group.groupId == currGroupId> selected</#if>>${group.groupName}</option>
        </#list>
    </select></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/business/toPfBusinessList">返回列表</a></p>
</body>
</html>
