<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmgLqBdcGxSj</title>
</head>
<body>
<h2>query/nm/nmgLqBdcGxSj</h2>
<table border="1">
    <tr><th>GxSjTop</th><td id="GxSjTop"><@show.value GxSjTop/></td></tr>
    <tr><th>GxSjXq</th><td id="GxSjXq"><@show.value GxSjXq/></td></tr>
    <tr><th>GxSjZb</th><td id="GxSjZb"><@show.value GxSjZb/></td></tr>
    <tr><th>GxSjZqs</th><td id="GxSjZqs"><@show.value GxSjZqs/></td></tr>
    <tr><th>LqZgxAndZgx</th><td id="LqZgxAndZgx"><@show.value LqZgxAndZgx/></td></tr>
    <tr><th>LqZgxAndZgxString</th><td id="LqZgxAndZgxString"><@show.value LqZgxAndZgxString/></td></tr>
    <tr><th>getGxSjLx</th><td id="getGxSjLx"><@show.value getGxSjLx/></td></tr>
</table>
</body>
</html>
