<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmgGqxdjtjList</title>
</head>
<body>
<h2>query/nm/nmgGqxdjtjList</h2>
<table border="1">
    <tr><th>minDate</th><td id="minDate"><@show.value minDate/></td></tr>
</table>
</body>
</html>
