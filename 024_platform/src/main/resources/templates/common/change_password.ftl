<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - common/change_password</title>
</head>
<body>
<h2>common/change_password</h2>
<table border="1">
    <tr><th>PUBLIC_KEY</th><td id="PUBLIC_KEY"><@show.value PUBLIC_KEY/></td></tr>
    <tr><th>portalUrl</th><td id="portalUrl"><@show.value portalUrl/></td></tr>
    <tr><th>username</th><td id="username"><@show.value username/></td></tr>
</table>
</body>
</html>
