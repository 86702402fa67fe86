<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>区县账号配置</title></head>
<body>
<h3>区县账号配置</h3>
<p>区县列表: <a href="${cadreUrl}/yhgl/getQxpz?page=0&amp;size=10">${cadreUrl}/yhgl/getQxpz</a></p>
<form method="post" action="${cadreUrl}/yhgl/addQxpz">代码 <input name="qxdm"> 名称 <input name="qxmc"> 账号 <input name="qxyh"> 密码 <input name="jymm" type="password"> <button type="submit">添加</button></form>
</body>
</html>
