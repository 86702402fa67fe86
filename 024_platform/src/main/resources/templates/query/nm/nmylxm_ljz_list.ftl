<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmylxm_ljz_list</title>
</head>
<body>
<h2>query/nm/nmylxm_ljz_list</h2>
<table border="1">
    <tr><th>cities</th><td id="cities"><@show.value cities/></td></tr>
</table>
</body>
</html>
