<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>业务规则</title></head>
<body>
<h3>业务规则</h3>
<form id="search">规则名称 <input name="gzmc"> <button>查询</button> <a href="bdcGzYwgz/addOrUpdateYwgz">新增</a></form>
<table border="1" cellspacing="0">
    <thead><tr><th>规则名称</th><th>数据来源</th><th>数据sql</th><th>规则条件</th><th></th></tr></thead>
    <tbody id="rows"></tbody>
</table>
<script>
function load(form) {
    fetch('bdcGzYwgz/listBdcGzYwgzByPageJson?page=1&limit=100&' + new URLSearchParams(new FormData(form))).then(r => r.json()).then(res => {
        document.getElementById('rows').innerHTML = res.data.map(g => '<tr><td>' + g.gzmc + '</td><td>' + (g.sjlylx === '2' ? 'url' : 'sql')
            + '</td><td>' + g.sjsql + '</td><td>' + g.gztj + '</td><td><a href="bdcGzYwgz/addOrUpdateYwgz?ywgzid=' + g.ywgzid
            + '">修改</a> <a href="#" onclick="del(\'' + g.ywgzid + '\')">删除</a></td></tr>').join('');
    });
}
function del(ywgzid) {
    fetch('bdcGzYwgz/deleteBdcGzYwgzByYwgzid?ywgzid=' + ywgzid).then(() => load(document.getElementById('search')));
}
document.getElementById('search').onsubmit = e => { e.preventDefault(); load(e.target); };
load(document.getElementById('search'));
</script>
</body>
</html>
