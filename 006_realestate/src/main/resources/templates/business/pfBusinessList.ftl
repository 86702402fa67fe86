<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>业务资源管理</title><script src="/static/js/console.js"></script></head>
<body>
<h1>业务资源管理</h1>
<p><a href="/business/toPfBusinessForm">新增业务</a>　<a href="/index">首页</a></p>
<div id="tree"></div>
<pre id="result"></pre>
<script>
    function del(n) {
        postForm('/business/delete', {id: n.id, type: n.type, havingChildren: n.isParent}).then(load);
    }
    function links(n) {
        if (n.type === 'business') {
            return ' <a href="/business/toPfBusinessForm?id=' + n.id + '">编辑</a>'
                + ' <a href="/business/toPfResourceGroupForm?businessId=' + n.id + '">新增资源组</a>'
                + ' <a href="/business/toPfResourceForm?businessId=' + n.id + '">新增资源</a>';
        }
        if (n.type === 'group') {
            return ' <a href="/business/toPfResourceGroupForm?id=' + n.id + '">编辑</a>'
                + ' <a href="/business/toPfResourceForm?businessId=' + n.businessId + '&groupId=' + n.id + '">新增资源</a>';
        }
        return ' <a href="/business/toPfResourceForm?id=' + n.id + '">编辑</a>'
            + ' <a href="/business/toPfPartitionForm?resourceId=' + n.id + '">资源分区</a>';
    }
    var nodes = [];
    function tree(list) {
        var html = '<ul>';
        (list || []).forEach(function (n) {
            nodes.push(n);
            html += '<li>[' + n.type + '] ' + n.name + (n.no ? '（' + n.no + '）' : '') + links(n)
                + ' <button onclick="del(nodes[' + (nodes.length - 1) + '])">删除</button>' + tree(n.children) + '</li>';
        });
        return html + '</ul>';
    }
    function load() {
        nodes = [];
        postForm('/business/orgBusinessResouce', {}, 'none').then(function (res) {
            document.getElementById('tree').innerHTML = tree(res);
        });
    }
    load();
</script>
</body>
</html>
