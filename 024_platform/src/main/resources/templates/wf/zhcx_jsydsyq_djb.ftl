<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - wf/zhcx_jsydsyq_djb</title>
</head>
<body>
<h2>wf/zhcx_jsydsyq_djb</h2>
<table border="1">
    <tr><th>bdcdyh</th><td id="bdcdyh"><@show.value bdcdyh/></td></tr>
</table>
</body>
</html>
