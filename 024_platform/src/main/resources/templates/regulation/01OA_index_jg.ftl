<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - regulation/01OA_index_jg</title>
</head>
<body>
<h2>regulation/01OA_index_jg</h2>
<table border="1">
    <tr><th>fwZsl</th><td id="fwZsl"><@show.value fwZsl/></td></tr>
    <tr><th>maxNum</th><td id="maxNum"><@show.value maxNum/></td></tr>
    <tr><th>slZsl</th><td id="slZsl"><@show.value slZsl/></td></tr>
    <tr><th>tdZsl</th><td id="tdZsl"><@show.value tdZsl/></td></tr>
    <tr><th>zml</th><td id="zml"><@show.value zml/></td></tr>
    <tr><th>zsl</th><td id="zsl"><@show.value zsl/></td></tr>
</table>
</body>
</html>
