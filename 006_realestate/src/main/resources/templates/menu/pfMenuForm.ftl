<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>菜单信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if type == "modify">编辑菜单<#else>新增菜单</#if></h1>
<p>上级菜单：${parentMenu.menuName}</p>
<form action="<#if type == "modify">/menu/updatePfMenu<#else>/menu/insertPfMenu</#if>" data-ajax>
    <input type="hidden" name="menuId" value="${currMenu.menuId}">
    <p><label>名称 <input name="menuName" value="${currMenu.menuName}"></label></p>
    <p><label>顺序 <input name="menuOrder" value="${currMenu.menuOrder}"></label></p>
    <p><label>上级菜单 <select name="menuParentId">
        <#list menuList as menu>
            <option value="${menu.menuId}"<#if menu.menuId == parentMenu.menuId> selected</#if>>${menu.menuName}</option>
        </#list>
    </select></label></p>
    <p><label>资源 <select name="resourceId"><option value="">无</option>
        <#list resourceList as resource>
            <option value="${resource.resourceId}"<#if resource.resourceId == currMenu.resourceId> selected</#if>>${resource.resourceName}</option>
        </#list>
    </select></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/menu/toPfMenuList">返回列表</a></p>
</body>
</html>
