<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/bdcdyListPrint</title>
</head>
<body>
<h2>query/nm/bdcdyListPrint</h2>
<table border="1">
    <tr><th>bdcdyh</th><td id="bdcdyh"><@show.value bdcdyh/></td></tr>
    <tr><th>bdczl</th><td id="bdczl"><@show.value bdczl/></td></tr>
    <tr><th>cfxx</th><td id="cfxx"><@show.value cfxx/></td></tr>
    <tr><th>dyixx</th><td id="dyixx"><@show.value dyixx/></td></tr>
    <tr><th>dyxx</th><td id="dyxx"><@show.value dyxx/></td></tr>
    <tr><th>fdcq1</th><td id="fdcq1"><@show.value fdcq1/></td></tr>
    <tr><th>fdcq2</th><td id="fdcq2"><@show.value fdcq2/></td></tr>
    <tr><th>fdcqxm</th><td id="fdcqxm"><@show.value fdcqxm/></td></tr>
    <tr><th>gjzw</th><td id="gjzw"><@show.value gjzw/></td></tr>
    <tr><th>hideZdZh</th><td id="hideZdZh"><@show.value hideZdZh/></td></tr>
    <tr><th>hysyq</th><td id="hysyq"><@show.value hysyq/></td></tr>
    <tr><th>jsyd</th><td id="jsyd"><@show.value jsyd/></td></tr>
    <tr><th>lq</th><td id="lq"><@show.value lq/></td></tr>
    <tr><th>nydsyq</th><td id="nydsyq"><@show.value nydsyq/></td></tr>
    <tr><th>qlzts</th><td id="qlzts"><@show.value qlzts/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>tdsyq</th><td id="tdsyq"><@show.value tdsyq/></td></tr>
    <tr><th>ygxx</th><td id="ygxx"><@show.value ygxx/></td></tr>
    <tr><th>yyxx</th><td id="yyxx"><@show.value yyxx/></td></tr>
    <tr><th>zdjbxx</th><td id="zdjbxx"><@show.value zdjbxx/></td></tr>
    <tr><th>zhjbxx</th><td id="zhjbxx"><@show.value zhjbxx/></td></tr>
</table>
</body>
</html>
