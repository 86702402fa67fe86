<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmgYbtj_bdcdjqkdq</title>
</head>
<body>
<h2>query/nm/nmgYbtj_bdcdjqkdq</h2>
<table border="1">
    <tr><th>jssj</th><td id="jssj"><@show.value jssj/></td></tr>
    <tr><th>kssj</th><td id="kssj"><@show.value kssj/></td></tr>
</table>
</body>
</html>
