<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/dealList</title>
</head>
<body>
<h2>query/nm/dealList</h2>
<table border="1">
    <tr><th>data</th><td id="data"><@show.value data/></td></tr>
    <tr><th>platformUrl</th><td id="platformUrl"><@show.value platformUrl/></td></tr>
</table>
</body>
</html>
