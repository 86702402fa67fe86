<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/tjcfxx</title>
</head>
<body>
<h2>query/tjcfxx</h2>
<table border="1">
    <tr><th>XTJB</th><td id="XTJB"><@show.value XTJB/></td></tr>
    <tr><th>bdclxJsonList</th><td id="bdclxJsonList"><@show.value bdclxJsonList/></td></tr>
    <tr><th>bdclxList</th><td id="bdclxList"><@show.value bdclxList/></td></tr>
    <tr><th>cflxJsonList</th><td id="cflxJsonList"><@show.value cflxJsonList/></td></tr>
    <tr><th>cflxList</th><td id="cflxList"><@show.value cflxList/></td></tr>
    <tr><th>cfztJsonList</th><td id="cfztJsonList"><@show.value cfztJsonList/></td></tr>
    <tr><th>cfztList</th><td id="cfztList"><@show.value cfztList/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>subareaRegionJsonList</th><td id="subareaRegionJsonList"><@show.value subareaRegionJsonList/></td></tr>
</table>
</body>
</html>
