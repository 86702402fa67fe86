<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - wf/ba_cfdj</title>
</head>
<body>
<h2>wf/ba_cfdj</h2>
<table border="1">
    <tr><th>ID</th><td id="ID"><@show.value ID/></td></tr>
    <tr><th>YSDM</th><td id="YSDM"><@show.value YSDM/></td></tr>
    <tr><th>YWH</th><td id="YWH"><@show.value YWH/></td></tr>
    <tr><th>BDCDYH</th><td id="BDCDYH"><@show.value BDCDYH/></td></tr>
    <tr><th>DJLX</th><td id="DJLX"><@show.value DJLX/></td></tr>
    <tr><th>CFJG</th><td id="CFJG"><@show.value CFJG/></td></tr>
    <tr><th>CFLX</th><td id="CFLX"><@show.value CFLX/></td></tr>
    <tr><th>CFWJ</th><td id="CFWJ"><@show.value CFWJ/></td></tr>
    <tr><th>CFWH</th><td id="CFWH"><@show.value CFWH/></td></tr>
    <tr><th>CFQSSJ</th><td id="CFQSSJ"><@show.value CFQSSJ/></td></tr>
    <tr><th>CFJSSJ</th><td id="CFJSSJ"><@show.value CFJSSJ/></td></tr>
    <tr><th>CFFW</th><td id="CFFW"><@show.value CFFW/></td></tr>
    <tr><th>QSZT</th><td id="QSZT"><@show.value QSZT/></td></tr>
    <tr><th>DJJG</th><td id="DJJG"><@show.value DJJG/></td></tr>
    <tr><th>DBR</th><td id="DBR"><@show.value DBR/></td></tr>
    <tr><th>DJSJ</th><td id="DJSJ"><@show.value DJSJ/></td></tr>
    <tr><th>JFYWH</th><td id="JFYWH"><@show.value JFYWH/></td></tr>
    <tr><th>JFJG</th><td id="JFJG"><@show.value JFJG/></td></tr>
    <tr><th>JFWJ</th><td id="JFWJ"><@show.value JFWJ/></td></tr>
    <tr><th>JFWH</th><td id="JFWH"><@show.value JFWH/></td></tr>
    <tr><th>JFDBR</th><td id="JFDBR"><@show.value JFDBR/></td></tr>
    <tr><th>JFDJSJ</th><td id="JFDJSJ"><@show.value JFDJSJ/></td></tr>
    <tr><th>FJ</th><td id="FJ"><@show.value FJ/></td></tr>
    <tr><th>QXDM</th><td id="QXDM"><@show.value QXDM/></td></tr>
    <tr><th>BWMC</th><td id="BWMC"><@show.value BWMC/></td></tr>
    <tr><th>SJGXSJ</th><td id="SJGXSJ"><@show.value SJGXSJ/></td></tr>
    <tr><th>djlxList</th><td id="djlxList"><@show.value djlxList/></td></tr>
    <tr><th>cflxList</th><td id="cflxList"><@show.value cflxList/></td></tr>
</table>
</body>
</html>
