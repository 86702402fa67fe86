<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>新增/修改业务规则</title></head>
<body>
<h3>新增/修改业务规则</h3>
<form id="ywgz">
    <input type="hidden" name="ywgzid" value="${ywgzid!}">
    <p>规则名称 <input name="gzmc"></p>
    <p>数据来源 <select name="sjlylx"><option value="1">sql</option><option value="2">url</option></select></p>
    <p>数据sql/url（可用 #xmid、#bdcdyh、#zdbdcdyh）<br><textarea name="sjsql" rows="4" cols="80"></textarea></p>
    <p>规则条件<br><textarea name="gztj" rows="4" cols="80"></textarea></p>
    <p>提示信息 <input name="tsxxTsxx" size="60"> 验证项 <input name="tsxxYzsjid"></p>
    <button>提交</button> <span id="msg"></span>
</form>
<script>
var form = document.getElementById('ywgz');
if (form.ywgzid.value) {
    fetch('queryYwgz?ywgzid=' + form.ywgzid.value).then(r => r.json()).then(g => {
        ['gzmc', 'sjlylx', 'sjsql', 'gztj'].forEach(k => form[k].value = g[k] || '');
    });
}
form.onsubmit = e => {
    e.preventDefault();
    fetch('saveOrUpdateYwgz', {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(r => r.json())
        .then(res => document.getElementById('msg').textContent = res.msg);
};
</script>
</body>
</html>
