<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/log_index</title>
</head>
<body>
<h2>query/log_index</h2>
<table border="1">
    <tr><th>verifySign</th><td id="verifySign"><@show.value verifySign/></td></tr>
</table>
</body>
</html>
