<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>管理控制台</title></head>
<body>
<h1>管理控制台</h1>
<p>当前用户：${userName}　<a href="/toUpdatePwdForm">修改密码</a>　<a href="/logout">退出</a></p>
<ul>
    <li><a href="/user/toPfUserList">用户管理</a></li>
    <li><a href="/role/toPfRoleList">角色管理</a></li>
    <li><a href="/pfOrgan/toPfOrganList">机构管理</a></li>
    <li><a href="/menu/toPfMenuList">菜单管理</a></li>
    <li><a href="/business/toPfBusinessList">业务资源管理</a></li>
</ul>
</body>
</html>
