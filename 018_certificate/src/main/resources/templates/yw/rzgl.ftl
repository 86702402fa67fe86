<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>yw/rzgl</title></head>
<body>
<table>
  <tr><th>czlxList</th><td id="czlxList"><#if czlxList??><@s.show czlxList/></#if></td></tr>
</table>
</body></html>
