<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/03OA_index</title>
</head>
<body>
<h2>query/03OA_index</h2>
<table border="1">
    <tr><th>bdcdyhList</th><td id="bdcdyhList"><@show.value bdcdyhList/></td></tr>
    <tr><th>bdclxList</th><td id="bdclxList"><@show.value bdclxList/></td></tr>
    <tr><th>bdcqzList</th><td id="bdcqzList"><@show.value bdcqzList/></td></tr>
    <tr><th>sqlxList</th><td id="sqlxList"><@show.value sqlxList/></td></tr>
</table>
</body>
</html>
