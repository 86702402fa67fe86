/*
 * Serves county-level statistics for one fixed city region to the front end as JSON. Each handler
 * builds a parameter map keyed by ParamMapKeyEnum names, always filling in the city's region code
 * and, for most handlers, the "市级" system level. It passes that map to a statistics service or
 * mapper and reshapes the rows into the lists or maps the page expects. getBdcdyTJ sums area
 * values per unit type, and setChinaName turns its type keys into display names. getDyzxTj and
 * getDyHzTj share the same mortgage statistics service. getBjzlTj issues one query per district.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.JgIndexYanchengMapper;
import cn.syvatec.realestate.supervise.platform.model.BdcdyMJ;
import cn.syvatec.realestate.supervise.platform.service.TjBdcDyaqService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;
import cn.syvatec.realestate.supervise.platform.utils.ConstantsYancheng;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.TjlxEnum;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/JgYcIndex")
public class JgYanChengController extends QueryBaseController {
    @Autowired
    private TjBdcbjlService tjBdcbjlService;
    @Autowired
    private TjBdcDyaqService tjBdcDyaqService;

    /**
     * City region code sent as the FDM parameter by every handler here; it is public, so other
     * classes can read it.
     */
    public static final String regionQhdm_yc = "320900";
    private static final String xtjb_city = "市级";
    private static final String xtjb_pronvice = "省级";
    private static final String xzqMc_yc = "盐城市";

    /**
     * getDyzxTj reads this instance field as its statistic type, because it takes no tjlx request
     * parameter; in getDyHzTj the parameter of the same name hides it.
     */
    String tjlx = "qxdmAndDybdclx";

    @Autowired
    private TjBdcdyService tjBdcdyService;

    @Autowired
    private JgIndexYanchengMapper jgIndexYanchengMapper;

    private static final Logger LOGGER = LoggerFactory.getLogger(JgYanChengController.class);

    /**
     * 绑定抵押数量统计
     */
    @RequestMapping("getDyHzTj")
    @ResponseBody
    public Object getDyHzTj(String xzq, String xtjb, String kssj, String jssj,String tjlx) {
        // The incoming xzq argument is overwritten, so the query always runs for the city region
        // code, whatever the caller sends.
        xzq = regionQhdm_yc;//盐城的区划代码
        List<Map<String, Map>> resultList = null;
        Map<String, Object> param = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        // A date bound goes into the map only when it is non-blank, so leaving out kssj or jssj
        // leaves that side of the range open.
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        // Only the QXDMANDDYBDCLX statistic type is served; any other tjlx leaves resultList null,
        // and null is what the response carries.
        if (TjlxEnum.QXDMANDDYBDCLX.getTjlxName().equals(tjlx)) {
            resultList = tjBdcDyaqService.getBdcDyaqDataByTjlxMap(param);
        }
        return resultList;
    }

    /**
     * 权籍调查成果动态统计，根据登记数据指定相应字段的取值类型需做修改
     */
    @RequestMapping("getBdcdyTJ")
    @ResponseBody
    public Object getBdcdyTJ(String kssj, String jssj, String xzq, String bdclx, String xtjb, String xzqMc) {
        // Starts each of the six unit-type keys at "0", so every type appears in the response even
        // when the service returns nothing for it.
        HashMap<String, Object> exceedingMap = new HashMap<String, Object>() {{
            put("TD", "0");//宗地
            put("TDFW", "0");//宗地-房屋
            put("ZJJZW", "0");//宗地-建筑物
            put("TDSL", "0");//土地所有权
            put("HY", "0");//海域
            put("HYFW", "0");//海域-房屋
        }};
        List<Map<String, Object>> resultLists = new ArrayList<>();
        Map<String, Object> param = new HashMap<>(7);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (StringUtils.isNotBlank(xzq)) {
            param.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        if (StringUtils.isNotBlank(bdclx)) {
            param.put(ParamMapKeyEnum.BDCLX.getParamKeyName(), bdclx);
        }
        // Region name, level and code are fixed to the city values, whatever arguments arrive;
        // only the dates, xzq and bdclx come from the request.
        param.put(ParamMapKeyEnum.XZQMC.getParamKeyName(), xzqMc_yc);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb_city);
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), regionQhdm_yc);
        List<Map<String, Object>> resultData = tjBdcdyService.getBdcdyRwzlTjByMap(param);
        LOGGER.info("返回的接口值" + resultData);
        //对返回数据的类型统计，并将JSONString转为对象，完成累加，并反写exceedingMap中，返回到前台页面前再转化成resultLists集合
        Set<Map.Entry<String, Object>> exceedingSet = exceedingMap.entrySet();
        // For each unit type, scans every returned row for a column with the same key and adds up
        // the MJ area parsed from its JSON text.
        for (Map.Entry<String, Object> exceedingData : exceedingSet) {
            String bdclxKey = exceedingData.getKey();
            BigDecimal countTj = new BigDecimal("0");
            if (CollectionUtils.isNotEmpty(resultData)) {
                for (int i = 0; i < resultData.size(); i++) {
                    Set<String> oneData = resultData.get(i).keySet();
                    if (!oneData.isEmpty()) {
                        for (String key : oneData) {//根据关键字取值，范围现实-转成BigDecimal累加-再转成String保存
                            if (StringUtils.equals(key, bdclxKey)) {
                                String valueData = "";
                                if(null != resultData.get(i).get(key)){
                                    valueData = resultData.get(i).get(key).toString(); 
                                    //防止返回值脏数据个如：[]
                                    if(StringUtils.isNotBlank(valueData) && valueData.length() != 2){
                                        BdcdyMJ BM = JSONObject.parseObject(valueData,BdcdyMJ.class);
                                        // BigDecimal keeps the sum exact: two TD rows with MJ 1.5
                                        // and 2 give a TD total of 3.5.
                                        BigDecimal bignum1 = new BigDecimal(BM.getMJ());
                                        countTj = countTj.add(bignum1);
                                    } 
                                    LOGGER.info("应该不赋值数据为0");
                                }
                            }
                        }
                    }
                }
            }
            // Replacing the value of a key that already exists is not a structural change, so
            // writing back during the entrySet loop does not disturb the iteration.
            exceedingMap.put(bdclxKey, countTj);
        }
        //将累加后的Map集合重写赋值为前端可迭代的集合，并名key,value修改保存，防止前端使用时不考虑BigDecimal的存在
        Set<Map.Entry<String, Object>> newExceedingSet = exceedingMap.entrySet();
        // Each type becomes a {TOTAL, TYPE_NAME} map with the total as a string. Output order
        // follows HashMap iteration, not the order the keys were inserted.
        for (Map.Entry<String, Object> newexceedingData : newExceedingSet) {
            Map<String, Object> newResultMap = new HashMap<>();
            newResultMap.put("TOTAL", newexceedingData.getValue().toString());
            newResultMap.put("TYPE_NAME", setChinaName(newexceedingData.getKey()));
            resultLists.add(newResultMap);
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("data", resultLists);
        return resultMap;
    }

    /**
     * 根据返回的bdclx，转为汉字
     */
    public String setChinaName(String field) {
        // Scans the BDCDYTJ_TYPYE mapping for a matching key and returns its value. A field with
        // no match gives an empty string.
        String chinaName = "";
        Set<Map.Entry<String, String>> fields = ConstantsYancheng.BDCDYTJ_TYPYE.entrySet();
        for (Map.Entry<String, String> fieldData : fields) {
            if (StringUtils.equals(field, fieldData.getKey())) {
                chinaName = fieldData.getValue();
            }
        }
        return chinaName;
    }

    /**
     * 一枚证星级的抵押查询信息
     */
    @RequestMapping("getDyzxTj")
    @ResponseBody
    public Object getDyzxTj(String kssj, String jssj, String Maptype) {
        List<Map<String, Map>> resultList = null;
        Map<String, Object> param = new HashMap<>(4);
        // The region code and the city level are fixed here; only the optional date bounds come
        // from the request.
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), regionQhdm_yc);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb_city);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (TjlxEnum.QXDMANDDYBDCLX.getTjlxName().equals(tjlx)) {
            resultList = tjBdcDyaqService.getBdcDyaqDataByTjlxMap(param);
        }
        List<Map<String, String>> newData = new ArrayList<>();
        // From each row, takes the district name from the TITLE sub-map's MC. It takes the DYSL
        // and ZXDYSL counts from the sub-map keyed by the Maptype request parameter.
        for (Map<String, Map> oneData : resultList) {
            Map<String, String> newMapData = new HashMap<>();
            HashMap<String, String> qhmcData = (HashMap<String, String>) oneData.get("TITLE");
            newMapData.put("QHMC", qhmcData.get("MC"));//区县名称
            HashMap<String, String> tjData = (HashMap<String, String>) oneData.get(Maptype);
            newMapData.put("DYSL", tjData.get("DYSL"));
            newMapData.put("ZXDYSL", tjData.get("ZXDYSL"));
            newData.add(newMapData);
        }
        Map<String, Object> dataResultMap = new HashMap<>();
        // Wraps the rows with code "0", an empty msg and a count equal to the number of rows.
        dataResultMap.put("code", "0");
        dataResultMap.put("msg", "");
        dataResultMap.put("count", newData.size());
        dataResultMap.put("data", newData);
        return dataResultMap;
    }

    /**
     * 根据登记类型不同【转移登记，初始登记，转移登记后抵押，等】
     */
    @RequestMapping("getBjzlTj")
    @ResponseBody
    public Object getBjzlTj(String xzq, String kssj, String jssj) {
        List<Map<String, String>> newData = new ArrayList<>();
        // Runs one count query per district that the mapper lists, so the output has one entry per
        // listed district, in the mapper's order.
        List<Map<String, String>> ycQhmc = jgIndexYanchengMapper.getQhmcByYancheng();
        for (Map<String, String> qhmcMap : ycQhmc) {
            Map<String, Object> tjx = new HashMap<>(4);
            tjx.put(ParamMapKeyEnum.FDM.getParamKeyName(), regionQhdm_yc);
            tjx.put("qxdm", qhmcMap.get("QHDM"));//区县地区码
            tjx.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb_city);
            // The date range is applied only when both bounds are present; if either one is blank,
            // the district is counted over all dates.
            if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
                tjx.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
                tjx.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
            }
            HashMap<String, String> qhdmBjl = new HashMap<>();
            List<Map<String, String>> oldData = tjBdcbjlService.getDjlxBjlByMap(tjx);
            Integer tj = 0;
            for (Map<String, String> bljxx : oldData) {
                // Sums the BJL column across the district's rows, with a null counted as 0; a
                // non-numeric BJL makes parseInt throw.
                tj += Integer.parseInt(bljxx.get("BJL") == null ? "0" : bljxx.get("BJL"));
            }
            qhdmBjl.put("value", String.valueOf(tj) == null ? "0" : String.valueOf(tj));
            // Each entry is a {value, name} pair: the summed count as a string and the district
            // name.
            qhdmBjl.put("name", qhmcMap.get("QHMC"));
            newData.add(qhdmBjl);
        }
        return newData;
    }

    public static void main(String[] args) {
        String a = "{}";
        System.out.println(a == "{ }");
    }
}
