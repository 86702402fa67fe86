<html><head><meta charset="UTF-8"/><title>领取凭证</title></head>
<body style="font-family: STSong-Light">
<h2>领取凭证</h2>
<table border="1">
<tr><td>cydw</td><td>${(cydw)!}</td></tr>
<tr><td>gldwyj</td><td>${(gldwyj)!}</td></tr>
<tr><td>lxfs</td><td>${(lxfs)!}</td></tr>
<tr><td>lxr</td><td>${(lxr)!}</td></tr>
<tr><td>lzbh</td><td>${(lzbh)!}</td></tr>
<tr><td>sqdw</td><td>${(sqdw)!}</td></tr>
<tr><td>time</td><td>${(time)!}</td></tr>
<tr><td>yzrwsj</td><td>${(yzrwsj)!}</td></tr>
<tr><td>zmsqsl</td><td>${(zmsqsl)!}</td></tr>
<tr><td>zsbhzm</td><td>${(zsbhzm)!}</td></tr>
<tr><td>zsbhzs</td><td>${(zsbhzs)!}</td></tr>
<tr><td>zssqsldy</td><td>${(zssqsldy)!}</td></tr>
<tr><td>zssqsljc</td><td>${(zssqsljc)!}</td></tr>
</table>
</body></html>
