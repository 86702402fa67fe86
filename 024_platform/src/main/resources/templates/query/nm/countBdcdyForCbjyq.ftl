<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/countBdcdyForCbjyq</title>
</head>
<body>
<h2>query/nm/countBdcdyForCbjyq</h2>
<table border="1">

</table>
</body>
</html>
