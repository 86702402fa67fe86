<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>机构管理</title><script src="/static/js/console.js"></script></head>
<body>
<h1>机构管理</h1>
<p><a href="/pfOrgan/toPfOrganForm?way=add">新增机构</a>　<a href="/index">首页</a></p>
<div id="tree"></div>
<pre id="result"></pre>
<script>
    function tree(nodes) {
        var html = '<ul>';
        (nodes || []).forEach(function (n) {
            html += '<li>' + n.name + '（' + (n.organNo || '') + '）'
                + ' <a href="/pfOrgan/toPfOrganForm?way=modify&id=' + n.id + '">编辑</a>'
                + ' <button onclick="postForm(\'/pfOrgan/deletePfOrgan\', {id: \'' + n.id + '\', havingChildren: \'' + n.isParent + '\'}).then(load)">删除</button>'
                + tree(n.children) + '</li>';
        });
        return html + '</ul>';
    }
    function load() {
        postForm('/pfOrgan/getPfOrganJson', {}, 'none').then(function (res) {
            document.getElementById('tree').innerHTML = tree(res);
        });
    }
    load();
</script>
</body>
</html>
