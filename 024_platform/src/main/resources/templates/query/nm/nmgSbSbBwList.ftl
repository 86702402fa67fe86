<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmgSbSbBwList</title>
</head>
<body>
<h2>query/nm/nmgSbSbBwList</h2>
<table border="1">

</table>
</body>
</html>
