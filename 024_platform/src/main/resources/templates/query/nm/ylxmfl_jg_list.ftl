<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/ylxmfl_jg_list</title>
</head>
<body>
<h2>query/nm/ylxmfl_jg_list</h2>
<table border="1">
    <tr><th>areaDwdm</th><td id="areaDwdm"><@show.value areaDwdm/></td></tr>
    <tr><th>areas</th><td id="areas"><@show.value areas/></td></tr>
    <tr><th>cities</th><td id="cities"><@show.value cities/></td></tr>
    <tr><th>cityDwdm</th><td id="cityDwdm"><@show.value cityDwdm/></td></tr>
    <tr><th>jssj</th><td id="jssj"><@show.value jssj/></td></tr>
    <tr><th>kssj</th><td id="kssj"><@show.value kssj/></td></tr>
    <tr><th>ylxmlx</th><td id="ylxmlx"><@show.value ylxmlx/></td></tr>
</table>
</body>
</html>
