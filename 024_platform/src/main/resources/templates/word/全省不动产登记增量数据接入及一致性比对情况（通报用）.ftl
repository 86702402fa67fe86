<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:r><w:t>全省不动产登记增量数据接入及一致性比对情况（通报用）</w:t></w:r></w:p>
<w:p><w:r><w:t>统计时段：${tjkssj}至${tjjssj}　　${tjrq}</w:t></w:r></w:p>
<w:p><w:r><w:t>fhqkghyt：${fhqkghyt}</w:t></w:r></w:p>
<w:p><w:r><w:t>fhqkbdcqzh：${fhqkbdcqzh}</w:t></w:r></w:p>
<w:p><w:r><w:t>fhqkdjlx：${fhqkdjlx}</w:t></w:r></w:p>
<w:p><w:r><w:t>qlmxzdjbxx：${qlmxzdjbxx}</w:t></w:r></w:p>
<w:p><w:r><w:t>qlmxhsl：${qlmxhsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>qlmxbdcqzssl：${qlmxbdcqzssl}</w:t></w:r></w:p>
<w:p><w:r><w:t>qlmxbdcqzmsl：${qlmxbdcqzmsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzzsl：${bdxzzsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzyxzrwsl：${bdxzyxzrwsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzyxzrwbl：${bdxzyxzrwbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzwxzrwsl：${bdxzwxzrwsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzwxzrwbl：${bdxzwxzrwbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzcqrwsl：${bdxzcqrwsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzcqrwslzb：${bdxzcqrwslzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzcqdysstsl：${bdxzcqdysstsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzcqdysstslzb：${bdxzcqdysstslzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzxzrwwcbljg：${bdxzxzrwwcbljg}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdrwwcbljdqx：${bdrwwcbljdqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzycqslds：${bdxzycqslds}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzycqslqx：${bdxzycqslqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzycqwwczb：${bdxzycqwwczb}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzrwslzbjgds：${bdxzrwslzbjgds}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdxzbfbxzqs：${bdxzbfbxzqs}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdrwwrhjzqx：${bdrwwrhjzqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrjccgsl：${jrjccgsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrjcsbsl：${jrjcsbsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrjcjgds：${jrjcjgds}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrjcjdds：${jrjcjdds}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrjcjdqx：${jrjcjdqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrjcbdwlrzbwlqx：${jrjcbdwlrzbwlqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrjcwjrdbrztsjdqx：${jrjcwjrdbrztsjdqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrsjjrdbl：${sjjrsjjrdbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrdbrzjzdbl：${sjjrdbrzjzdbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrsxcl：${sjjrsxcl}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrxcslzb：${sjjrxcslzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrfxzdbl：${sjjrfxzdbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxsx1：${sjjrjsxsx1}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxsx1zb：${sjjrjsxsx1zb}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxsx2：${sjjrjsxsx2}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxsx2zb：${sjjrjsxsx2zb}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxsx3：${sjjrjsxsx3}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxsx3zb：${sjjrjsxsx3zb}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrpcds：${sjjrpcds}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrpcqx：${sjjrpcqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxjgds：${sjjrjsxjgds}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxjgqx：${sjjrjsxjgqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxbhgds：${sjjrjsxbhgds}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrjsxbhgqx：${sjjrjsxbhgqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>sjjrdblwlqx：${sjjrdblwlqx}</w:t></w:r></w:p>
<w:p><w:r><w:t>附件1</w:t></w:r></w:p>
<w:tbl><#list 0..60 as i><#if .data_model["fj1row"+i+"cell1"]??><w:tr><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell1"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell2"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell3"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell4"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell5"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell6"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell7"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell8"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell9"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell10"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell11"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj1row"+i+"cell12"]}</w:t></w:r></w:p></w:tc></w:tr></#if></#list></w:tbl>
<w:p><w:r><w:t>附件2</w:t></w:r></w:p>
<w:tbl><#list 0..60 as i><#if .data_model["fj2row"+i+"cell1"]??><w:tr><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell1"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell2"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell3"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell4"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell5"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell6"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell7"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell8"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell9"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell10"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell11"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell12"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell13"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell14"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj2row"+i+"cell15"]}</w:t></w:r></w:p></w:tc></w:tr></#if></#list></w:tbl>
<w:p><w:r><w:t>附件3</w:t></w:r></w:p>
<w:tbl><#list 1..5 as i><w:tr><w:tc><w:p><w:r><w:t>${.data_model["fj3row"+i+"cell1"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj3row"+i+"cell2"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj3row"+i+"cell3"]}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>附件4</w:t></w:r></w:p>
<w:tbl><#list 0..60 as i><#if .data_model["fj4row"+i+"cell1"]??><w:tr><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell1"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell2"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell3"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell4"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell5"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell6"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell7"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell8"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell9"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell10"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell11"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell12"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell13"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell14"]}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${.data_model["fj4row"+i+"cell15"]}</w:t></w:r></w:p></w:tc></w:tr></#if></#list></w:tbl>
</w:body>
</w:wordDocument>
