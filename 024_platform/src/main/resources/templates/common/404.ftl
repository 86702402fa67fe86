<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - common/404</title>
</head>
<body>
<h2>common/404</h2>
<table border="1">

</table>
</body>
</html>
