<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ETL数据源</title></head>
<body>
<h3>ETL数据源</h3>
<p>数据源列表: <a href="${etlUrl}/etl-datasource/list-etl-datasource?page=0&amp;size=10">${etlUrl}/etl-datasource/list-etl-datasource</a></p>
</body>
</html>
