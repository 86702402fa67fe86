/*
 * Builds the data behind a consistency dashboard: a city-to-district region tree, a screen payload
 * of stored result JSON plus two sorted rankings, and a three-level table of per-region counts and
 * percentages. Every value comes from ConsistencyScreenMapper. Most result queries are keyed by a
 * numeric type code, a region code and the latest statistics date from getLastTjDate. A blank
 * region code in getScreenData or getConsistencyTableData falls back to the "region.qhdm" setting
 * from AppConfig. The only shared state is the static date formatter, which is cloned before each
 * use.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ConsistencyScreenMapper;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyScreenService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 一致性方案数据展示
 */
@Service
public class ConsistencyScreenServiceImpl implements ConsistencyScreenService {

    /**
     * SimpleDateFormat is not thread-safe, so this single shared instance is only used through a
     * clone.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    @Autowired
    private ConsistencyScreenMapper consistencyScreenMapper;

    @Override
    public List<Map> getXtRegion() {
        List<Map> resultList = new ArrayList<>();
        List<Map> list = consistencyScreenMapper.getXtRegion();
        String sjdm = null;
        String sjmc = null;
        for(int i=0;i<list.size();i++){
            Map sjMap = new HashMap<>();
            Map map = list.get(i);
            // The first row always starts a new city, because there is no previous row to compare
            // against.
            if(i==0){
                sjdm = map.get("SJDM").toString();
                sjmc = map.get("SJMC").toString();
                sjMap.put("name",sjmc);
                sjMap.put("code",sjdm);
            }else{
                String sjdmTemp = map.get("SJDM").toString();
                String sjmcTemp = map.get("SJMC").toString();
                if(sjdmTemp.equals(sjdm)&&sjmcTemp.equals(sjmc)){
                    continue;
                }else{
                    sjdm = sjdmTemp;
                    sjmc = sjmcTemp;
                    sjMap.put("name",sjmc);
                    sjMap.put("code",sjdm);
                }
            }
            List<Map> regional = new ArrayList<>();
            // Rescans the whole list for every new city, so districts are collected by matching
            // SJDM wherever they sit in the list.
            for(Map mapTemp:list){
                if(sjdm.equals(mapTemp.get("SJDM").toString())){
                    Map qxMap = new HashMap<>();
                    String qxdm =  mapTemp.get("QXDM").toString();
                    String qxmc =  mapTemp.get("QXMC").toString();
                    qxMap.put("name",qxmc);
                    qxMap.put("code",qxdm);
                    regional.add(qxMap);
                }
            }
            sjMap.put("regional",regional);
            resultList.add(sjMap);
        }
        return resultList;
    }

    @Override
    public Map<String, Object> getScreenData(String xzqdm) {
        Map<String,Object> resultMap = new HashMap<>();
        if(StringUtils.isEmpty(xzqdm)){
            xzqdm = AppConfig.getProperty("region.qhdm");
        }
        // If no date is found, "lastDate" is left out of the result, but the blank value is still
        // passed to every query below.
        String lastDate = consistencyScreenMapper.getLastTjDate();
        if(StringUtils.isNotBlank(lastDate)){
            // The clone gives this call its own formatter, so concurrent requests do not corrupt
            // each other's output.
            String formatDate = ((SimpleDateFormat) simpleDateFormat.clone()).format(CalendarUtil.formatDate(lastDate));
            resultMap.put("lastDate",formatDate);
        }
        String countryJson = consistencyScreenMapper.getConsistencyResult("1",xzqdm,lastDate);
        // Starts as an empty map, so the key is always present even when no stored JSON exists.
        // The same pattern repeats for each type code below.
        Map countryMap = new HashMap();
        if(StringUtils.isNotBlank(countryJson)){
            countryMap = JSON.parseObject(countryJson);
        }
        resultMap.put("countryMap",countryMap);
        String provinceJson = consistencyScreenMapper.getConsistencyResult("2",xzqdm,lastDate);
        Map provinceMap = new HashMap();
        if(StringUtils.isNotBlank(provinceJson)){
            provinceMap = JSON.parseObject(provinceJson);
        }
        resultMap.put("provinceMap",provinceMap);
        String countryByzJson = consistencyScreenMapper.getConsistencyResult("3",xzqdm,lastDate);
        Map countryByzMap = new HashMap();
        if(StringUtils.isNotBlank(countryByzJson)){
            countryByzMap = JSON.parseObject(countryByzJson);
        }
        resultMap.put("countryByzMap",countryByzMap);
        String provinceByzJson = consistencyScreenMapper.getConsistencyResult("4",xzqdm,lastDate);
        Map provinceByzMap = new HashMap();
        if(StringUtils.isNotBlank(provinceByzJson)){
            provinceByzMap = JSON.parseObject(provinceByzJson);
        }
        resultMap.put("provinceByzMap",provinceByzMap);


        String countryByzzgJson = consistencyScreenMapper.getConsistencyResult("5",xzqdm,lastDate);
        Map countryByzzgMap = new HashMap();
        if(StringUtils.isNotBlank(countryByzzgJson)){
            countryByzzgMap = JSON.parseObject(countryByzzgJson);
        }
        resultMap.put("countryByzzgMap",countryByzzgMap);
        String provinceByzzgJson = consistencyScreenMapper.getConsistencyResult("6",xzqdm,lastDate);
        Map provinceByzzgMap = new HashMap();
        if(StringUtils.isNotBlank(provinceByzzgJson)){
            provinceByzzgMap = JSON.parseObject(provinceByzzgJson);
        }
        resultMap.put("provinceByzzgMap",provinceByzzgMap);

        String countryYzlJson = consistencyScreenMapper.getConsistencyResult("7",xzqdm,lastDate);
        Map countryYzlMap = new HashMap();
        if(StringUtils.isNotBlank(countryYzlJson)){
            countryYzlMap = JSON.parseObject(countryYzlJson);
        }
        resultMap.put("countryYzlMap",countryYzlMap);
        String provinceYzlJson = consistencyScreenMapper.getConsistencyResult("8",xzqdm,lastDate);
        Map provinceYzlMap = new HashMap();
        if(StringUtils.isNotBlank(provinceYzlJson)){
            provinceYzlMap = JSON.parseObject(provinceYzlJson);
        }
        resultMap.put("provinceYzlMap",provinceYzlMap);

        //榜单排名
        List<Map> resultInfoList = consistencyScreenMapper.getAllYzlXxByFdm("1",xzqdm,lastDate) ;
        // Each row's RESULT_INFO is JSON with a "data" array. Only the first element's ZLYZL is
        // used as the ranking value, and it is paired with the region name QHMC.
        List<Map> pmList = new ArrayList<>() ;
        if(CollectionUtils.isNotEmpty(resultInfoList)) {
            for (Map result : resultInfoList) {
                String resultInfo = CommonUtil.formatEmptyValue(result.get("RESULT_INFO"));
                String qhmc = CommonUtil.formatEmptyValue(result.get("QHMC"));
                if (org.apache.commons.lang3.StringUtils.isNotBlank(resultInfo)) {
                    Map map = JSON.parseObject(resultInfo);
                    String data = CommonUtil.formatEmptyValue(map.get("data"));
                    List<Map> dataList = JSON.parseArray(data, Map.class);
                    // An empty "data" array makes get(0) throw, which fails the whole call.
                    String yzl = CommonUtil.formatEmptyValue(dataList.get(0).get("ZLYZL"));
                    Map pmMap = new HashMap();
                    pmMap.put("name",qhmc);
                    pmMap.put("value",yzl);
                    pmList.add(pmMap);
                }
            }
        }else{
            // When type "1" has no rows, a single entry is computed from a start date. That date
            // comes from "consistency.default.kssj", or from the hard-coded default when the
            // setting is empty.
            String kssj = AppConfig.getProperty("consistency.default.kssj");
            if(org.apache.commons.lang3.StringUtils.isEmpty(kssj)){
                kssj = "2022-10-01";
            }
            Map map = consistencyScreenMapper.getYzlByQhdm(kssj,xzqdm);
            if(map!=null){
                String yzl = CommonUtil.formatEmptyValue(map.get("ZLYZL"));
                String qhmc = CommonUtil.formatEmptyValue(map.get("QHMC"));
                Map pmMap = new HashMap();
                pmMap.put("name",qhmc);
                pmMap.put("value",yzl);
                pmList.add(pmMap);
            }
        }
        // Sorts in descending numeric order, so values "95.5" and "98" come out as 98, then 95.5.
        // Every value must parse as a double, otherwise parseDouble throws.
        Collections.sort(pmList, new Comparator<Map>() {
            @Override
            public int compare(Map o1, Map o2) {
                Double va1 = Double.parseDouble(o1.get("value").toString()) ;
                Double va2 = Double.parseDouble(o2.get("value").toString()) ;
                return va2.compareTo(va1);
            }
        });
        resultMap.put("pmxx",pmList);



        // Same as the first ranking, but it uses type code "2" and the YZL field. Its fallback
        // query takes only the region code, with no date.
        List<Map> resultInfoList2 = consistencyScreenMapper.getAllYzlXxByFdm("2",xzqdm,lastDate) ;
        List<Map> pmList2 = new ArrayList<>() ;
        if(CollectionUtils.isNotEmpty(resultInfoList2)) {
            for (Map result : resultInfoList2) {
                String resultInfo = CommonUtil.formatEmptyValue(result.get("RESULT_INFO"));
                String qhmc = CommonUtil.formatEmptyValue(result.get("QHMC"));
                if (org.apache.commons.lang3.StringUtils.isNotBlank(resultInfo)) {
                    Map map = JSON.parseObject(resultInfo);
                    String data = CommonUtil.formatEmptyValue(map.get("data"));
                    List<Map> dataList = JSON.parseArray(data, Map.class);
                    String yzl = CommonUtil.formatEmptyValue(dataList.get(0).get("YZL"));
                    Map pmMap = new HashMap();
                    pmMap.put("name",qhmc);
                    pmMap.put("value",yzl);
                    pmList2.add(pmMap);
                }
            }
        }else{
            Map map = consistencyScreenMapper.getProvinceYzlByQhdm(xzqdm);
            if(map!=null) {
                String yzl = CommonUtil.formatEmptyValue(map.get("YZL"));
                String qhmc = CommonUtil.formatEmptyValue(map.get("QHMC"));
                Map pmMap = new HashMap();
                pmMap.put("name",qhmc);
                pmMap.put("value",yzl);
                pmList2.add(pmMap);
            }
        }
        Collections.sort(pmList2, new Comparator<Map>() {
            @Override
            public int compare(Map o1, Map o2) {
                Double va1 = Double.parseDouble(o1.get("value").toString()) ;
                Double va2 = Double.parseDouble(o2.get("value").toString()) ;
                return va2.compareTo(va1);
            }
        });
        resultMap.put("spmxx",pmList2);
        return resultMap;
    }

    @Override
    public List<Map<String, Object>> getConsistencyTableData(String xzqdm) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        if(StringUtils.isEmpty(xzqdm)) {
            xzqdm = AppConfig.getProperty("region.qhdm");
        }
        Map resultMap = getYzxTableData(xzqdm);
        if(resultMap!=null){
            resultList.add(resultMap);
        }
        List<Map<String,String>> zxqMaps = consistencyScreenMapper.getZdmByFdm(xzqdm);
        if(CollectionUtils.isNotEmpty(zxqMaps)){
            for(Map<String,String> zxqMap:zxqMaps){
                String qhdm = zxqMap.get("QHDM");
                Map map = getYzxTableData(qhdm);
                // A child with no stored result is dropped together with all of its children, even
                // if they have results.
                if(map!=null){
                    List<Map<String,String>> qxList = new ArrayList<>();
                    List<Map<String,String>> qxMaps = consistencyScreenMapper.getZdmByFdm(qhdm);
                    if(CollectionUtils.isNotEmpty(qxMaps)){
                        for(Map<String,String> qxMap:qxMaps) {
                            String qxdm = qxMap.get("QHDM");
                            Map qxmap = getYzxTableData(qxdm);
                            if(qxmap!=null){
                                qxList.add(qxmap);
                            }
                        }
                    }
                    map.put("children",qxList);
                    resultList.add(map);
                }
            }
        }
        return resultList;
    }


    /**
     * Reads the first element of the type "9" result and turns its raw counts into consistent
     * counts and percentage strings. Returns null when there is no result, and callers skip null
     * rows. The latest date is fetched again on every call, so one table request repeats that
     * query once per region.
     */
    private Map<String,String> getYzxTableData(String xzqdm){
        Map<String,String> resultMap = new HashMap<>();
        String lastDate = consistencyScreenMapper.getLastTjDate();
        String resultJson = consistencyScreenMapper.getConsistencyResult("9",xzqdm,lastDate);
        if(StringUtils.isNotEmpty(resultJson)){
            JSONObject resultInfo=JSON.parseObject(resultJson);
            JSONArray dataArray = resultInfo.getJSONArray("data");
            // A missing or empty "data" array throws here rather than returning null.
            JSONObject jsonObject = dataArray.getJSONObject(0);
            // 取数逻辑
            String qhmc = jsonObject.getString("QHMC");
            // Integer.valueOf throws on a missing or non-numeric field, so every count field must
            // be present.
            int bbd_zsjl = Integer.valueOf(jsonObject.getString("BBDZSJL"));
            int byzsl = Integer.valueOf(jsonObject.getString("BYZSL"));
            String bbd_wsbsjl = jsonObject.getString("WSBSJL");
            String bbd_jrsbsjl = jsonObject.getString("JRSBSJL");
            String sbd_cjzl = jsonObject.getString("SBDCCZL");
            int sbdcjzl = Integer.valueOf(sbd_cjzl);
            int sbdxzsl = Integer.valueOf(jsonObject.getString("SBDXZSL"));
            String qlrxxslStr = jsonObject.getString("QLRXXSL");
            int qlrxxsl = Integer.valueOf(qlrxxslStr);
            String qlxxslStr = jsonObject.getString("QLXXSL");
            int qlxxsl = Integer.valueOf(qlxxslStr);
            String bdcdyslStr = jsonObject.getString("BDCDYSL");
            int bdcdysl = Integer.valueOf(bdcdyslStr);
            String djxxslStr = jsonObject.getString("DJXXSL");
            int djxxsl = Integer.valueOf(djxxslStr);
            String wsbslStr = jsonObject.getString("WSBSL");
            int wsbsl = Integer.valueOf(wsbslStr);

            // Consistent records are total minus inconsistent, floored at 0. For example, 1000
            // total and 30 inconsistent give 970, formatted against 1000.
            int bbd_yzsjl = bbd_zsjl - byzsl < 0 ? 0 : bbd_zsjl - byzsl;
            String bbd_yzl = DateUtil.percentFormat(bbd_yzsjl, bbd_zsjl);


            int sbd_yzsjl = sbdcjzl - sbdxzsl < 0 ? 0 : sbdcjzl - sbdxzsl;
            String sbd_yzl = DateUtil.percentFormat(sbd_yzsjl, sbdcjzl);

            // The five inconsistent categories are summed to form the denominator. Each share
            // below is one category over this sum, so the five shares describe how the
            // inconsistencies split up.
            int sumbyzzdmx = qlrxxsl + qlxxsl + bdcdysl + djxxsl + wsbsl;

            String sbd_qlrbyzzb = DateUtil.percentFormat(qlrxxsl, sumbyzzdmx);
            String sbd_qlxxbyzzb = DateUtil.percentFormat(qlxxsl, sumbyzzdmx);
            String sbd_bdcdyxxbyzzb = DateUtil.percentFormat(bdcdysl, sumbyzzdmx);
            String sbd_djxxbyzzb = DateUtil.percentFormat(djxxsl, sumbyzzdmx);
            String sbd_wsbzb = DateUtil.percentFormat(wsbsl, sumbyzzdmx);
            resultMap.put("QHMC",qhmc);
            resultMap.put("BBD_ZSJL",String.valueOf(bbd_zsjl));
            resultMap.put("BBD_YZSJL",String.valueOf(bbd_yzsjl));
            resultMap.put("BBD_YZL",bbd_yzl);
            resultMap.put("BBD_WSBSJL",bbd_wsbsjl);
            resultMap.put("BBD_JRSBSJL",bbd_jrsbsjl);
            resultMap.put("SBD_CJZL",sbd_cjzl);
            resultMap.put("SBD_YZSJL",String.valueOf(sbd_yzsjl));
            resultMap.put("SBD_YZL",sbd_yzl);
            // Raw counts are passed through as the original strings, next to their derived shares.
            resultMap.put("SBD_QLRBYZL",qlrxxslStr);
            resultMap.put("SBD_QLRBYZZB",sbd_qlrbyzzb);
            resultMap.put("SBD_QLXXBYZL",qlxxslStr);
            resultMap.put("SBD_QLXXBYZZB",sbd_qlxxbyzzb);
            resultMap.put("SBD_BDCDYXXBYZL",bdcdyslStr);
            resultMap.put("SBD_BDCDYXXBYZZB",sbd_bdcdyxxbyzzb);
            resultMap.put("SBD_DJXXBYZL",djxxslStr);
            resultMap.put("SBD_DJXXBYZZB",sbd_djxxbyzzb);
            resultMap.put("SBD_WSBL",wsbslStr);
            resultMap.put("SBD_WSBZB",sbd_wsbzb);
            return resultMap;
        }
        return null;
    }
}
