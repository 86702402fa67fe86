<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - 320700/query/tjNodeBjl</title>
</head>
<body>
<h2>320700/query/tjNodeBjl</h2>
<table border="1">
    <tr><th>XTJB</th><td id="XTJB"><@show.value XTJB/></td></tr>
    <tr><th>allLevelSubareaRegionJsonList</th><td id="allLevelSubareaRegionJsonList"><@show.value allLevelSubareaRegionJsonList/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
</table>
</body>
</html>
