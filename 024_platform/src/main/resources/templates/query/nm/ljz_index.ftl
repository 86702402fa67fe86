<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/ljz_index</title>
</head>
<body>
<h2>query/nm/ljz_index</h2>
<table border="1">
    <tr><th>chs</th><td id="chs"><@show.value chs/></td></tr>
    <tr><th>cs</th><td id="cs"><@show.value cs/></td></tr>
    <tr><th>cspx</th><td id="cspx"><@show.value cspx/></td></tr>
    <tr><th>cxxList</th><td id="cxxList"><@show.value cxxList/></td></tr>
    <tr><th>cxxListStr</th><td id="cxxListStr"><@show.value cxxListStr/></td></tr>
    <tr><th>dataMap</th><td id="dataMap"><@show.value dataMap/></td></tr>
    <tr><th>ljzh</th><td id="ljzh"><@show.value ljzh/></td></tr>
    <tr><th>platformUrl</th><td id="platformUrl"><@show.value platformUrl/></td></tr>
</table>
</body>
</html>
