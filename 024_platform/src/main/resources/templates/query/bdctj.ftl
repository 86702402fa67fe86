<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/bdctj</title>
</head>
<body>
<h2>query/bdctj</h2>
<table border="1">
    <tr><th>FWZS</th><td id="FWZS"><@show.value FWZS/></td></tr>
    <tr><th>LDZS</th><td id="LDZS"><@show.value LDZS/></td></tr>
    <tr><th>TDSLTJSL</th><td id="TDSLTJSL"><@show.value TDSLTJSL/></td></tr>
    <tr><th>ZDNUM</th><td id="ZDNUM"><@show.value ZDNUM/></td></tr>
    <tr><th>bdclxSlList</th><td id="bdclxSlList"><@show.value bdclxSlList/></td></tr>
    <tr><th>bdcqzSlList</th><td id="bdcqzSlList"><@show.value bdcqzSlList/></td></tr>
    <tr><th>fwList</th><td id="fwList"><@show.value fwList/></td></tr>
    <tr><th>qlSlMap</th><td id="qlSlMap"><@show.value qlSlMap/></td></tr>
    <tr><th>tdList</th><td id="tdList"><@show.value tdList/></td></tr>
    <tr><th>zddmList</th><td id="zddmList"><@show.value zddmList/></td></tr>
</table>
</body>
</html>
