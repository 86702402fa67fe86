<#import "/common/show.ftl" as s>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>pz/bmpz</title></head>
<body>
<table>
  <tr><th>ssqys</th><td id="ssqys"><#if ssqys??><@s.show ssqys/></#if></td></tr>
</table>
</body></html>
