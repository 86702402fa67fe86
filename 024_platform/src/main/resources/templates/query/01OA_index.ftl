<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/01OA_index</title>
</head>
<body>
<h2>query/01OA_index</h2>
<table border="1">
    <tr><th>bdcdys</th><td id="bdcdys"><@show.value bdcdys/></td></tr>
    <tr><th>bdczmSum</th><td id="bdczmSum"><@show.value bdczmSum/></td></tr>
    <tr><th>bdczsSum</th><td id="bdczsSum"><@show.value bdczsSum/></td></tr>
    <tr><th>bjlSum</th><td id="bjlSum"><@show.value bjlSum/></td></tr>
    <tr><th>dybjl</th><td id="dybjl"><@show.value dybjl/></td></tr>
    <tr><th>maxNum</th><td id="maxNum"><@show.value maxNum/></td></tr>
    <tr><th>regionName</th><td id="regionName"><@show.value regionName/></td></tr>
    <tr><th>sjzje</th><td id="sjzje"><@show.value sjzje/></td></tr>
    <tr><th>sjzmj</th><td id="sjzmj"><@show.value sjzmj/></td></tr>
    <tr><th>zyxxBakSum</th><td id="zyxxBakSum"><@show.value zyxxBakSum/></td></tr>
    <tr><th>zyxxBakUsed</th><td id="zyxxBakUsed"><@show.value zyxxBakUsed/></td></tr>
    <tr><th>zyxxJgkSum</th><td id="zyxxJgkSum"><@show.value zyxxJgkSum/></td></tr>
    <tr><th>zyxxJgkUsed</th><td id="zyxxJgkUsed"><@show.value zyxxJgkUsed/></td></tr>
</table>
</body>
</html>
