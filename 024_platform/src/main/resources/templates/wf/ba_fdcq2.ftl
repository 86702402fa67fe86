<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - wf/ba_fdcq2</title>
</head>
<body>
<h2>wf/ba_fdcq2</h2>
<table border="1">
    <tr><th>ID</th><td id="ID"><@show.value ID/></td></tr>
    <tr><th>YSDM</th><td id="YSDM"><@show.value YSDM/></td></tr>
    <tr><th>BDCDYH</th><td id="BDCDYH"><@show.value BDCDYH/></td></tr>
    <tr><th>YWH</th><td id="YWH"><@show.value YWH/></td></tr>
    <tr><th>QLLX</th><td id="QLLX"><@show.value QLLX/></td></tr>
    <tr><th>DJLX</th><td id="DJLX"><@show.value DJLX/></td></tr>
    <tr><th>DJYY</th><td id="DJYY"><@show.value DJYY/></td></tr>
    <tr><th>FDZL</th><td id="FDZL"><@show.value FDZL/></td></tr>
    <tr><th>TDSYQR</th><td id="TDSYQR"><@show.value TDSYQR/></td></tr>
    <tr><th>DYTDMJ</th><td id="DYTDMJ"><@show.value DYTDMJ/></td></tr>
    <tr><th>FTTDMJ</th><td id="FTTDMJ"><@show.value FTTDMJ/></td></tr>
    <tr><th>TDSYQSSJ</th><td id="TDSYQSSJ"><@show.value TDSYQSSJ/></td></tr>
    <tr><th>TDSYJSSJ</th><td id="TDSYJSSJ"><@show.value TDSYJSSJ/></td></tr>
    <tr><th>FDCJYJG</th><td id="FDCJYJG"><@show.value FDCJYJG/></td></tr>
    <tr><th>GHYT</th><td id="GHYT"><@show.value GHYT/></td></tr>
    <tr><th>FWXZ</th><td id="FWXZ"><@show.value FWXZ/></td></tr>
    <tr><th>FWJG</th><td id="FWJG"><@show.value FWJG/></td></tr>
    <tr><th>SZC</th><td id="SZC"><@show.value SZC/></td></tr>
    <tr><th>ZCS</th><td id="ZCS"><@show.value ZCS/></td></tr>
    <tr><th>JZMJ</th><td id="JZMJ"><@show.value JZMJ/></td></tr>
    <tr><th>ZYJZMJ</th><td id="ZYJZMJ"><@show.value ZYJZMJ/></td></tr>
    <tr><th>FTJZMJ</th><td id="FTJZMJ"><@show.value FTJZMJ/></td></tr>
    <tr><th>JGSJ</th><td id="JGSJ"><@show.value JGSJ/></td></tr>
    <tr><th>BDCQZH</th><td id="BDCQZH"><@show.value BDCQZH/></td></tr>
    <tr><th>QXDM</th><td id="QXDM"><@show.value QXDM/></td></tr>
    <tr><th>DJJG</th><td id="DJJG"><@show.value DJJG/></td></tr>
    <tr><th>DBR</th><td id="DBR"><@show.value DBR/></td></tr>
    <tr><th>DJSJ</th><td id="DJSJ"><@show.value DJSJ/></td></tr>
    <tr><th>FJ</th><td id="FJ"><@show.value FJ/></td></tr>
    <tr><th>QSZT</th><td id="QSZT"><@show.value QSZT/></td></tr>
    <tr><th>SJGXSJ</th><td id="SJGXSJ"><@show.value SJGXSJ/></td></tr>
    <tr><th>BWMC</th><td id="BWMC"><@show.value BWMC/></td></tr>
    <tr><th>SSYWH</th><td id="SSYWH"><@show.value SSYWH/></td></tr>
    <tr><th>TDSYQX</th><td id="TDSYQX"><@show.value TDSYQX/></td></tr>
    <tr><th>JEDW</th><td id="JEDW"><@show.value JEDW/></td></tr>
    <tr><th>YTMC</th><td id="YTMC"><@show.value YTMC/></td></tr>
    <tr><th>PZYT</th><td id="PZYT"><@show.value PZYT/></td></tr>
    <tr><th>SJYT</th><td id="SJYT"><@show.value SJYT/></td></tr>
    <tr><th>FWXZMC</th><td id="FWXZMC"><@show.value FWXZMC/></td></tr>
    <tr><th>YT</th><td id="YT"><@show.value YT/></td></tr>
    <tr><th>djlxList</th><td id="djlxList"><@show.value djlxList/></td></tr>
    <tr><th>zjzlList</th><td id="zjzlList"><@show.value zjzlList/></td></tr>
    <tr><th>ghytList</th><td id="ghytList"><@show.value ghytList/></td></tr>
    <tr><th>fwxzList</th><td id="fwxzList"><@show.value fwxzList/></td></tr>
    <tr><th>fwjgList</th><td id="fwjgList"><@show.value fwjgList/></td></tr>
</table>
</body>
</html>
