<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if type == "modify">编辑角色<#else>新增角色</#if></h1>
<#assign userIds = currUserList![]>
<form action="<#if type == "modify">/role/updatePfRole<#else>/role/insertPfRole</#if>" data-ajax>
    <input type="hidden" name="roleId" value="${roleInfo.roleId}">
    <p><label>角色名称 <input name="roleName" value="${roleInfo.roleName}"></label></p>
    <p>用户：<#list userList as user>
        <label><input type="checkbox" name="userIds" value="${user.userId}"<#if userIds?seq_contains(user.userId)> checked</#if>>${user.userName}</label>
    </#list></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/role/toPfRoleList">返回列表</a></p>
</body>
</html>
