<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/tjbjl</title>
</head>
<body>
<h2>query/tjbjl</h2>
<table border="1">
    <tr><th>XTJB</th><td id="XTJB"><@show.value XTJB/></td></tr>
    <tr><th>month</th><td id="month"><@show.value month/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>subareaRegionJsonList</th><td id="subareaRegionJsonList"><@show.value subareaRegionJsonList/></td></tr>
    <tr><th>year</th><td id="year"><@show.value year/></td></tr>
</table>
</body>
</html>
