<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/tjzszm</title>
</head>
<body>
<h2>query/tjzszm</h2>
<table border="1">
    <tr><th>XTJB</th><td id="XTJB"><@show.value XTJB/></td></tr>
    <tr><th>cxsjJssj</th><td id="cxsjJssj"><@show.value cxsjJssj/></td></tr>
    <tr><th>cxsjKssj</th><td id="cxsjKssj"><@show.value cxsjKssj/></td></tr>
    <tr><th>qllxList</th><td id="qllxList"><@show.value qllxList/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>subareaRegionJsonList</th><td id="subareaRegionJsonList"><@show.value subareaRegionJsonList/></td></tr>
    <tr><th>zdytList</th><td id="zdytList"><@show.value zdytList/></td></tr>
</table>
</body>
</html>
