<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>新增/修改规则组合</title></head>
<body>
<h3>新增/修改规则组合</h3>
<form id="gzzh">
    <input type="hidden" name="zhid" value="${zhid!}">
    <p>组合名称 <input name="gzzhmc"></p>
    <p>组合条件<br><textarea name="gztj" rows="4" cols="80"></textarea></p>
    <p>业务规则<br><select name="ywgzid" multiple size="8"></select></p>
    <button>提交</button> <span id="msg"></span>
</form>
<script>
var form = document.getElementById('gzzh');
fetch('../bdcGzYwgz/listBdcGzywgzMcAndId').then(r => r.json()).then(list => {
    form.ywgzid.innerHTML = list.map(g => '<option value="' + g.ywgzid + '">' + g.gzmc + '</option>').join('');
    if (form.zhid.value) {
        fetch('queryGzzh?zhid=' + form.zhid.value).then(r => r.json()).then(z => {
            form.gzzhmc.value = z.gzzhmc || '';
            form.gztj.value = z.gztj || '';
        });
        fetch('listBdcGzZhGx?zhid=' + form.zhid.value).then(r => r.json()).then(gx => {
            var ids = gx.map(g => g.ywgzid);
            Array.from(form.ywgzid.options).forEach(o => o.selected = ids.indexOf(o.value) > -1);
        });
    }
});
form.onsubmit = e => {
    e.preventDefault();
    var data = new URLSearchParams();
    data.append('zhid', form.zhid.value);
    data.append('gzzhmc', form.gzzhmc.value);
    data.append('gztj', form.gztj.value);
    data.append('ywgzid', Array.from(form.ywgzid.selectedOptions).map(o => o.value).join(','));
    fetch('saveOrUpdatGzZh', {method: 'POST', body: data}).then(r => r.json())
        .then(res => document.getElementById('msg').textContent = res.msg);
};
</script>
</body>
</html>
