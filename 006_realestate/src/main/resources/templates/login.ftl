<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>登录</title>
    <script src="/static/js/md5.js"></script>
    <script src="/static/js/console.js"></script>
</head>
<body>
<h1>管理控制台登录</h1>
<form id="loginForm" method="post" action="/login">
    <p><label>用户名 <input name="uname" autofocus></label></p>
    <p><label>密码 <input name="passwd" type="password"></label></p>
    <p><button type="submit">登录</button></p>
</form>
<p id="result"></p>
<script>
    // The password goes out as its MD5, as the server's password encoders expect.
    document.getElementById('loginForm').addEventListener('submit', function (e) {
        e.preventDefault();
        var form = e.target;
        var body = new URLSearchParams({uname: form.uname.value, passwd: md5(form.passwd.value)});
        fetch('/login', {method: 'POST', body: body, credentials: 'same-origin', headers: csrfHeader()})
            .then(function (r) { return r.json(); })
            .then(function (res) {
                if (res.code === 0) {
                    location.href = res.data || '/index';
                } else {
                    document.getElementById('result').textContent = res.msg;
                }
            });
    });
</script>
</body>
</html>
