<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if type == "modify">编辑用户<#else>新增用户</#if></h1>
<#assign roleIds = currRoleIdList![]>
<#assign organIds = currOrganList![]>
<form action="<#if type == "modify">/user/updatePfUser<#else>/user/insertPfUser</#if>" data-ajax>
    <input type="hidden" name="userId" value="${userInfo.userId}">
    <p><label>姓名 <input name="userName" value="${userInfo.userName}"></label></p>
    <p><label>登录名 <input name="loginName" value="${userInfo.loginName}"></label></p>
    <p><label>密码 <input name="loginPassword" type="password" value="${userInfo.loginPassword}"></label></p>
    <p><label>编号 <input name="userNo" value="${userInfo.userNo}"></label></p>
    <p><label>类型 <input name="userType" value="${userInfo.userType}"></label></p>
    <p>角色：<#list roleList as role>
        <label><input type="checkbox" name="roleIds" value="${role.roleId}"<#if roleIds?seq_contains(role.roleId)> checked</#if>>${role.roleName}</label>
    </#list></p>
    <p>机构：<#list organList as organ>
        <label><input type="checkbox" name="organIds" value="${organ.organId}"<#if organIds?seq_contains(organ.organId)> checked</#if>>${organ.organName}</label>
    </#list></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/user/toPfUserList">返回列表</a></p>
</body>
</html>
