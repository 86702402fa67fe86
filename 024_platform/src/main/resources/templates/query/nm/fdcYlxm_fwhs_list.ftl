<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/fdcYlxm_fwhs_list</title>
</head>
<body>
<h2>query/nm/fdcYlxm_fwhs_list</h2>
<table border="1">
    <tr><th>bdcfhsl</th><td id="bdcfhsl"><@show.value bdcfhsl/></td></tr>
    <tr><th>bdcygfhsl</th><td id="bdcygfhsl"><@show.value bdcygfhsl/></td></tr>
    <tr><th>dataString</th><td id="dataString"><@show.value dataString/></td></tr>
    <tr><th>dh</th><td id="dh"><@show.value dh/></td></tr>
    <tr><th>fcfhsl</th><td id="fcfhsl"><@show.value fcfhsl/></td></tr>
    <tr><th>ljzid</th><td id="ljzid"><@show.value ljzid/></td></tr>
    <tr><th>llts</th><td id="llts"><@show.value llts/></td></tr>
    <tr><th>wsbsl</th><td id="wsbsl"><@show.value wsbsl/></td></tr>
    <tr><th>xqmc</th><td id="xqmc"><@show.value xqmc/></td></tr>
</table>
</body>
</html>
