<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - 320700/monitor/config</title>
</head>
<body>
<h2>320700/monitor/config</h2>
<table border="1">

</table>
</body>
</html>
