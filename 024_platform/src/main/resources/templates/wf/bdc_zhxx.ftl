<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - wf/bdc_zhxx</title>
</head>
<body>
<h2>wf/bdc_zhxx</h2>
<table border="1">
    <tr><th>bdclxList</th><td id="bdclxList"><@show.value bdclxList/></td></tr>
    <tr><th>mjdwList</th><td id="mjdwList"><@show.value mjdwList/></td></tr>
    <tr><th>yhydzbList</th><td id="yhydzbList"><@show.value yhydzbList/></td></tr>
    <tr><th>yhydzbNum</th><td id="yhydzbNum"><@show.value yhydzbNum/></td></tr>
    <tr><th>yhzkList</th><td id="yhzkList"><@show.value yhzkList/></td></tr>
    <tr><th>yhzkNum</th><td id="yhzkNum"><@show.value yhzkNum/></td></tr>
    <tr><th>zhbhqkList</th><td id="zhbhqkList"><@show.value zhbhqkList/></td></tr>
    <tr><th>zhbhqkNum</th><td id="zhbhqkNum"><@show.value zhbhqkNum/></td></tr>
    <tr><th>zhxxList</th><td id="zhxxList"><@show.value zhxxList/></td></tr>
</table>
</body>
</html>
