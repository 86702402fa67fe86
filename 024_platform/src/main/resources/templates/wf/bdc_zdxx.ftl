<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - wf/bdc_zdxx</title>
</head>
<body>
<h2>wf/bdc_zdxx</h2>
<table border="1">
    <tr><th>bdclxList</th><td id="bdclxList"><@show.value bdclxList/></td></tr>
    <tr><th>mjdwList</th><td id="mjdwList"><@show.value mjdwList/></td></tr>
    <tr><th>zdbhqkList</th><td id="zdbhqkList"><@show.value zdbhqkList/></td></tr>
    <tr><th>zdbhqkNum</th><td id="zdbhqkNum"><@show.value zdbhqkNum/></td></tr>
    <tr><th>zdxxList</th><td id="zdxxList"><@show.value zdxxList/></td></tr>
</table>
</body>
</html>
