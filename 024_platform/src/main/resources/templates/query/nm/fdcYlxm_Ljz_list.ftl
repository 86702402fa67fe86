<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/fdcYlxm_Ljz_list</title>
</head>
<body>
<h2>query/nm/fdcYlxm_Ljz_list</h2>
<table border="1">
    <tr><th>ljzList</th><td id="ljzList"><#list ljzList![] as l>${l.ljzid} ${l.dh} ${l.zl} llts=${l.llts} bdcfhsl=${l.bdcfhsl} fcfhsl=${l.fcfhsl} bdcygfhsl=${l.bdcygfhsl} wsbsl=${l.wsbsl}<#sep>; </#list></td></tr>
    <tr><th>xmmc</th><td id="xmmc"><@show.value xmmc/></td></tr>
    <tr><th>xmxh</th><td id="xmxh"><@show.value xmxh/></td></tr>
</table>
</body>
</html>
