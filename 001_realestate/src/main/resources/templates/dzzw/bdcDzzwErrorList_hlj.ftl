<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>电子政务推送异常</title>
</head>
<body>
<h1>电子政务推送异常</h1>
<form method="post" action="${certificateUrl!}/dzzw/listDzzwErrorByPage">
    <input type="hidden" name="page" value="1">
    <input type="hidden" name="size" value="10">
    <label>所属市 <select name="szsdwdm">
        <option value="">全部</option>
        <#list listConfig as config>
        <option value="${config.szsdwdm!}">${config.szsmc!}</option>
        </#list>
    </select></label>
    <label>异常原因 <select name="errorRemark">
        <option value="">全部</option>
        <#list listDzzwError![] as error>
        <option value="${error.dm!}">${error.mc!}</option>
        </#list>
    </select></label>
    <button type="submit">查询</button>
</form>
</body>
</html>
