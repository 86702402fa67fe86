<html><head><meta charset="UTF-8"/><title>领取回执</title></head>
<body style="font-family: STSong-Light">
<h2>领取回执</h2>
<table border="1">
<tr><td>cydw</td><td>${(cydw)!}</td></tr>
<tr><td>cydwpj</td><td>${(cydwpj)!}</td></tr>
<tr><td>lqdw</td><td>${(lqdw)!}</td></tr>
<tr><td>lqdwyj</td><td>${(lqdwyj)!}</td></tr>
<tr><td>lqfs</td><td>${(lqfs)!}</td></tr>
<tr><td>lqhzbh</td><td>${(lqhzbh)!}</td></tr>
<tr><td>lqr</td><td>${(lqr)!}</td></tr>
<tr><td>lqsj</td><td>${(lqsj)!}</td></tr>
<tr><td>proid</td><td>${(proid)!}</td></tr>
<tr><td>sqbh</td><td>${(sqbh)!}</td></tr>
<tr><td>sqdw</td><td>${(sqdw)!}</td></tr>
<tr><td>sqsj</td><td>${(sqsj)!}</td></tr>
<tr><td>time</td><td>${(time)!}</td></tr>
<tr><td>yzrwsj</td><td>${(yzrwsj)!}</td></tr>
<tr><td>zmsqsl</td><td>${(zmsqsl)!}</td></tr>
<tr><td>zsbhzm</td><td>${(zsbhzm)!}</td></tr>
<tr><td>zsbhzs</td><td>${(zsbhzs)!}</td></tr>
<tr><td>zssqsldy</td><td>${(zssqsldy)!}</td></tr>
<tr><td>zssqsljc</td><td>${(zssqsljc)!}</td></tr>
</table>
</body></html>
