<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>菜单管理</title><script src="/static/js/console.js"></script></head>
<body>
<h1>菜单管理</h1>
<p><a href="/index">首页</a></p>
<div id="tree"></div>
<pre id="result"></pre>
<script>
    function tree(nodes) {
        var html = '<ul>';
        (nodes || []).forEach(function (n) {
            html += '<li>' + n.name + (n.resourceName ? '（' + n.resourceName + '）' : '')
                + ' <a href="/menu/toPfMenuForm?type=add&menuParentId=' + n.id + '">新增子菜单</a>'
                + ' <a href="/menu/toPfMenuForm?type=modify&menuParentId=' + (n.menuParentId || '') + '&id=' + n.id + '">编辑</a>'
                + ' <button onclick="postForm(\'/menu/deletePfMenu\', {menuId: \'' + n.id + '\', havingChildren: ' + n.isParent + '}).then(load)">删除</button>'
                + tree(n.children) + '</li>';
        });
        return html + '</ul>';
    }
    function load() {
        postForm('/menu/getPfMenuJson', {}, 'none').then(function (res) {
            document.getElementById('tree').innerHTML = tree(res);
        });
    }
    load();
</script>
</body>
</html>
