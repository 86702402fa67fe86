<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmgYlxmIndex_2</title>
</head>
<body>
<h2>query/nm/nmgYlxmIndex_2</h2>
<table border="1">

</table>
</body>
</html>
