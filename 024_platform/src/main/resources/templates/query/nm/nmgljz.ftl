<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/nmgljz</title>
</head>
<body>
<h2>query/nm/nmgljz</h2>
<table border="1">
    <tr><th>zddm</th><td id="zddm"><@show.value zddm/></td></tr>
</table>
</body>
</html>
