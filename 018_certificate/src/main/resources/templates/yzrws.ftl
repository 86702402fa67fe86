<html><head><meta charset="UTF-8"/><title>印制任务书</title></head>
<body style="font-family: STSong-Light">
<h2>印制任务书</h2>
<table border="1">
<tr><td>cydw</td><td>${(cydw)!}</td></tr>
<tr><td>gldwyj</td><td>${(gldwyj)!}</td></tr>
<tr><td>lxdh</td><td>${(lxdh)!}</td></tr>
<tr><td>lxr</td><td>${(lxr)!}</td></tr>
<tr><td>sqdw</td><td>${(sqdw)!}</td></tr>
<tr><td>sqsj</td><td>${(sqsj)!}</td></tr>
<tr><td>yzrwbh</td><td>${(yzrwbh)!}</td></tr>
<tr><td>yzrwsj</td><td>${(yzrwsj)!}</td></tr>
<tr><td>yzyq</td><td>${(yzyq)!}</td></tr>
<tr><td>zmbh</td><td>${(zmbh)!}</td></tr>
<tr><td>zmsqsl</td><td>${(zmsqsl)!}</td></tr>
<tr><td>zsbh</td><td>${(zsbh)!}</td></tr>
<tr><td>zssqsldy</td><td>${(zssqsldy)!}</td></tr>
</table>
</body></html>
