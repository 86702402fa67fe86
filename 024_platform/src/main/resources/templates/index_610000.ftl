<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统（陕西）</title>
</head>
<body>
<h1>综合监管系统 ${regionName}</h1>
<p>区划：${regionQhdm}（${XTJB}）</p>
<table border="1">
    <tr><th>土地</th><th>房屋</th><th>森林</th><th>海域</th><th>承包地</th></tr>
    <tr><td id="tdsl">${tdsl}</td><td id="fwsl">${fwsl}</td><td id="slsl">${slsl}</td><td id="hysl">${hysl}</td><td id="cndsl">${cndsl}</td></tr>
</table>
<ul>
    <li><a href="${platformUrl}/query">查询统计</a></li>
    <li><a href="${evaluationUrl}">好差评</a></li>
    <li><a href="${portalUrl}">门户</a></li>
</ul>
</body>
</html>
