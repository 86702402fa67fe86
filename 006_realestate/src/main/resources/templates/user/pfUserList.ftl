<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户管理</title><script src="/static/js/console.js"></script></head>
<body>
<h1>用户管理</h1>
<p>当前用户：${currUserId}（<#if isAdmin?? && isAdmin>管理员<#else>普通用户</#if>）　<a href="/user/toPfUserForm?type=add">新增用户</a>　<a href="/index">首页</a></p>
<form id="query">
    <input type="hidden" name="page" value="1"><input type="hidden" name="limit" value="10">
    编号 <input name="userNo"> 姓名 <input name="userName"> 类型 <input name="userType" size="3">
    机构 <select name="organId"><option value="">全部</option>
    <#list organList as organ><option value="${organ.organId}">${organ.organName}</option></#list>
    </select>
    <button type="submit">查询</button>
</form>
<table border="1" cellpadding="4">
    <thead><tr><th>编号</th><th>姓名</th><th>登录名</th><th>类型</th><th>机构</th><th></th></tr></thead>
    <tbody id="rows"></tbody>
</table>
<p id="count"></p>
<pre id="result"></pre>
<script>
    function load() {
        postForm('/user/getPfUserList', document.getElementById('query'), 'none').then(function (res) {
            var rows = '';
            res.data.forEach(function (u) {
                rows += '<tr><td>' + (u.userNo || '') + '</td><td>' + (u.userName || '') + '</td><td>' + (u.loginName || '')
                    + '</td><td>' + (u.userType || '') + '</td><td>' + (u.organName || '') + '</td><td>'
                    + '<a href="/user/toPfUserForm?type=modify&userId=' + u.userId + '">编辑</a> '
                    + '<button onclick="del(\'' + u.userId + '\')">删除</button></td></tr>';
            });
            document.getElementById('rows').innerHTML = rows;
            document.getElementById('count').textContent = '共 ' + res.count + ' 条';
        });
    }
    function del(userId) {
        postForm('/user/deletePfUser', {userId: userId, organIds: 'all', roleIds: 'all'}).then(load);
    }
    document.getElementById('query').addEventListener('submit', function (e) { e.preventDefault(); load(); });
    load();
</script>
</body>
</html>
