<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - 320700/query/xtjktz</title>
</head>
<body>
<h2>320700/query/xtjktz</h2>
<table border="1">
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>xtjkJsonList</th><td id="xtjkJsonList"><@show.value xtjkJsonList/></td></tr>
    <tr><th>xydjJsonList</th><td id="xydjJsonList"><@show.value xydjJsonList/></td></tr>
    <tr><th>xydjList</th><td id="xydjList"><@show.value xydjList/></td></tr>
</table>
</body>
</html>
