<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/bdcgbList2</title>
</head>
<body>
<h2>query/bdcgbList2</h2>
<table border="1">
    <tr><th>XTJB</th><td id="XTJB"><@show.value XTJB/></td></tr>
    <tr><th>countyList</th><td id="countyList"><@show.value countyList/></td></tr>
    <tr><th>regionList</th><td id="regionList"><@show.value regionList/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>subareaRegionList</th><td id="subareaRegionList"><@show.value subareaRegionList/></td></tr>
</table>
</body>
</html>
