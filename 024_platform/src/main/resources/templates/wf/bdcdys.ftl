<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - wf/bdcdys</title>
</head>
<body>
<h2>wf/bdcdys</h2>
<table border="1">
    <tr><th>djh</th><td id="djh"><@show.value djh/></td></tr>
    <tr><th>zrzh</th><td id="zrzh"><@show.value zrzh/></td></tr>
</table>
</body>
</html>
