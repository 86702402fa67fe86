/*
 * Builds buyer statistics for display from SourceBuyersMapper queries, with region details taken
 * from MonitorServiceImpl.getXzq. CxzzResult takes an existing per-region list, drops rows without
 * a purchase count and fills in buyer counts per age band from a second query matched on QHDM. The
 * two count methods each run one grouped query and wrap its rows as pairs of a target region and a
 * source region with its TOTAL. The pairs are nested as [regionName, pairs] inside a one-element
 * list. The methods share no state beyond the injected mappers and service.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.SourceBuyersMapper;
import cn.syvatec.realestate.supervise.platform.service.SourceBuyersService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SourceBuyersServiceImpl implements SourceBuyersService {
    @Autowired
    private SourceBuyersMapper sourceBuyersMapper;
    /**
     * Used only for the getXzq region lookup, which supplies the region name QHMC and level QHJB
     * to both count methods.
     */
    @Autowired
    private MonitorServiceImpl monitorService;
    /**
     * Holds the same mapper type as sourceBuyersMapper; CxzzResult queries through this field
     * while the count methods use the other one.
     */
    @Autowired
    private SourceBuyersMapper sbMapper;


    /**
     * 按年龄段统计购房人数，并写入原结果中对应区划的记录
     *
     * @param OldResult 需要补充数据的结果值
     * @param xzqdm     需要查询的行政区代码
     * @param djsj      需要查询的登记时间
     * @return 去掉购房数量为0的记录后的原结果值，附带各年龄段的购房人数（TenBuy、TwoBuy ... SixBuy、OtherBuy）
     */
    @Override
    public List<Map<String, String>> CxzzResult(List<Map<String, String>> OldResult, String xzqdm, String djsj) {
        // Only non-blank inputs become filters, so with both inputs blank the age query runs with
        // an empty parameter map.
        Map<String, String> param = new HashMap<>();
        //行政区代码非空时作为查询条件
        if (null != xzqdm && StringUtils.isNotBlank(xzqdm)) {
            param.put("yjxzq", xzqdm);
        }
        //登记时间非空时作为查询条件
        if (null != djsj && StringUtils.isNotBlank(djsj)) {
            param.put("djsj", djsj);
        }
        // Rows are expected to carry QHDM, AGE and ZRS; the list is fetched once and scanned in
        // full for every kept row of OldResult.
        List<Map<String, String>> GGAgeResult = sbMapper.getAllResultBuyHouseByGgAge(param);
        //遍历原结果，购房数量为空或为0的记录移除
        for (int i = 0; i < OldResult.size(); i++) {
            String qhdm = OldResult.get(i).get("QHDM");
            Object zfgfslobject = OldResult.get(i).get("ZGGFSL");
            // The value is read as Object and turned into text before the test, so only the exact
            // text "0" counts as zero; a value such as "0.0" is kept.
            String zfgfsl = null == zfgfslobject ? null : String.valueOf(zfgfslobject);
            if (null == zfgfsl || StringUtils.isBlank(zfgfsl) || "0".equals(zfgfsl)) {
                // Post-decrement removes the current row and steps the index back, so the loop's
                // i++ lands on the row that shifted into this slot; OldResult itself is changed in
                // place.
                OldResult.remove(i--);
                continue;
            }
            // Rows with a blank QHDM are kept but get no age-band fields.
            if (null != qhdm && StringUtils.isNotBlank(qhdm)) {
                int otherAgeSum = 0;
                for (int j = 0; j < GGAgeResult.size(); j++) {
                    //区划代码相同时，按年龄段写入对应的购房人数
                    if (qhdm.equals(GGAgeResult.get(j).get("QHDM"))) {
                        // A null AGE becomes the text "null" and so falls into the OtherBuy
                        // branch; if two rows share a region and band, the later one overwrites
                        // the earlier.
                        Object ob = GGAgeResult.get(j).get("AGE");
                        if (String.valueOf(ob).equals("10")) {
                            Object TenAgeBuy = GGAgeResult.get(j).get("ZRS");
                            OldResult.get(i).put("TenBuy", String.valueOf(TenAgeBuy));
                        } else if (String.valueOf(ob).equals("20")) {
                            Object TwoAgeBuy = GGAgeResult.get(j).get("ZRS");
                            OldResult.get(i).put("TwoBuy", String.valueOf(TwoAgeBuy));
                        } else if (String.valueOf(ob).equals("30")) {
                            Object ThreeAgeBuy = GGAgeResult.get(j).get("ZRS");
                            OldResult.get(i).put("ThreeBuy", String.valueOf(ThreeAgeBuy));
                        } else if (String.valueOf(ob).equals("40")) {
                            Object FourAgeBuy = GGAgeResult.get(j).get("ZRS");
                            OldResult.get(i).put("FourBuy", String.valueOf(FourAgeBuy));
                        } else if (String.valueOf(ob).equals("50")) {
                            Object FiveAgeBuy = GGAgeResult.get(j).get("ZRS");
                            OldResult.get(i).put("FiveBuy", String.valueOf(FiveAgeBuy));
                        } else if (String.valueOf(ob).equals("60")) {
                            Object SixAgeBuy = GGAgeResult.get(j).get("ZRS");
                            OldResult.get(i).put("SixBuy", String.valueOf(SixAgeBuy));
                        } else {
                            Object OtherAgeBuy = GGAgeResult.get(j).get("ZRS");
                            // Unlike the other bands, ZRS is parsed as a whole number here, so a
                            // null or non-numeric value throws. Several unmatched ages are added
                            // up in OtherBuy.
                            otherAgeSum += Integer.parseInt(OtherAgeBuy.toString());
                            int OtherAgeTotal = otherAgeSum;
                            // Example: for one region, an age-70 row with ZRS 3 and then an age-80
                            // row with ZRS 5 set OtherBuy to "3" and then to "8".
                            OldResult.get(i).put("OtherBuy", String.valueOf(OtherAgeTotal));
                        }
                    }
                }
            }
        }
        // The returned list is the same object that was passed in, now filtered and enriched.
        return OldResult;
    }

    @Override
    public List<List<Object>> countSourceFromProvince(Map<String,String> map) {
        List<List<Map<String, String>>> result = new ArrayList<>();
        Map<String, String> purProvince = new HashMap<>(3);
        Map<String, String> region = monitorService.getXzq(map);
        // For a region whose level equals the city-level literal, its qhdm is copied into xzq in
        // the caller's own map before the query runs, so the caller sees this change too.
        if("市级".equals(region.get("QHJB"))){
            map.put("xzq",map.get("qhdm"));
        }
        // This single purProvince map instance is shared by every pair added to the result.
        purProvince.put("name", region.get("QHMC"));
        List<Map<String, String>> queryList = sourceBuyersMapper.countSourceFromProvince(map);
        for (Map<String, String> temp : queryList) {
            List<Map<String, String>> data = new ArrayList<>();
            Map<String, String> sourceProvince = new HashMap<>(5);
            // Rows whose source name is blank are skipped; TOTAL is copied as is, including a
            // null.
            if(temp.get("QHMC") != null && !StringUtils.isBlank(temp.get("QHMC"))) {
                sourceProvince.put("name", temp.get("QHMC"));
                sourceProvince.put("value", temp.get("TOTAL"));
                data.add(purProvince);
                data.add(sourceProvince);
                result.add(data);
            }
        }
        // Example: region A with sources B (12) and C (4) gives [[A,
        // [[{name:A},{name:B,value:12}], [{name:A},{name:C,value:4}]]]].
        List<Object> list = new ArrayList<>();
        list.add(region.get("QHMC"));
        list.add(result);
        List<List<Object>> resultList = new ArrayList<>();
        resultList.add(list);
        return resultList;
    }

    @Override
    public List<List<Object>> countSourceFromCity(Map<String,String> map) {
        // Unlike the province version, the query runs first and map is never given an xzq entry;
        // the result is built the same way.
        List<Map<String, String>> queryList = sourceBuyersMapper.countSourceFromCity(map);
        List<List<Map<String, String>>> result = new ArrayList<>();
        Map<String, String> purProvince = new HashMap<>(3);
        Map<String, String> region = monitorService.getXzq(map);
        purProvince.put("name", region.get("QHMC"));
        for (Map<String, String> temp : queryList) {
            List<Map<String, String>> data = new ArrayList<>();
            Map<String, String> sourceProvince = new HashMap<>(5);
            if(temp.get("QHMC") != null && !StringUtils.isBlank(temp.get("QHMC"))){
                sourceProvince.put("name", temp.get("QHMC"));
                sourceProvince.put("value", temp.get("TOTAL"));
                data.add(purProvince);
                data.add(sourceProvince);
                result.add(data);
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(region.get("QHMC"));
        list.add(result);
        List<List<Object>> resultList = new ArrayList<>();
        resultList.add(list);
        return resultList;

    }

}
