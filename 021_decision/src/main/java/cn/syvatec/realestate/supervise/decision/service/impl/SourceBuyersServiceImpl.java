/*
 * Prepares data for buyer statistics charts. cxzzResult drops rows whose ZGGFSL is empty or "0"
 * and fills the remaining rows with per-age-band buyer counts taken from one age query. The two
 * count methods turn per-region totals into [target, source] name/value pairs, headed by the
 * looked-up region name. getRegionInfo loads all region rows, and getXzq nests them into a tree
 * below a starting code by matching each row's FDM to its parent's QHDM.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.config.Constant;
import cn.syvatec.realestate.supervise.decision.dao.SourceBuyersMapper;
import cn.syvatec.realestate.supervise.decision.service.SourceBuyersService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:一手房购房人数据请求类
 **/
@Service
public class SourceBuyersServiceImpl implements SourceBuyersService {

    @Autowired
    private SourceBuyersMapper sourceBuyersMapper;

    /**
     * @功能描述 组装query返回数据格式
     */
    @Override
    public List<Map<String, String>> cxzzResult(List<Map<String, String>> oldResult, String xzqdm, String djsj){
        // Only non-blank filters go into the map, so a blank region or year leaves that condition
        // out of the age query.
        Map<String, String> param = new HashMap<>();
        /**
         * 所在区域查询
         */
        if(null !=xzqdm && StringUtils.isNotBlank(xzqdm)){
            param.put("yjxzq", xzqdm);
        }
        /**
         * 时间查询 年
         */
        if(null!= djsj && StringUtils.isNotBlank(djsj)){
            param.put("djsj", djsj);
        }

        // Fetched once; each age row is matched to result rows by QHDM and read through its AGE
        // and ZRS fields.
        List<Map<String, String>> ageResult = sourceBuyersMapper.getAllResultBuyHouseByGgAge(param);

        for (int i = 0; i < oldResult.size(); i++) {
            String qhdm = oldResult.get(i).get("QHDM");
            Object zfgfslobject = oldResult.get(i).get("ZGGFSL");
            // A missing ZGGFSL stays null, so such a row is removed.
            // A missing, "0" or blank value removes the row.
            String zfgfsl = zfgfslobject == null ? null : String.valueOf(zfgfslobject);
            /**
             * 如果总购房套数为0，去除该行
             */
            if(null == zfgfsl || StringUtils.isBlank(zfgfsl) || "0".equals(zfgfsl) ){
                // Stepping i back makes the loop re-read index i, which now holds the row after
                // the removed one. For example, removing row 0 sets i to -1, and the increment
                // brings it back to 0.
                oldResult.remove(i--);
            }else{
                if (null != qhdm && StringUtils.isNotBlank(qhdm)) {
                    // Every age row is scanned for each kept row. When two age rows share a QHDM
                    // and AGE, the later one's count overwrites the earlier one.
                    for (int j = 0; j < ageResult.size(); j++) {
                        if (qhdm.equals(ageResult.get(j).get("QHDM"))) {
                            /*
                             * 按年龄分段，取出区划代码等于age中区划代码的value
                             */
                            Object ob = ageResult.get(j).get("AGE");
                            /*
                             * 20-29段
                             */
                            if("20".equals(String.valueOf(ob))){
                                Object twoAgeBuy =ageResult.get(j).get("ZRS");
                                oldResult.get(i).put("TwoBuy", String.valueOf(twoAgeBuy));
                            }else if("30".equals(String.valueOf(ob))){
                                Object threeAgeBuy = ageResult.get(j).get("ZRS");
                                oldResult.get(i).put("ThreeBuy", String.valueOf(threeAgeBuy));
                            }else if("40".equals(String.valueOf(ob))){
                                Object fourAgeBuy = ageResult.get(j).get("ZRS");
                                oldResult.get(i).put("FourBuy", String.valueOf(fourAgeBuy));
                            }else if("50".equals(String.valueOf(ob))){
                                Object fiveAgeBuy = ageResult.get(j).get("ZRS");
                                oldResult.get(i).put("FiveBuy", String.valueOf(fiveAgeBuy));
                            }else{
                                Object otherAgeBuy= ageResult.get(j).get("ZRS");
                                // Any other AGE, including null, lands here, and ZRS must parse as
                                // an int. Each later match replaces the OtherBuy value.
                                int otherAgeTotal = Integer.parseInt(otherAgeBuy.toString()) ;
                                oldResult.get(i).put("OtherBuy", String.valueOf(otherAgeTotal));
                            }

                        }
                    }
                }
            }

        }

        return oldResult;
    }

