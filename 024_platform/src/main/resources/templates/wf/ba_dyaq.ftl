<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - wf/ba_dyaq</title>
</head>
<body>
<h2>wf/ba_dyaq</h2>
<table border="1">
    <tr><th>ID</th><td id="ID"><@show.value ID/></td></tr>
    <tr><th>SSYWH</th><td id="SSYWH"><@show.value SSYWH/></td></tr>
    <tr><th>DYJELX</th><td id="DYJELX"><@show.value DYJELX/></td></tr>
    <tr><th>YSDM</th><td id="YSDM"><@show.value YSDM/></td></tr>
    <tr><th>BDCDYH</th><td id="BDCDYH"><@show.value BDCDYH/></td></tr>
    <tr><th>YWH</th><td id="YWH"><@show.value YWH/></td></tr>
    <tr><th>DYBDCLX</th><td id="DYBDCLX"><@show.value DYBDCLX/></td></tr>
    <tr><th>DYR</th><td id="DYR"><@show.value DYR/></td></tr>
    <tr><th>DYFS</th><td id="DYFS"><@show.value DYFS/></td></tr>
    <tr><th>DJLX</th><td id="DJLX"><@show.value DJLX/></td></tr>
    <tr><th>DJYY</th><td id="DJYY"><@show.value DJYY/></td></tr>
    <tr><th>ZJJZWZL</th><td id="ZJJZWZL"><@show.value ZJJZWZL/></td></tr>
    <tr><th>ZJJZWDYFW</th><td id="ZJJZWDYFW"><@show.value ZJJZWDYFW/></td></tr>
    <tr><th>BDBZZQSE</th><td id="BDBZZQSE"><@show.value BDBZZQSE/></td></tr>
    <tr><th>ZWLXQSSJ</th><td id="ZWLXQSSJ"><@show.value ZWLXQSSJ/></td></tr>
    <tr><th>ZWLXJSSJ</th><td id="ZWLXJSSJ"><@show.value ZWLXJSSJ/></td></tr>
    <tr><th>ZGZQQDSS</th><td id="ZGZQQDSS"><@show.value ZGZQQDSS/></td></tr>
    <tr><th>ZGZQSE</th><td id="ZGZQSE"><@show.value ZGZQSE/></td></tr>
    <tr><th>ZXDYYWH</th><td id="ZXDYYWH"><@show.value ZXDYYWH/></td></tr>
    <tr><th>ZXDYYY</th><td id="ZXDYYY"><@show.value ZXDYYY/></td></tr>
    <tr><th>ZXSJ</th><td id="ZXSJ"><@show.value ZXSJ/></td></tr>
    <tr><th>BDCDJZMH</th><td id="BDCDJZMH"><@show.value BDCDJZMH/></td></tr>
    <tr><th>QXDM</th><td id="QXDM"><@show.value QXDM/></td></tr>
    <tr><th>DJJG</th><td id="DJJG"><@show.value DJJG/></td></tr>
    <tr><th>DBR</th><td id="DBR"><@show.value DBR/></td></tr>
    <tr><th>DJSJ</th><td id="DJSJ"><@show.value DJSJ/></td></tr>
    <tr><th>FJ</th><td id="FJ"><@show.value FJ/></td></tr>
    <tr><th>QSZT</th><td id="QSZT"><@show.value QSZT/></td></tr>
    <tr><th>SJGXSJ</th><td id="SJGXSJ"><@show.value SJGXSJ/></td></tr>
    <tr><th>BWMC</th><td id="BWMC"><@show.value BWMC/></td></tr>
    <tr><th>DYRLX</th><td id="DYRLX"><@show.value DYRLX/></td></tr>
    <tr><th>DYQSW</th><td id="DYQSW"><@show.value DYQSW/></td></tr>
    <tr><th>SFYGDJ</th><td id="SFYGDJ"><@show.value SFYGDJ/></td></tr>
    <tr><th>DYMJ</th><td id="DYMJ"><@show.value DYMJ/></td></tr>
    <tr><th>MJDW</th><td id="MJDW"><@show.value MJDW/></td></tr>
    <tr><th>BZ</th><td id="BZ"><@show.value BZ/></td></tr>
    <tr><th>JEDW</th><td id="JEDW"><@show.value JEDW/></td></tr>
    <tr><th>DBFW</th><td id="DBFW"><@show.value DBFW/></td></tr>
    <tr><th>DYQX</th><td id="DYQX"><@show.value DYQX/></td></tr>
    <tr><th>SFCZJZHXZ</th><td id="SFCZJZHXZ"><@show.value SFCZJZHXZ/></td></tr>
    <tr><th>ZXDBR</th><td id="ZXDBR"><@show.value ZXDBR/></td></tr>
    <tr><th>ZXBWMC</th><td id="ZXBWMC"><@show.value ZXBWMC/></td></tr>
    <tr><th>djlxList</th><td id="djlxList"><@show.value djlxList/></td></tr>
    <tr><th>dybdclxList</th><td id="dybdclxList"><@show.value dybdclxList/></td></tr>
</table>
</body>
</html>
