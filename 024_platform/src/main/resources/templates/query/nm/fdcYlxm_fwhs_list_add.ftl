<#import "/common/show.ftl" as show>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>综合监管系统 - query/nm/fdcYlxm_fwhs_list_add</title>
</head>
<body>
<h2>query/nm/fdcYlxm_fwhs_list_add</h2>
<table border="1">
    <tr><th>bdcdyfwlxList</th><td id="bdcdyfwlxList"><@show.value bdcdyfwlxList/></td></tr>
    <tr><th>dyc</th><td id="dyc"><@show.value dyc/></td></tr>
    <tr><th>dyh</th><td id="dyh"><@show.value dyh/></td></tr>
    <tr><th>fwhs</th><td id="fwhs"><#if fwhs??>${fwhs.fwhsid} ${fwhs.dh} ${fwhs.xh} ${fwhs.zl}</#if></td></tr>
    <tr><th>fwhsid</th><td id="fwhsid"><@show.value fwhsid/></td></tr>
    <tr><th>fwjgList</th><td id="fwjgList"><@show.value fwjgList/></td></tr>
    <tr><th>fwlxList</th><td id="fwlxList"><@show.value fwlxList/></td></tr>
    <tr><th>fwxzList</th><td id="fwxzList"><@show.value fwxzList/></td></tr>
    <tr><th>fwytList</th><td id="fwytList"><@show.value fwytList/></td></tr>
    <tr><th>ljz</th><td id="ljz"><#if ljz??>${ljz.ljzid} ${ljz.xmmc} ${ljz.dh} ${ljz.zl}</#if></td></tr>
    <tr><th>ljzid</th><td id="ljzid"><@show.value ljzid/></td></tr>
    <tr><th>wlc</th><td id="wlc"><@show.value wlc/></td></tr>
</table>
</body>
</html>
