<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>电子政务推送（江苏）</title>
</head>
<body>
<h1>电子政务推送（江苏）</h1>
<form method="post" action="${certificateUrl!}/dzzw/listDzzwTsByPage">
    <input type="hidden" name="page" value="1">
    <input type="hidden" name="size" value="10">
    <label>所属市 <select name="szsdwdm">
        <option value="">全部</option>
        <#list listConfig as config>
        <option value="${config.szsdwdm!}">${config.szsmc!}</option>
        </#list>
    </select></label>
    <label>不动产权证号 <input name="bdcqzh"></label>
    <label>推送状态 <select name="tszt"><option value="">全部</option><option value="1">已推送</option><option value="0">未推送</option></select></label>
    <button type="submit">查询</button>
</form>
</body>
</html>
