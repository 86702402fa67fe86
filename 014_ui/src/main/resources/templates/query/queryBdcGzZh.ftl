<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>规则组合</title></head>
<body>
<h3>规则组合</h3>
<form id="search">组合名称 <input name="gzzhmc"> <button>查询</button> <a href="bdcGzZh/addOrUpdateGzzh">新增</a></form>
<table border="1" cellspacing="0">
    <thead><tr><th>组合名称</th><th>组合条件</th><th></th></tr></thead>
    <tbody id="rows"></tbody>
</table>
<script>
function load(form) {
    fetch('bdcGzZh/listBdcGzZhByPageJson?page=1&limit=100&' + new URLSearchParams(new FormData(form))).then(r => r.json()).then(res => {
        document.getElementById('rows').innerHTML = res.data.map(z => '<tr><td>' + z.gzzhmc + '</td><td>' + z.gztj
            + '</td><td><a href="bdcGzZh/addOrUpdateGzzh?zhid=' + z.zhid + '">修改</a> <a href="#" onclick="del(\'' + z.zhid
            + '\')">删除</a></td></tr>').join('');
    });
}
function del(zhid) {
    fetch('bdcGzZh/deleteBdcGzZhByZhid?zhid=' + zhid).then(() => load(document.getElementById('search')));
}
document.getElementById('search').onsubmit = e => { e.preventDefault(); load(e.target); };
load(document.getElementById('search'));
</script>
</body>
</html>
