<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/showBox</title>
</head>
<body>
<h2>query/showBox</h2>
<table border="1">
    <tr><th>kjsxlhcx</th><td id="kjsxlhcx"><@show.value kjsxlhcx/></td></tr>
    <tr><th>url</th><td id="url"><@show.value url/></td></tr>
</table>
</body>
</html>
