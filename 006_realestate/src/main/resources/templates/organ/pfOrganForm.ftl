<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>机构信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if way == "modify">编辑机构<#else>新增机构</#if></h1>
<form action="<#if way == "modify">/pfOrgan/updatePfOrgan<#else>/pfOrgan/insertPfOrgan</#if>" data-ajax>
    <input type="hidden" name="organId" value="${organ.organId}">
    <p><label>名称 <input name="organName" value="${organ.organName}"></label></p>
    <p><label>编号 <input name="organNo" value="${organ.organNo}"></label></p>
    <p><label>上级机构 <select name="superOrganId"><option value="">无</option>
        <#list superOrganList as superOrgan>
            <option value="${superOrgan.organId}"<#if superOrgan.organId == organ.superOrganId> selected</#if>>${superOrgan.organName}</option>
        </#list>
    </select></label></p>
    <p><label>行政区划 <input name="regionCode" value="${organ.regionCode}"></label></p>
    <p><label>邮箱 <input name="email" value="${organ.email}"></label></p>
    <p><label>电话 <input name="officeTel" value="${organ.officeTel}"></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/pfOrgan/toPfOrganList">返回列表</a></p>
</body>
</html>
