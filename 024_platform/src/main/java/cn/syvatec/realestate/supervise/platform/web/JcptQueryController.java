/*
 * Serves JSON endpoints under /jcpt for a supervision dashboard: region-scoped chart statistics,
 * lookups of codes by area name, and record-count tables. getEchartsParam turns an optional city
 * name into a region code through getRegionByQhmc and builds one shared parameter map. It passes
 * that map through getResult1, getResult3 and getResult2 in that order, and each adds one key to
 * the response. Because each step changes the same map, the call order decides which filters each
 * query sees. Several methods branch on the level or exact value of regionQhdm, which is inherited
 * from QueryBaseController.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.JcptMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcbjlMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/jcpt")
public class JcptQueryController extends QueryBaseController {
    @Autowired
    JcptMapper jcptMapper;

    @Autowired
    TjBdcbjlMapper tjBdcbjlMapper;

    @Autowired
    ZdObjectMapper zdObjectMapper;

    /**
     * Business-type codes passed as the ywlx filter in getResult1 and in the first totals query of
     * getResult2.
     */
    public static final String[] DJLX_DYAQ_YWLX = {"1003701", "2003701", "3003701", "5003701", "9003701"};

    /**
     * When city is given, xtjb is "市级"; otherwise it is the level of regionQhdm. fdm is added only
     * when the deployment region is 省级, so at other levels the queries run without it. The
     * response holds DY, SHIZC, TEXT, and city with the resolved region name, which is empty when
     * nothing matched.
     */
    @ResponseBody
    @RequestMapping("/getAllForJcpt")
    public Map<String, Object> getEchartsParam(String year, String month, String city) {
        Map<String, Object> resultMap = new HashMap<>(16);
        String cityMc = "";
        HashMap mapCity = getRegionByQhmc(city);
        // getRegionByQhmc returns an empty map for a blank or unmatched name, and then city keeps
        // the raw name passed in, which also becomes fdm.
        if (null!=mapCity.get("QHMC")) {
            city = mapCity.get("QHDM").toString();
            // getResult1 uses this name to find the county's own row in its query result.
            cityMc=mapCity.get("QHMC").toString();
        }
        HashMap map = new HashMap<>(4);
        map.put("year", year);
        map.put("month", month);
        String fdm = StringUtils.isNoneBlank(city)?city:regionQhdm;
        String properRegionLvel = getQhjbByQhdm(regionQhdm);
        String xtjb=StringUtils.isNoneBlank(city)?"市级":properRegionLvel;
        map.put("xtjb", xtjb);
        //省级
        if(StringUtils.equals(properRegionLvel,"省级")){
            map.put("fdm", fdm);
        }
        resultMap = getResult1(resultMap, map,city,cityMc);
        // Drops the business-type filter that getResult1 added, so the SHIZC query covers all
        // business types.
        map.remove("ywlx");
        // getResult3 must run before getResult2, which may blank fdm and re-adds ywlx; either
        // change would alter getResult3's query.
        resultMap = getResult3(resultMap, map,city);
        resultMap = getResult2(resultMap, map,city);
        resultMap.put("city",cityMc);
        return resultMap;
    }

    /**
     * Stores under DY either the raw getJcptData1 rows or, when city is county-level, a summary
     * map comparing that county's area and amount with the totals.
     */
    public Map<String, Object> getResult1(Map<String, Object> resultMap, HashMap paraMap,String city,String cityMc) {
        paraMap.put("ywlx", DJLX_DYAQ_YWLX);
        List<LinkedHashMap<String,Object>> bdrList = jcptMapper.getJcptData1(paraMap);
        Map<String,Object> shiMap=new HashMap<>();
        if (StringUtils.isNotBlank(city)) {
            String xtjbCity = getQhjbByQhdm(city);
            if (StringUtils.equals(xtjbCity, "县级")) {
                BigDecimal shiMJ = new BigDecimal(0);
                BigDecimal shiJE = new BigDecimal(0);
                if (CollectionUtils.isNotEmpty(bdrList)) {
                    // Takes SJMJ and SJJE from the first row whose QHMC equals cityMc; if no row
                    // matches, both stay 0.
                    for(Map<String,Object> tempMap:bdrList){
                        //查询县级地区名称
                        if(null!=tempMap.get("QHMC")&&StringUtils.equals(tempMap.get("QHMC").toString(),cityMc)){
                            if(null!=tempMap.get("SJMJ")){
                                shiMJ=new BigDecimal(tempMap.get("SJMJ").toString());
                            }
                            if(null!=tempMap.get("SJJE")){
                                shiJE=new BigDecimal(tempMap.get("SJJE").toString());
                            }
                            break;
                        }
                    }
                    shiMap.put("shiMJ",shiMJ);
                    shiMap.put("shiJE",shiJE);
                    // The totals query reuses the same parameters, so ywlx is still set.
                    bdrList=jcptMapper.getJcptData0(paraMap);
                    BigDecimal zmj=new BigDecimal(0);
                    BigDecimal zje=new BigDecimal(0);
                    if(CollectionUtils.isNotEmpty(bdrList)){
                        // Each non-null SJMJ or SJJE overwrites the earlier one, so the totals
                        // come from the last row that carries them.
                        for(Map<String,Object> tempMap:bdrList){
                            if(null!=tempMap.get("SJMJ")){
                                zmj=new BigDecimal(tempMap.get("SJMJ").toString());
                            }
                            if(null!=tempMap.get("SJJE")){
                                zje=new BigDecimal(tempMap.get("SJJE").toString());
                            }
                        }
                        shiMap.put("ZMJ",zmj);
                        shiMap.put("ZJE",zje);
                        // Ratios are set only for nonzero totals. For example, a county area of 30
                        // over a total of 120 gives shiMJBL 0.2500, at four decimals rounded
                        // half-up.
                        if(zmj.compareTo(new BigDecimal(0))!=0){
                            shiMap.put("shiMJBL",shiMJ.divide(zmj,4, BigDecimal.ROUND_HALF_UP));
                        }
                        if(zje.compareTo(new BigDecimal(0))!=0){
                            shiMap.put("shiJEBL",shiJE.divide(zje,4, BigDecimal.ROUND_HALF_UP));
                        }

                    }
                }
                // If the first query returned no rows, DY is an empty map rather than a list.
                resultMap.put("DY", shiMap);
            }else{
                resultMap.put("DY", bdrList);
            }
        }else{
            resultMap.put("DY", bdrList);
        }
        return resultMap;
    }

    /**
     * Builds TEXT as one list. It holds the ywlx-filtered totals first, then totals without that
     * filter when called from getEchartsParam, then the getJcptData3 rows.
     */
    public Map<String, Object> getResult2(Map<String, Object> resultMap, HashMap paraMap,String city) {
        String properRegionLevel = getQhjbByQhdm(regionQhdm);
        // A province-level deployment with no city clears fdm, so the totals are not limited to
        // one parent code.
        if(StringUtils.equals(properRegionLevel,"省级")&&StringUtils.isBlank(city)){
            paraMap.put("fdm","");
        }
        paraMap.put("djlx", "");
        List<LinkedHashMap<String,Object>> bdrList = jcptMapper.getJcptData0(paraMap);
        List<LinkedHashMap<String,Object>> bdrList2 = jcptMapper.getJcptData3(paraMap);
        // ywlx is added only after the two unfiltered queries have run, so only the third query is
        // limited to these business types.
        paraMap.put("ywlx", DJLX_DYAQ_YWLX);
        List<LinkedHashMap<String,Object>> bdrList1 = jcptMapper.getJcptData0(paraMap);
        bdrList1.addAll(bdrList);
        bdrList1.addAll(bdrList2);
        resultMap.put("TEXT", bdrList1);
        return resultMap;
    }

    public Map<String, Object> getResult3(Map<String, Object> resultMap, HashMap paraMap,String city) {
        String properRegionLevel = getQhjbByQhdm(regionQhdm);
        paraMap.put("djlx", "");
        List<LinkedHashMap<String,Object>> bdrList = jcptMapper.getJcptData1(paraMap);
        // For a city request on a city-level deployment, the first totals row from getJcptData0 is
        // appended after the per-region rows.
        if(StringUtils.isNotBlank(city)&&StringUtils.equals(properRegionLevel,"市级")){
            List<LinkedHashMap<String,Object>> bdrList1 = jcptMapper.getJcptData0(paraMap);
            if(CollectionUtils.isNotEmpty(bdrList1)){
                bdrList.add(bdrList1.get(0));
            }
        }
        resultMap.put("SHIZC", bdrList);
        return resultMap;
    }

    @ResponseBody
    @RequestMapping("/getCityValue")
    public List<Map<String, String>> getChartMap(String year, String month) {
        HashMap map = new HashMap<>(4);
        map.put("year", year);
        if (StringUtils.isNotBlank(month)) {
            // The mapper receives month as a one-element array; with a blank month the key is left
            // out, and the year is not narrowed.
            String[] tjy = {month};
            map.put("month", tjy);
        }
        map.put("tjx", "yjxzq");
        map.put("fdm",regionQhdm);
        return tjBdcbjlMapper.getAllBjlByMap(map);
    }

    @ResponseBody
    @RequestMapping("/getAreaCodeByAreaName")
    public Map<String, String> getAreaCodeByAreaName(String areaName) {
        Map<String, String> resultMap = new HashMap<>();
        List<Map<String, String>> resultList = tjBdcbjlMapper.getAreaCodeByAreaName(areaName);
        // Only the first matching row is returned, and no match yields an empty map;
        // getDjqdmByDjqmc below follows the same rule.
        if (CollectionUtils.isNotEmpty(resultList)) {
            resultMap = resultList.get(0);
        }

        return resultMap;
    }

    @ResponseBody
    @RequestMapping("/getDjqdmByDjqmc")
    public Map<String, String> getDjqdmByDjqmc(String djqmc) {
        Map<String, String> resultMap = new HashMap<>();
        List<Map<String, String>> resultList = tjBdcbjlMapper.getDjqdmByDjqmc(djqmc);
        if (CollectionUtils.isNotEmpty(resultList)) {
            resultMap = resultList.get(0);
        }

        return resultMap;
    }

    @ResponseBody
    @RequestMapping("/getQxbjlByMap")
    public List<Map<String, String>> getQxbjlByMap(String year, String month) {
        HashMap map = new HashMap<>(2);
        map.put("year", year);
        map.put("month", month);
        // The record table depends on whether regionQhdm equals this exact code, and the two
        // endpoints below repeat the same choice.
        if(StringUtils.equals("540100",regionQhdm)){
            map.put("tableName","tj_bdcbjl_lasa");
        }else{
            map.put("tableName","tj_bdcbjl_zhaotong");
        }
        return tjBdcbjlMapper.getQxBjlByMap(map);
    }

    @ResponseBody
    @RequestMapping("/getDjqBjlByMap")
    public List<Map<String, String>> getDjqBjlByMap(String year, String month, String qhdm) {
        HashMap map = new HashMap<>(3);
        map.put("year", year);
        map.put("month", month);
        // The request's qhdm is passed to the mapper under the key qxdm.
        map.put("qxdm", qhdm);
        if(StringUtils.equals("540100",regionQhdm)){
            map.put("tableName","tj_bdcbjl_lasa");
        }else{
            map.put("tableName","tj_bdcbjl_zhaotong");
        }
        return tjBdcbjlMapper.getDjqBjlByMap(map);
    }

    @ResponseBody
    @RequestMapping("/getDjzqBjlByMap")
    public List<Map<String, String>> getDjzqBjlByMap(String year, String month, String djqdm) {
        HashMap map = new HashMap<>(3);
        map.put("year", year);
        map.put("month", month);
        map.put("djqdm", djqdm);
        if(StringUtils.equals("540100",regionQhdm)){
            map.put("tableName","tj_bdcbjl_lasa");
        }else{
            map.put("tableName","tj_bdcbjl_zhaotong");
        }
        return tjBdcbjlMapper.getDjzqBjlByMap(map);
    }

    /**
     * Scans every xt_region row and returns the first whose QHMC contains city without its last
     * character, so the name's final character need not match. It returns an empty map when city
     * is blank or no row matches.
     */
    public HashMap getRegionByQhmc(String city){
        HashMap mapCity=new HashMap();
        if(StringUtils.isNotBlank(city)) {
            mapCity.put("tableName", "xt_region");
            List<Map> yjxzqMap = zdObjectMapper.getAllZd(mapCity);
            if (CollectionUtils.isNotEmpty(yjxzqMap)) {
                for (Map maptemp : yjxzqMap) {
                    if(StringUtils.contains(maptemp.get("QHMC").toString(),city.substring(0,city.length()-1))){
                        mapCity=(HashMap)maptemp;
                        break;
                    }
                }
            }
        }
        return mapCity;
    }

    @ResponseBody
    @RequestMapping("/getEchartsInfoData")
    public List<Map<String, Object>> getEchartsInfoData(String qhmc){
        List<Map<String, Object>> resultList = new ArrayList<>();
        String qhdm = "";
        // A blank name queries with no region code; otherwise the code is first looked up from the
        // name.
        if(StringUtils.isBlank(qhmc)){
            resultList = tjBdcbjlMapper.getEchartsInfoData(null,null);
        }else{
            qhdm = tjBdcbjlMapper.getQhdmByQhmc(qhmc);
            resultList = tjBdcbjlMapper.getEchartsInfoData(null,qhdm);
        }
        List<Map<String, Object>> newMapList = new ArrayList<>();
        // Each row's MC and NUM become name and value strings for the chart.
        for(Map<String, Object> resultMap : resultList){
            String name = resultMap.get("MC").toString();
            String value = resultMap.get("NUM").toString();
            Map<String, Object> map =  new HashMap<>();
            map.put("name", name);
            map.put("value", value);
            newMapList.add(map);
        }
        return newMapList;
    }

}
