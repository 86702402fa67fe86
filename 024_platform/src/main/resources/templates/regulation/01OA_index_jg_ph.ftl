<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - regulation/01OA_index_jg_ph</title>
</head>
<body>
<h2>regulation/01OA_index_jg_ph</h2>
<table border="1">

</table>
</body>
</html>
