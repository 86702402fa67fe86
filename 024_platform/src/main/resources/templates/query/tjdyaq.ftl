<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/tjdyaq</title>
</head>
<body>
<h2>query/tjdyaq</h2>
<table border="1">
    <tr><th>XTJB</th><td id="XTJB"><@show.value XTJB/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>subareaRegionJsonList</th><td id="subareaRegionJsonList"><@show.value subareaRegionJsonList/></td></tr>
</table>
</body>
</html>
