<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/jcpt_menu</title>
</head>
<body>
<h2>query/jcpt_menu</h2>
<table border="1">
    <tr><th>XTJB</th><td id="XTJB"><@show.value XTJB/></td></tr>
    <tr><th>platformUrl</th><td id="platformUrl"><@show.value platformUrl/></td></tr>
    <tr><th>ptName</th><td id="ptName"><@show.value ptName/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
</table>
</body>
</html>
