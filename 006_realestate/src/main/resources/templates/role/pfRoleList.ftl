<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色管理</title><script src="/static/js/console.js"></script></head>
<body>
<h1>角色管理</h1>
<p><a href="/role/toPfRoleForm?type=add">新增角色</a>　<a href="/index">首页</a></p>
<table border="1" cellpadding="4"><tbody id="roles"></tbody></table>
<h2 id="menuTitle"></h2>
<div id="menus"></div>
<pre id="result"></pre>
<script>
    function loadRoles() {
        postForm('/role/getPfRoleList', {}, 'none').then(function (res) {
            var rows = '';
            res.data.forEach(function (r) {
                rows += '<tr><td>' + r.roleName + '</td><td><a href="/role/toPfRoleForm?type=modify&roleId=' + r.roleId + '">编辑</a> '
                    + '<button onclick="loadMenus(\'' + r.roleId + '\')">菜单授权</button> '
                    + '<button onclick="postForm(\'/role/deletePfRole\', {roleId: \'' + r.roleId + '\'}).then(loadRoles)">删除</button></td></tr>';
            });
            document.getElementById('roles').innerHTML = rows;
        });
    }
    function tree(nodes, roleId) {
        var html = '<ul>';
        (nodes || []).forEach(function (n) {
            html += '<li><label><input type="checkbox"' + (n.checked ? ' checked' : '') + ' onchange="grant(this, \'' + roleId + '\', \'' + n.id + '\', '
                + n.isParent + ')">' + n.name + '</label>' + tree(n.children, roleId) + '</li>';
        });
        return html + '</ul>';
    }
    function loadMenus(roleId) {
        document.getElementById('menuTitle').textContent = '菜单授权';
        postForm('/role/getPfRoleMenuJson', {roleId: roleId}, 'none').then(function (res) {
            document.getElementById('menus').innerHTML = tree(res, roleId);
        });
    }
    function grant(box, roleId, menuId, havingChildren) {
        var url = box.checked ? '/role/insertMenuOfRole' : '/role/deleteMenuOfRole';
        postForm(url, {roleId: roleId, menuId: menuId, havingChildren: havingChildren}).then(function () { loadMenus(roleId); });
    }
    loadRoles();
</script>
</body>
</html>
