<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/zssy</title></head>
<body>
<table>
</table>
</body></html>
