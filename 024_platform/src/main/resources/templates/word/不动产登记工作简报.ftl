<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:r><w:t>不动产登记工作简报（第${qs}期）</w:t></w:r></w:p>
<w:p><w:r><w:t>${BirefYear}年${BirefMonth}月　　${BirefDay}</w:t></w:r></w:p>
<w:p><w:r><w:t>gfqt：${gfqt}</w:t></w:r></w:p>
<w:p><w:r><w:t>gfqtzb：${gfqtzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>gfrynld：${gfrynld}</w:t></w:r></w:p>
<w:p><w:r><w:t>gfrynldzb：${gfrynldzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>gfhx：${gfhx}</w:t></w:r></w:p>
<w:p><w:r><w:t>hxzb：${hxzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdsl：${bdsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>bdzb：${bdzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>fbdsl：${fbdsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>fbdzb：${fbdzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>dhxsl：${dhxsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>dhxzb：${dhxzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>zhxsl：${zhxsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>zhxzb：${zhxzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>xhxsl：${xhxsl}</w:t></w:r></w:p>
<w:p><w:r><w:t>xhxzb：${xhxzb}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlsl1：${nlsl1}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlzb1：${nlzb1}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlsl2：${nlsl2}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlzb2：${nlzb2}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlsl3：${nlsl3}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlzb3：${nlzb3}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlsl4：${nlsl4}</w:t></w:r></w:p>
<w:p><w:r><w:t>nlzb4：${nlzb4}</w:t></w:r></w:p>
<w:p><w:r><w:t>jnspfzyjj：${jnspfzyjj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byspfzyjj：${byspfzyjj}</w:t></w:r></w:p>
<w:p><w:r><w:t>spfjjtb：${spfjjtb}</w:t></w:r></w:p>
<w:p><w:r><w:t>jnclfzyjj：${jnclfzyjj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byclfzyjj：${byclfzyjj}</w:t></w:r></w:p>
<w:p><w:r><w:t>clfjjtb：${clfjjtb}</w:t></w:r></w:p>
<w:p><w:r><w:t>fwjyjjfxTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>商品房均价（今年）</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>商品房均价（本月）</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>同比</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>存量房均价（今年）</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>存量房均价（本月）</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>同比</w:t></w:r></w:p></w:tc></w:tr><#list fwjyjjfxTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.XZQH}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.SPFSL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYSPFSL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.SPFTB}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.CLFSL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYCLFSL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.CLFTB}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>jnclfzydjmj：${jnclfzydjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byclfzydjqs：${byclfzydjqs}</w:t></w:r></w:p>
<w:p><w:r><w:t>byclfzydjmj：${byclfzydjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byclfzydjtb：${byclfzydjtb}</w:t></w:r></w:p>
<w:p><w:r><w:t>bysqclfzydjmj：${bysqclfzydjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>bysqclfzydjtb：${bysqclfzydjtb}</w:t></w:r></w:p>
<w:p><w:r><w:t>clfjyfxTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>今年面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>今年套数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>本月面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>面积同比</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>本月套数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>套数同比</w:t></w:r></w:p></w:tc></w:tr><#list clfjyfxTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.XZQH}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.JNMJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.JNTS}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYMJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.MJTB}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYTS}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.TSTB}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>jnspfzydjmj：${jnspfzydjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byspfzydjqs：${byspfzydjqs}</w:t></w:r></w:p>
<w:p><w:r><w:t>byspfzydjmj：${byspfzydjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byspfzydjtb：${byspfzydjtb}</w:t></w:r></w:p>
<w:p><w:r><w:t>bysqspfzydjmj：${bysqspfzydjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>bysqspfzydjtb：${bysqspfzydjtb}</w:t></w:r></w:p>
<w:p><w:r><w:t>spfjyfxTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>今年面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>今年套数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>本月面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>面积同比</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>本月套数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>套数同比</w:t></w:r></w:p></w:tc></w:tr><#list spfjyfxTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.XZQH}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.JNMJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.JNTS}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYMJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.MJTB}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYTS}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.TSTB}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>byspfkclqs：${byspfkclqs}</w:t></w:r></w:p>
<w:p><w:r><w:t>byqsspfzkclmj：${byqsspfzkclmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byqsspfydjclspfmj：${byqsspfydjclspfmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byqsspfydjclspfts：${byqsspfydjclspfts}</w:t></w:r></w:p>
<w:p><w:r><w:t>byqsspfdjmj：${byqsspfdjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>qkczq：${qkczq}</w:t></w:r></w:p>
<w:p><w:r><w:t>spfkclTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>库存面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>库存套数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>去化周期（月）</w:t></w:r></w:p></w:tc></w:tr><#list spfkclTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.XZQH}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.KCMJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.KCTS}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.QKCZQ}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>spfzzzdjmj：${spfzzzdjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>spfzzzdjts：${spfzzzdjts}</w:t></w:r></w:p>
<w:p><w:r><w:t>jnspfzzdjmj：${jnspfzzdjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>jnspfzzdjts：${jnspfzzdjts}</w:t></w:r></w:p>
<w:p><w:r><w:t>byspfzzdjmj：${byspfzzdjmj}</w:t></w:r></w:p>
<w:p><w:r><w:t>byspfzzdjts：${byspfzzdjts}</w:t></w:r></w:p>
<w:p><w:r><w:t>spfzzdjmjtb：${spfzzdjmjtb}</w:t></w:r></w:p>
<w:p><w:r><w:t>spfzzdjlTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>总面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>总套数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>本月面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>同比</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>本月套数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>环比</w:t></w:r></w:p></w:tc></w:tr><#list spfzzdjlTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.XZQH}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.ZMJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.ZTS}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYDJMJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.YOY}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BYDJTS}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.MOM}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>spfSeasonCompare：${spfSeasonCompare}</w:t></w:r></w:p>
<w:p><w:r><w:t>zzSeasonCompare：${zzSeasonCompare}</w:t></w:r></w:p>
<w:p><w:r><w:t>fwdbl：${fwdbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>schspfdbl：${schspfdbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>zzspfdbl：${zzspfdbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>schspfZb：${schspfZb}</w:t></w:r></w:p>
<w:p><w:r><w:t>zzZb：${zzZb}</w:t></w:r></w:p>
<w:p><w:r><w:t>schspfYoy：${schspfYoy}</w:t></w:r></w:p>
<w:p><w:r><w:t>zzYoy：${zzYoy}</w:t></w:r></w:p>
<w:p><w:r><w:t>schspfMom：${schspfMom}</w:t></w:r></w:p>
<w:p><w:r><w:t>zzMom：${zzMom}</w:t></w:r></w:p>
<w:p><w:r><w:t>fwxzTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>房屋性质</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>数量</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>房屋性质</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>数量</w:t></w:r></w:p></w:tc></w:tr><#list fwxzTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.MC}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.NUM}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.MC1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.NUM1}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>ghytTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>规划用途</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>数量</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>规划用途</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>数量</w:t></w:r></w:p></w:tc></w:tr><#list ghytTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.MC}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.NUM}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.MC1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.NUM1}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>fwxzHj：${fwxzHj}</w:t></w:r></w:p>
<w:p><w:r><w:t>ghytHj：${ghytHj}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxdydbl：${dyfxdydbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxdyje：${dyfxdyje}</w:t></w:r></w:p>
<w:p><w:r><w:t>dydbl1：${dydbl1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDblYoy1：${dyfxDblYoy1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDblMom1：${dyfxDblMom1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyje1：${dyje1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDbjeYoy1：${dyfxDbjeYoy1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDbjeMom1：${dyfxDbjeMom1}</w:t></w:r></w:p>
<w:p><w:r><w:t>zxdydbl1：${zxdydbl1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDblYoy1：${dyfxzxDblYoy1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDblMom1：${dyfxzxDblMom1}</w:t></w:r></w:p>
<w:p><w:r><w:t>zxdyje1：${zxdyje1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDbjeYoy1：${dyfxzxDbjeYoy1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDbjeMom1：${dyfxzxDbjeMom1}</w:t></w:r></w:p>
<w:p><w:r><w:t>dydbl2：${dydbl2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDblYoy2：${dyfxDblYoy2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDblMom2：${dyfxDblMom2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyje2：${dyje2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDbjeYoy2：${dyfxDbjeYoy2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxDbjeMom2：${dyfxDbjeMom2}</w:t></w:r></w:p>
<w:p><w:r><w:t>zxdydbl2：${zxdydbl2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDblYoy2：${dyfxzxDblYoy2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDblMom2：${dyfxzxDblMom2}</w:t></w:r></w:p>
<w:p><w:r><w:t>zxdyje2：${zxdyje2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDbjeYoy2：${dyfxzxDbjeYoy2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxzxDbjeMom2：${dyfxzxDbjeMom2}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyfxTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>土地和房屋抵押件数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>金额</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>土地和在建建筑物抵押件数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>金额</w:t></w:r></w:p></w:tc></w:tr><#list dyfxTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.qhmc}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dydjzs1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dydjmj1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dydjje1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dydjzs2}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dydjmj2}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dydjje2}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>dyfxTable1</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>土地和房屋注销件数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>金额</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>土地和在建建筑物注销件数</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>面积</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>金额</w:t></w:r></w:p></w:tc></w:tr><#list dyfxTable1 as r><w:tr><w:tc><w:p><w:r><w:t>${r.qhmc}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dyzxdjzs1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dyzxdjmj1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dyzxdjje1}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dyzxdjzs2}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dyzxdjmj2}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.dyzxdjje2}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>qllxZdzbStr：${qllxZdzbStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxZdzbNum：${qllxZdzbNum}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxZbStr：${qllxZbStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxDezbStr：${qllxDezbStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxDezbNum：${qllxDezbNum}</w:t></w:r></w:p>
<w:p><w:r><w:t>deqlZbStr：${deqlZbStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxFirstMoM：${qllxFirstMoM}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxSecondMoM：${qllxSecondMoM}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxFirstYoY：${qllxFirstYoY}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxSecondYoY：${qllxSecondYoY}</w:t></w:r></w:p>
<w:p><w:r><w:t>qllxTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>房屋所有权</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>抵押权</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>其他</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>合计</w:t></w:r></w:p></w:tc></w:tr><#list qllxTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.QHMC}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.FWSYQ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.DYAQ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.QTQL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.HJ}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>zbzdLxStr：${zbzdLxStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>zbzdlxNum：${zbzdlxNum}</w:t></w:r></w:p>
<w:p><w:r><w:t>zbStr：${zbStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>zbdedLxStr：${zbdedLxStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>zbdedlxNum：${zbdedlxNum}</w:t></w:r></w:p>
<w:p><w:r><w:t>dezbStr：${dezbStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>firstMoM：${firstMoM}</w:t></w:r></w:p>
<w:p><w:r><w:t>secondMoM：${secondMoM}</w:t></w:r></w:p>
<w:p><w:r><w:t>firstYoY：${firstYoY}</w:t></w:r></w:p>
<w:p><w:r><w:t>secondYoY：${secondYoY}</w:t></w:r></w:p>
<w:p><w:r><w:t>djlxTable</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>首次登记</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>转移登记</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>变更登记</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>注销登记</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>其他</w:t></w:r></w:p></w:tc></w:tr><#list djlxTable as r><w:tr><w:tc><w:p><w:r><w:t>${r.QHMC}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.SCDJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.ZYDJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.BGDJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.ZXDJ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.QT}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>qxjrdbl：${qxjrdbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrdbzl：${jrdbzl}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrdbzl2：${jrdbzl2}</w:t></w:r></w:p>
<w:p><w:r><w:t>jrdbzl3：${jrdbzl3}</w:t></w:r></w:p>
<w:p><w:r><w:t>yoy：${yoy}</w:t></w:r></w:p>
<w:p><w:r><w:t>mom：${mom}</w:t></w:r></w:p>
<w:p><w:r><w:t>dydbl：${dydbl}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyje：${dyje}</w:t></w:r></w:p>
<w:p><w:r><w:t>dydbYoy：${dydbYoy}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyjeYoy：${dyjeYoy}</w:t></w:r></w:p>
<w:p><w:r><w:t>dydbMom：${dydbMom}</w:t></w:r></w:p>
<w:p><w:r><w:t>dyjeMom：${dyjeMom}</w:t></w:r></w:p>
<w:p><w:r><w:t>yzxStr：${yzxStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>dbrzscStr：${dbrzscStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>ywscStr：${ywscStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>kxStr：${kxStr}</w:t></w:r></w:p>
<w:p><w:r><w:t>zhpf：${zhpf}</w:t></w:r></w:p>
<w:p><w:r><w:t>zlpj</w:t></w:r></w:p>
<w:tbl><w:tr><w:tc><w:p><w:r><w:t>行政区</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>新增接入报文量</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>新增登簿日志量</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>新增接入业务量</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>是否未正常上传业务</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>是否未正常上传登簿日志</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>实效一致性评分</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>空项率扣分</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>综合评分</w:t></w:r></w:p></w:tc></w:tr><#list zlpj as r><w:tr><w:tc><w:p><w:r><w:t>${r.QHMC}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.XZJRBWL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.XZDBRZL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.XZJRYWL}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.SFZCSCYW}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.SFWZCSBDBRZ}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.SXYZXPF}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.KXLPF}</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>${r.ZHPF}</w:t></w:r></w:p></w:tc></w:tr></#list></w:tbl>
<w:p><w:r><w:t>qlzs：${qlzs}</w:t></w:r></w:p>
<#list 1..40 as i><#if .data_model["qxjrdbl"+i]??><w:p><w:r><w:t>qxjrdbl${i}：${.data_model["qxjrdbl"+i]}</w:t></w:r></w:p></#if></#list>
</w:body>
</w:wordDocument>
