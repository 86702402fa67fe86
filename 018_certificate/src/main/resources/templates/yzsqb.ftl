<html><head><meta charset="UTF-8"/><title>印制申请表</title></head>
<body style="font-family: STSong-Light">
<h2>印制申请表</h2>
<table border="1">
<tr><td>lxdh</td><td>${(lxdh)!}</td></tr>
<tr><td>lxr</td><td>${(lxr)!}</td></tr>
<tr><td>sqbh</td><td>${(sqbh)!}</td></tr>
<tr><td>sqdw</td><td>${(sqdw)!}</td></tr>
<tr><td>sqdwyj</td><td>${(sqdwyj)!}</td></tr>
<tr><td>time</td><td>${(time)!}</td></tr>
<tr><td>zmsqsl</td><td>${(zmsqsl)!}</td></tr>
<tr><td>zssqsldy</td><td>${(zssqsldy)!}</td></tr>
</table>
</body></html>
