<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>修改密码</title><script src="/static/js/console.js"></script></head>
<body>
<h1>修改密码</h1>
<form action="/updatePassword" data-ajax>
    <p><label>旧密码 <input name="oldPwd" type="password"></label></p>
    <p><label>新密码 <input name="newPwd" type="password"></label></p>
    <p><button type="submit">保存</button></p>
</form>
<pre id="result"></pre>
<p><a href="/index">返回首页</a></p>
</body>
</html>
