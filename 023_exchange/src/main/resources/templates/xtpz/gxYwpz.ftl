<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>业务类别配置</title>
</head>
<body>
<h1>业务类别配置</h1>
<#if users??><p>用户：${users.username!}</p></#if>
<p>exchangeUrl：<span id="exchangeUrl">${exchangeUrl!}</span></p>
<p>xzqdm：<span id="xzqdm">${xzqdm!}</span></p>
<p>deptName：<span id="deptName">${deptName!}</span></p>
<p>userName：<span id="userName">${userName!}</span></p>
<p>businessNumber：<span id="businessNumber">${businessNumber!}</span></p>
<p>cxqqdh：<span id="cxqqdh">${cxqqdh!}</span></p>
<select id="jgxxs"><#list jgxxs![] as item><option value="${item["cxjgbs"]!}">${item["cxjgmc"]!}</option></#list></select>
<select id="ywlbs"><#list ywlbs![] as item><option value="${item["ywlbdm"]!}">${item["ywlbmc"]!}</option></#list></select>
</body>
</html>