    /**
     * @功能描述 计算各市来源购房人
     */
    @Override
    public List<List<Object>> countSourceFromProvince(Map<String, String> map) {
        List<Map<String, String>> queryList;
        List<List<Map<String,String>>> result = new ArrayList<>();
        Map<String,String> purProvince = new HashMap<>(3);
        /**
         * @功能描述获取区域名称
         */
        Map<String,String> region = sourceBuyersMapper.getXzq(map);

        if(Constant.CITY_LEVEL.equals(region.get("QHJB"))) {
            // For a city-level region, the qhdm value is copied into xzq on the caller's own map
            // before the count query uses it.
            map.put("xzq",map.get("qhdm"));
        }

        // The same map is the first element of every pair, so changing it changes all pairs.
        purProvince.put("name",region.get("QHMC"));
        queryList = sourceBuyersMapper.countSourceFromProvince(map);
        for (Map<String, String> temp : queryList) {
            List<Map<String,String>> data = new ArrayList<>();
            Map<String,String> sourceProvince = new HashMap<>(5);
            // Rows with no source name are skipped and add no pair.
            if(temp.get("QHMC")==null || StringUtils.isBlank(temp.get("QHMC"))){
                continue;
            }else{
                sourceProvince.put("name",temp.get("QHMC"));
                sourceProvince.put("value",temp.get("TOTAL"));

                data.add(purProvince);
                data.add(sourceProvince);
                result.add(data);
            }
        }

        List<Object> list = new ArrayList<>();
        // Result shape: a single list of [region name, pairs]. For example, region A with source B
        // totalling 5 gives [["A", [[{name:A}, {name:B, value:5}]]]].
        list.add(region.get("QHMC"));
        list.add(result);

        List<List<Object>> resultList = new ArrayList<>();
        resultList.add(list);
        return resultList;
    }


    /**
     * @功能描述 计算各市来源购房人
     */
    @Override
    public List<List<Object>> countSourceFromCity(Map<String, String> map) {
        // Unlike countSourceFromProvince, the counts are queried before the region lookup, and xzq
        // is not remapped for city-level regions.
        List<Map<String, String>> queryList = sourceBuyersMapper.countSourceFromCity(map);
        List<List<Map<String,String>>> result = new ArrayList<>();
        Map<String,String> purProvince = new HashMap<>(3);
        /**
         * @功能描述获取区域名称
         */
        Map<String,String> region = sourceBuyersMapper.getXzq(map);

        purProvince.put("name",region.get("QHMC"));
        for (Map<String, String> temp : queryList) {
            List<Map<String,String>> data = new ArrayList<>();
            Map<String,String> sourceProvince = new HashMap<>(5);
            if(temp.get("QHMC")==null || StringUtils.isBlank(temp.get("QHMC"))){
                continue;
            }else{
                sourceProvince.put("name",temp.get("QHMC"));
                sourceProvince.put("value",temp.get("TOTAL"));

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

    /**
     * @功能描述 查询出所有区划信息
     *
     */
    @Override
    public Map<String,Object> getRegionInfo(Map<String,String> map){
        /*
         * @功能描述 查询所有区划代码、区划名称、区划级别、所属父区划代码
         */
        List<Map<String,Object>> queryData = sourceBuyersMapper.getRegionInfo(map);
        // The xzq entry is the tree's root code; if it is null, getXzq throws on its first row.
        return getXzq(map.get("xzq"),queryData);
    }

    /**
     * @功能描述 封装区划数据
     * @param data 结果集
     */
    public Map<String,Object> getXzq(String xzqdm , List<Map<String,Object>> data){
        // Holds the matched row's code fields plus a "list" of child subtrees.
        Map<String, Object> resultMap = new HashMap<>(12);
        List<Map<String,Object>> result = new  ArrayList<>();
        for (Map<String, Object> map : data) {
            if (xzqdm.equals(map.get("QHDM"))) {
                resultMap.put("QHDM", map.get("QHDM"));
                resultMap.put("QHMC", map.get("QHMC"));
                resultMap.put("QHJB", map.get("QHJB"));
                resultMap.put("GEOCORDX", map.get("GEOCORDX"));
                resultMap.put("GEOCORDY", map.get("GEOCORDY"));
            }
            if (xzqdm.equals(map.get("FDM"))) {

                // Recurses depth first into each child, so the parent links must not form a loop
                // or the recursion never ends. A null QHDM on a child row throws here.
                Map<String, Object> temp = getXzq(map.get("QHDM").toString(),data);
                result.add(temp);
            }
            // Re-put on every pass with the same list; an empty data list leaves resultMap with no
            // keys at all.
            resultMap.put("list",result);
        }
        return resultMap;
    }

}
