<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>资源分区信息</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if type == "modify">编辑资源分区<#else>新增资源分区</#if></h1>
<form action="<#if type == "modify">/business/updatePfResourcePartition<#else>/business/insertPfResourcePartition</#if>" data-ajax>
    <input type="hidden" name="partitionId" value="${resourcePartitionDo.partitionId}">
    <input type="hidden" name="resourceId" value="${resourceId}">
    <p><label>分区名称 <input name="partitionName" value="${resourcePartitionDo.partitionName}"></label></p>
    <p><label>分区类型 <input name="partitionType" value="${resourcePartitionDo.partitionType}"></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/business/toPfPartitionForm?resourceId=${resourceId}">返回分区列表</a></p>
</body>
</html>
