<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>资源分区</title><script src="/static/js/console.js"></script></head>
<body>
<h1>资源分区</h1>
<p>资源：${resourceId}　<a href="/business/toPfResourcePartitionForm?type=add&resourceId=${resourceId}">新增分区</a>　<a href="/business/toPfBusinessList">返回列表</a></p>
<div id="partitions"></div>
<pre id="result"></pre>
<script>
    var resourceId = '${resourceId}';
    function loadInfo(partitionId) {
        postForm('/business/getPfPartitionInfoList', {partitionId: partitionId}, 'none').then(function (res) {
            var html = '<ul>';
            res.data.forEach(function (i) {
                html += '<li>' + i.elementId + ' ' + i.elementName
                    + ' <a href="/business/toPfPartitionInfoForm?type=modify&partitionId=' + partitionId + '&pfPartitionInfoId=' + i.pfPartitionInfoId + '">编辑</a>'
                    + ' <button onclick="postForm(\'/business/deletePfPartitionInfo\', {pfPartitionInfoId: \'' + i.pfPartitionInfoId + '\'}).then(load)">删除</button></li>';
            });
            document.getElementById('info-' + partitionId).innerHTML = html + '</ul>';
        });
    }
    function load() {
        postForm('/business/getPfResourcePartitionList', {resourceId: resourceId}, 'none').then(function (res) {
            var html = '';
            res.data.forEach(function (p) {
                html += '<h3>' + p.partitionName + '（类型 ' + (p.partitionType || '') + '）'
                    + ' <a href="/business/toPfResourcePartitionForm?type=modify&resourceId=' + resourceId + '&partitionId=' + p.partitionId + '">编辑</a>'
                    + ' <a href="/business/toPfPartitionInfoForm?type=add&partitionId=' + p.partitionId + '">新增分区元素</a>'
                    + ' <button onclick="postForm(\'/business/deletePfResourcePartition\', {partitionId: \'' + p.partitionId + '\'}).then(load)">删除</button></h3>'
                    + '<div id="info-' + p.partitionId + '"></div>';
            });
            document.getElementById('partitions').innerHTML = html;
            res.data.forEach(function (p) { loadInfo(p.partitionId); });
        });
    }
    load();
</script>
</body>
</html>
