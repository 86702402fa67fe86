<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>干部查询</title></head>
<body>
<h3>干部查询</h3>
<p>请先登录门户。</p>
</body>
</html>
