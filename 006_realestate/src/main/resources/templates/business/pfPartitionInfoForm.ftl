<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>分区元素</title><script src="/static/js/console.js"></script></head>
<body>
<h1><#if type == "modify">编辑分区元素<#else>新增分区元素</#if></h1>
<form action="<#if type == "modify">/business/updatePfPartitionInfo<#else>/business/insertPfPartitionInfo</#if>" data-ajax>
    <input type="hidden" name="pfPartitionInfoId" value="${partitionInfoDo.pfPartitionInfoId}">
    <input type="hidden" name="partitionId" value="${partitionId}">
    <p><label>元素ID <input name="elementId" value="${partitionInfoDo.elementId}"></label></p>
    <p><label>元素名称 <input name="elementName" value="${partitionInfoDo.elementName}"></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
</body>
</html>
