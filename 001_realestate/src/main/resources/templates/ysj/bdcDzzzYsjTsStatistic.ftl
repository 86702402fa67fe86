<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>营商局推送统计</title>
</head>
<body>
<h1>营商局推送统计</h1>
<form method="post" action="${certificateUrl!}/ysj/getDzzzYsjtsxxStatistic">
    <#list listConfig as config>
    <label><input type="checkbox" name="szsdwdms" value="${config.szsdwdm!}">${config.szsmc!}</label>
    </#list>
    <button type="submit">统计</button>
</form>
</body>
</html>
