<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmgDfqsList</title>
</head>
<body>
<h2>query/nm/nmgDfqsList</h2>
<table border="1">
    <tr><th>lybList</th><td id="lybList"><@show.value lybList/></td></tr>
</table>
</body>
</html>
