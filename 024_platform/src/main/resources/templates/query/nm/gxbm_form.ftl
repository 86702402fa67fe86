<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/gxbm_form</title>
</head>
<body>
<h2>query/nm/gxbm_form</h2>
<table border="1">
    <tr><th>PUBLIC_KEY</th><td id="PUBLIC_KEY"><@show.value PUBLIC_KEY/></td></tr>
    <tr><th>gxbm</th><td id="gxbm"><@show.value gxbm/></td></tr>
</table>
</body>
</html>
