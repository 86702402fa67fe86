/*
 * Builds statistics and monitoring data for supervision screens from two sources: the injected
 * TjDjjdQueryMapper, and JSON POSTs to outside interfaces whose addresses and token URLs come from
 * per-region XML config. Mapper-backed methods turn yyyy-MM-dd strings into Date bounds, run a
 * query and reshape each row into small nested maps such as TITLE→{MC} and YWBL/BJL/JCL→{SL}.
 * Interface-backed methods pick a region code, fetch an access token, call doPost and convert the
 * reply the same way. They return an empty list when the config entry is absent, the body is not
 * JSON or the code is not the string "1". Every HTTP call goes through one static pooled client,
 * set up from two holder classes when this class is initialized.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.TjDjjdQueryMapper;
import cn.syvatec.realestate.supervise.platform.service.TjDjjdQueryService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TjDjjdQueryServiceImpil implements TjDjjdQueryService {

    private static final Logger LOGGER = LoggerFactory.getLogger(TjDjjdQueryServiceImpil.class);
    /**
     * Milliseconds in 24 hours (86,400,000), used by getBlsxDate as the "about to expire" window.
     */
    private static final int ONEDAY = 24 * 60 * 60 * 1000;

    @Autowired
    private TjDjjdQueryMapper tjDjjdQueryMapper;

    /**
     * Counts per named item for one region. The shape of the result is fixed by the loop below:
     * each row {SL, MC} becomes {YWBL:{SL}, TITLE:{MC}}, in mapper order. An empty query result
     * gives an empty list.
     */
    @Override
    public List getYwblTj(String kssj, String jssj, String selectCity) {

        Map map = new HashMap();
        map.put("kssj", StringUtils.isBlank(kssj) ? null : dateFormat(kssj));
        map.put("jssj", StringUtils.isBlank(jssj) ? null : dateFormat(jssj));
        // Only a single region code is passed on; for "A,B" split gives length 2, so qhdm becomes
        // "" and the region filter is left to the mapper's handling of an empty string.
        if(StringUtils.isNotBlank(selectCity)&&selectCity.split(",").length==1){
            map.put("qhdm", selectCity);
        }else{
            map.put("qhdm", "");
        }
        List<Map> list = tjDjjdQueryMapper.getYwblTj(map);
        List resultList = new ArrayList();
        Map mapJg = null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()){
            Map row = (Map)iterator.next();
            // A new map is needed for every row; reusing one would make all entries in resultList
            // share the last row's values.
            map = new HashMap();
            mapJg = new HashMap();
            map.put("SL", row.get("SL"));
            mapJg.put("YWBL", map);
            map = new HashMap();
            map.put("MC", row.get("MC"));
            mapJg.put("TITLE", map);
            resultList.add(mapJg);
        }

        return resultList;
    }

    /**
     * Same reshaping as getYwblTj, but the region value goes in as qhmc and is passed whole, comma
     * lists included.
     */
    @Override
    public List getYwblDetail(String kssj, String jssj, String selectCity) {

        Map map = new HashMap();
        map.put("kssj", StringUtils.isBlank(kssj) ? null : dateFormat(kssj));
        map.put("jssj", StringUtils.isBlank(jssj) ? null : dateFormat(jssj));
        if(StringUtils.isNotBlank(selectCity)){
            map.put("qhmc", selectCity);
        }else{
            map.put("qhmc", "");
        }
        List<Map> list = tjDjjdQueryMapper.getYwblDetail(map);
        List resultList = new ArrayList();
        Map mapJg = null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()){
            Map row = (Map)iterator.next();
            map = new HashMap();
            mapJg = new HashMap();
            map.put("SL", row.get("SL"));
            mapJg.put("YWBL", map);
            map = new HashMap();
            map.put("MC", row.get("MC"));
            mapJg.put("TITLE", map);
            resultList.add(mapJg);
        }

        return resultList;
    }

    /**
     * One row per district from getAllQxmc, each holding TITLE plus four count maps under TH, GQ,
     * CQ and SC. The four mapper lists are read once and then scanned per district, so the work
     * grows with districts times rows.
     */
    @Override
    public List getRwzl(String kssj, String jssj, String selectCity) {
        Map map = new HashMap();
        map.put("kssj", StringUtils.isBlank(kssj) ? null : dateFormat(kssj));
        map.put("jssj", StringUtils.isBlank(jssj) ? null : dateFormat(jssj));
        // Only the time bounds are sent; the four count queries get no region filter here and are
        // matched to districts by QHDM in dealRwzl.
        List<Map> list1 = tjDjjdQueryMapper.getThSl(map);
        List<Map> list2 = tjDjjdQueryMapper.getGqSl(map);
        List<Map> list3 = tjDjjdQueryMapper.getCqbjl(map);
        List<Map> list4 = tjDjjdQueryMapper.getScbjl(map);
        Map mapJg = null;

        List list = new ArrayList();
        List<Map<String, String>> qxs = tjDjjdQueryMapper.getAllQxmc();
        for (Map<String, String> qx: qxs) {
            map = new HashMap();
            mapJg = new HashMap();
            map.put("MC",qx.get("QHMC"));
            mapJg.put("TITLE",map);
            // The order of these calls only affects insertion order; each fills its own key and
            // defaults it to {SL:0} when the district has no row in that list.
            dealRwzl(map,mapJg,qx,list1,"TH");
            dealRwzl(map,mapJg,qx,list2,"GQ");
            dealRwzl(map,mapJg,qx,list3,"CQ");
            dealRwzl(map,mapJg,qx,list4,"SC");
            list.add(mapJg);
        }

        return list;
    }

    /**
     * Like getYwblTj but the count goes under BJL, and selectCity is passed unchanged, so null,
     * blank or comma lists all reach the mapper as given.
     */
    @Override
    public List getBjlTj(String kssj, String jssj, String selectCity) {

        Map map = new HashMap();
        map.put("kssj", StringUtils.isBlank(kssj) ? null : dateFormat(kssj));
        map.put("jssj", StringUtils.isBlank(jssj) ? null : dateFormat(jssj));
        map.put("qhdm",selectCity);
        List<Map> list = tjDjjdQueryMapper.getBjlTj(map);
        List resultList = new ArrayList();
        Map mapJg = null;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()){
            Map row = (Map)iterator.next();
            map = new HashMap();
            mapJg = new HashMap();
            map.put("SL", row.get("SL"));
            mapJg.put("BJL", map);
            map = new HashMap();
            map.put("MC", row.get("MC"));
            mapJg.put("TITLE", map);
            resultList.add(mapJg);
        }

        return resultList;
    }

    /**
     * Returns the mapper rows as they are, without reshaping. Besides the time bounds and qhdm,
     * the query gets the constant NT_TZW_SXT as qtqh and the fixed code "320602" as ccq.
     */
    @Override
    public List getBjlTjDc(String kssj, String jssj, String selectCity) {

        Map map = new HashMap();
        map.put("kssj", StringUtils.isBlank(kssj) ? null : dateFormat(kssj));
        map.put("jssj", StringUtils.isBlank(jssj) ? null : dateFormat(jssj));
        map.put("qhdm",selectCity);
        map.put("qtqh", Constants.NT_TZW_SXT);
        map.put("ccq", "320602");
        return tjDjjdQueryMapper.getBjlTjDc(map);
    }

    /**
     * Per-department call counts taken from the external interface named by the bmjkdz config
     * entry. Each returned item is kept only if its bmmc matches a DM in the department
     * dictionary, and then becomes {TITLE:{MC}, JCL:{SL from dycs}}.
     */
    @Override
    public List getBmjc(String kssj, String jssj, String selectCity) {
        List list = new ArrayList();
        //未选择或选择多个区划时使用本级区划
        if (StringUtils.isBlank(selectCity) || selectCity.split(",").length > 1) {
            selectCity = AppConfig.getProperty("region.qhdm");
        }
        // A null config or a missing bmjkdz key skips the whole call and returns an empty list.
        Map<String, String> config = XmlUtil.getConfig(selectCity);
        if (config != null && null != config.get("bmjkdz")) {
            // The token config entry holds a URL; getToken POSTs to it and may return null, and
            // the null would then be sent as "access_token=null".
            String token = getToken(config.get("token"));
            String jkdz = config.get("bmjkdz");
            Map map = new HashMap();
            // The dates are not parsed here: "2" plus " 00:00:00" is sent as text, so the
            // interface gets whatever format the caller passed.
            map.put("qssj", StringUtils.isBlank(kssj) ? null : kssj + " 00:00:00");
            map.put("jssj", StringUtils.isBlank(jssj) ? null : jssj + " 00:00:00");
            // An empty list is sent for bmmc, unlike getBmjcDetail, which sends one code.
            map.put("bmmc", new ArrayList<>());
            LOGGER.info("接口地址：" + jkdz);
            LOGGER.info("部门调用接口监测查询参数：" + JSON.toJSONString(map));
            String result = doPost(jkdz + "?access_token=" + token, new HashMap<>(), JSON.toJSONString(map));
            LOGGER.info("部门调用接口监测返回结果：" + result);
            Map detailMap = null;
            Map mapJg = null;
            List<Map<String, String>> bmmcs = tjDjjdQueryMapper.getAllBmmc();
            // PublicUtil.isJson screens the body first; an HTTP error never reaches this point
            // because doPost throws for statuses outside 200–207.
            if (PublicUtil.isJson(result)) {
                Map resultMap = JSON.parseObject(result);
                // The comparison uses String.equals, so only a code that fastjson parses as the
                // string "1" passes.
                if (resultMap != null && resultMap.get("code") != null && "1".equals(resultMap.get("code"))) {
                    Object o = resultMap.get("data");
                    List<Object> data = (List<Object>) o;
                    for (Object item : data) {
                        mapJg = new HashMap();
                        detailMap = new HashMap();
                        Map bmmcInfo = (Map) item;
                        // Items are matched to the dictionary by comparing DM with the item's
                        // bmmc; unmatched items are dropped, and each matching dictionary entry
                        // adds its own row.
                        for(Map bmmcDict:bmmcs){
                            if(bmmcDict.get("DM").equals(bmmcInfo.get("bmmc"))){
                                detailMap.put("MC", bmmcDict.get("MC"));
                                mapJg.put("TITLE",detailMap);
                                detailMap = new HashMap();
                                detailMap.put("SL", bmmcInfo.get("dycs"));
                                mapJg.put("JCL",detailMap);
                                list.add(mapJg);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Per-interface call counts for one department. The department name is turned into its code,
     * and only the details array of the first element of data is read, each entry giving
     * {TITLE:{MC from jkmc}, JCL:{SL from jkdycs}}.
     */
    @Override
    public List getBmjcDetail(String kssj, String jssj, String bmmc, String selectCity) {
        List list = new ArrayList();
        //未选择或选择多个区划时使用本级区划
        if (StringUtils.isBlank(selectCity) || selectCity.split(",").length > 1) {
            selectCity = AppConfig.getProperty("region.qhdm");
        }
        Map<String, String> config = XmlUtil.getConfig(selectCity);
        if (config != null && null != config.get("bmjkdz")) {
            String token = getToken(config.get("token"));
            String jkdz = config.get("bmjkdz");
            Map map = new HashMap();
            map.put("qssj", StringUtils.isBlank(kssj) ? null : kssj + " 00:00:00");
            map.put("jssj", StringUtils.isBlank(jssj) ? null : jssj + " 00:00:00");
            String bmBm = tjDjjdQueryMapper.getBmbmByBmmc(bmmc);
            // The code is wrapped in brackets as one string such as "[X]", so the request carries
            // a text value, not a JSON array.
            map.put("bmmc", "["+bmBm+"]");
            LOGGER.info("接口地址：" + jkdz);
            LOGGER.info("部门调用接口监测详情查询参数：" + JSON.toJSONString(map));
            String result = doPost(jkdz + "?access_token=" + token, new HashMap<>(), JSON.toJSONString(map));
            LOGGER.info("部门调用接口监测详情查询返回结果：" + result);
            Map detailMap = null;
            Map mapJg = null;
            if (PublicUtil.isJson(result)) {
                Map resultMap = JSON.parseObject(result);
                if (resultMap != null && resultMap.get("code") != null && "1".equals(resultMap.get("code"))) {
                    Object o = resultMap.get("data");
                    List<Object> data = (List<Object>) o;
                    // An empty data array yields an empty list; further elements after the first
                    // are ignored.
                    if (data.size() > 0) {
                        Map res = (Map) data.get(0);
                        List list1 = (List) res.get("details");
                        for (Object item : list1) {
                            mapJg = new HashMap();
                            Map con = (Map) item;
                            detailMap = new HashMap();
                            detailMap.put("MC", con.get("jkmc"));
                            mapJg.put("TITLE",detailMap);
                            detailMap = new HashMap();
                            detailMap.put("SL", con.get("jkdycs"));
                            mapJg.put("JCL",detailMap);
                            list.add(mapJg);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Online versus offline business counts from the xsxxdz interface. Here data is an object, not
     * an array, and the result is always two rows, online then offline, each {BJL:{SL from count},
     * TITLE:{MC}}.
     */
    @Override
    public List getJgywTj(String kssj, String jssj, String bmmc, String selectCity) {
        List list = new ArrayList();
        //未选择或选择多个区划时使用本级区划
        if (StringUtils.isBlank(selectCity) || selectCity.split(",").length > 1) {
            selectCity = AppConfig.getProperty("region.qhdm");
        }
        Map<String, String> config = XmlUtil.getConfig(selectCity);
        if (config != null && null != config.get("xsxxdz")) {
            String token = getToken(config.get("token"));
            String jkdz = config.get("xsxxdz");
            Map map = new HashMap();
            map.put("qssj", StringUtils.isBlank(kssj) ? null : kssj + " 00:00:00");
            map.put("jssj", StringUtils.isBlank(jssj) ? null : jssj + " 00:00:00");
            LOGGER.info("接口地址：" + jkdz);
            LOGGER.info("部门调用监管业务查询参数：" + JSON.toJSONString(map));
            String result = doPost(jkdz + "?access_token=" + token, new HashMap<>(), JSON.toJSONString(map));
            LOGGER.info("部门调用监管业务返回结果：" + result);
            Map detailMap = null;
            Map mapJg = null;
            if (PublicUtil.isJson(result)) {
                Map resultMap = JSON.parseObject(result);
                if (resultMap != null && resultMap.get("code") != null && "1".equals(resultMap.get("code"))) {
                    Map data = (Map) resultMap.get("data");
                    if (data.size() > 0) {
                        detailMap = new HashMap();
                        mapJg = new HashMap();
                        // Both xsyw and xxyw are read without null checks, so a reply with a
                        // non-empty data object missing either key throws at the count lookup.
                        Map xsyw = (Map) data.get("xsyw");
                        detailMap.put("SL", xsyw.get("count"));
                        mapJg.put("BJL",detailMap);
                        detailMap = new HashMap();
                        detailMap.put("MC", "线上业务");
                        mapJg.put("TITLE",detailMap);
                        list.add(mapJg);

                        detailMap = new HashMap();
                        mapJg = new HashMap();
                        Map xxyw = (Map) data.get("xxyw");
                        detailMap.put("SL", xxyw.get("count"));
                        mapJg.put("BJL",detailMap);
                        detailMap = new HashMap();
                        detailMap.put("MC", "线下业务");
                        mapJg.put("TITLE",detailMap);
                        list.add(mapJg);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Per-process counts from the cyywdz interface: each element of the data array becomes
     * {TITLE:{MC from lcmc}, BJL:{SL from sl}}, in reply order.
     */
    @Override
    public List getLcTj(String kssj, String jssj, String bmmc, String selectCity) {
        List list = new ArrayList();
        //未选择或选择多个区划时使用本级区划
        if (StringUtils.isBlank(selectCity) || selectCity.split(",").length > 1) {
            selectCity = AppConfig.getProperty("region.qhdm");
        }
        Map<String, String> config = XmlUtil.getConfig(selectCity);
        if (config != null && null != config.get("cyywdz")) {
            String token = getToken(config.get("token"));
            String jkdz = config.get("cyywdz");
            Map map = new HashMap();
            map.put("qssj", StringUtils.isBlank(kssj) ? null : kssj + " 00:00:00");
            map.put("jssj", StringUtils.isBlank(jssj) ? null : jssj + " 00:00:00");
            LOGGER.info("接口地址：" + jkdz);
            LOGGER.info("部门调用流程统计查询参数：" + JSON.toJSONString(map));
            String result = doPost(jkdz + "?access_token=" + token, new HashMap<>(), JSON.toJSONString(map));
            LOGGER.info("部门调用流程统计返回结果：" + result);
            Map detailMap = null;
            Map mapJg = null;
            if (PublicUtil.isJson(result)) {
                Map resultMap = JSON.parseObject(result);
                if (resultMap != null && resultMap.get("code") != null && "1".equals(resultMap.get("code"))) {
                    // data is cast to List here, while getJgywTj casts it to Map; each interface's
                    // reply shape is fixed by these casts.
                    List data = (List) resultMap.get("data");
                    if (data.size() > 0) {
                        for (Object item : data) {
                            mapJg = new HashMap();
                            Map con = (Map) item;
                            detailMap = new HashMap();
                            detailMap.put("MC", con.get("lcmc"));
                            mapJg.put("TITLE", detailMap);
                            detailMap = new HashMap();
                            detailMap.put("SL", con.get("sl"));
                            mapJg.put("BJL",detailMap);
                            list.add(mapJg);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Detail rows for the given region value, returned straight from the mapper; unlike getYwblTj,
     * a comma list is passed whole as qhdm.
     */
    @Override
    public List<Map> getYwblDetailByQhdm(String kssj, String jssj,String selectCity) {
        Map map = new HashMap();
        map.put("kssj", StringUtils.isBlank(kssj) ? null : dateFormat(kssj));
        map.put("jssj", StringUtils.isBlank(jssj) ? null : dateFormat(jssj));
        if(StringUtils.isNotBlank(selectCity)){
            map.put("qhdm", selectCity);
        }else{
            map.put("qhdm", "");
        }
        return tjDjjdQueryMapper.getYwblDetailByQhdm(map);
    }

    @Override
    public List<String> getYwblDjlxs(){
        return tjDjjdQueryMapper.getYwblDjlxs();
    }

    /**
     * The region value goes to the mapper under the key selectCity, unchanged and possibly null.
     */
    @Override
    public List<String> getAllYwblqhmcs(String selectCity){
        Map map = new HashMap();
        map.put("selectCity",selectCity);
        return tjDjjdQueryMapper.getAllYwblqhmcs(map);
    }

    /**
     * Deadline status for a case accepted at slsj with time limit blsx, finished at bjsj or still
     * open when bjsj is null. Returns null when slsj or blsx is null. Otherwise the mapper gives
     * the deadline date and the label is chosen by the time left.
     */
    @Override
    public String getBlsxDate(Object slsj, Object bjsj,Object blsx) {
        if(null!=slsj&&null!=blsx){
            // A copy is made because the setHours calls below would otherwise change the caller's
            // Date.
            Date slsjDate = new Date(((Date)slsj).getTime());
            boolean sfbj = false;
            Date bjsjDate = null;

            // An open case is measured against the current time, and only an open case can get the
            // "即将超期" label.
            if(null==bjsj){
                bjsjDate = new Date();
            }else{
                sfbj = true;
                bjsjDate = (Date)bjsj;
            }

            // When the mapper reports date type "2" for the acceptance day, the start is moved to
            // 23:59:59 of that day, which in turn sets the deadline's time of day below.
            String dateType = tjDjjdQueryMapper.getDateType(slsjDate);
            if(StringUtils.equals("2", dateType)){
                slsjDate.setHours(23);
                slsjDate.setMinutes(59);
                slsjDate.setSeconds(59);
            }
            Date blsxDate = tjDjjdQueryMapper.getBlsxDate(slsjDate,blsx);
            // The deadline keeps the date from the mapper but takes the start's time of day, so a
            // case accepted at 14:30 is due at 14:30 on the deadline date.
            blsxDate.setHours(slsjDate.getHours());
            blsxDate.setMinutes(slsjDate.getMinutes());
            blsxDate.setSeconds(slsjDate.getSeconds());
            // Example for an open case: with the deadline 10 hours after now, the difference is
            // 36,000,000 ms, which is not negative but less than ONEDAY, so "即将超期" is returned; a
            // finished case only ever gets "已超期" or "未超期".
            if( (blsxDate.getTime()-bjsjDate.getTime())<0){
                return "已超期";
            }else if(!sfbj&&(blsxDate.getTime()-bjsjDate.getTime())<ONEDAY){
                return "即将超期";
            }else{
                return "未超期";
            }
        }

        return null;
    }

    @Override
    public List<Map<String, Object>> getDjjg(String qhdm) {
        return tjDjjdQueryMapper.getDjjg(qhdm);
    }

    /**
     * Adds a QLRMC entry to each row, in place, joining the names of all linked parties with
     * commas. Rows without an INTERNAL_NO, or whose query returns nothing, get an empty value.
     */
    @Override
    public void dealDjxmQlrxx(List<Map<String, Object>> data) {
        if(CollectionUtils.isNotEmpty(data)){
            for(Map<String, Object> djxm : data){
                StringBuilder qlrmc = new StringBuilder();
                List<Map> baQlrList = null;
                // Only a non-blank INTERNAL_NO triggers the lookup; otherwise baQlrList stays null
                // and the loop below is skipped.
                String internalNo = CommonUtil.formatEmptyValue(djxm.get("INTERNAL_NO"));
                if(StringUtils.isNotBlank(internalNo)){
                    Map paramMap = new HashMap();
                    paramMap.put("internalNo",internalNo);
                    baQlrList = tjDjjdQueryMapper.getDjxmQlrxx(paramMap);
                }
                if(CollectionUtils.isNotEmpty(baQlrList)){
                    for(Map qlrxx:baQlrList){
                        String qlrmcTemp = CommonUtil.formatEmptyValue(qlrxx.get("QLRMC"));
                        if(StringUtils.isNotBlank(qlrmcTemp)){
                            // The comma goes before every name except the first, and blank names
                            // are skipped, so names "A", "", "B" give "A,B".
                            if(StringUtils.isNotBlank(qlrmc)){
                                qlrmc.append(",").append(qlrmcTemp);
                            }else{
                                qlrmc.append(qlrmcTemp);
                            }
                        }
                    }
                }
                // The value stored is the StringBuilder itself, not a String.
                djxm.put("QLRMC",qlrmc);
            }
        }
    }

    /**
     * Attachment tree for one case: finds the case's region, gets a token, posts {head:{token},
     * data:{slbh}} to the hqwjml address and turns each top-level entry of the reply into a node
     * via getList. A head code other than "0000" returns an empty list.
     */
    @Override
    public Object getFjList(String internalNo) {

        // The region code is read from QXDM in the row found for this case; the config for that
        // code then supplies every address used below.
        Map<String, Object> map = tjDjjdQueryMapper.getQhdmByInternalNo(internalNo);
        String qhdm = CommonUtil.formatEmptyValue(map.get("QXDM"));
        Map<String, String> config = XmlUtil.getZtConfig(qhdm);
        String qhdms = AppConfig.getProperty("zhaotong.local.djxt.qhdms");
        String token = "";
        // The choice of token service is a substring test on the raw property text, so any qhdm
        // that appears inside that text uses the first token service.
        if(qhdms.contains(qhdm)){
            // 获取token
            token = getZtDjToken(config.get("token"));
        }else{
            token = getZtQtDjToken(config.get("token"));
        }

        String jkdz = config.get("hqwjml");
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        head.put("token", token);
        data.put("slbh", internalNo);
        param.put("head", head);
        param.put("data", data);
        LOGGER.info("昭通获取附件列表开始,参数："+JSON.toJSONString(data));
        String result = doPost(jkdz, new HashMap<>(), JSON.toJSONString(param));
        LOGGER.info("昭通获取附件列表结束,结果："+result);
        JSONObject resultObject = JSONObject.parseObject(result);
        JSONObject reshead = resultObject.getJSONObject("head");
        // The success code is compared as text, so a numeric 0000 in the reply formats to a value
        // that must still equal "0000" to pass.
        if(StringUtils.equals("0000", CommonUtil.formatEmptyValue(reshead.get("code")))){
            JSONArray resdata = resultObject.getJSONArray("data");
            List list = new ArrayList<>();
            if(resdata.size()>0){
                Iterator iterator = resdata.iterator();
                while (iterator.hasNext()){
                    Map<String,Object> tmp = (Map<String,Object>)iterator.next();
                    // getList appends to the list it is given and returns that same list, so the
                    // reassignment keeps one list across all entries.
                    list = getList(tmp,list,qhdm);
                }
            }
            return list;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * File address for one attachment id: same token choice as getFjList, posts {head:{token},
     * data:{clwybs}} to hqwjdz and, on head code "0000", returns the reply's data object with its
     * fjdz rewritten. Any other code returns an empty map.
     */
    @Override
    public Object getFjdz(String wjwybs,String qhdm) {
        Map<String, String> config = XmlUtil.getZtConfig(qhdm);
        String qhdms = AppConfig.getProperty("zhaotong.local.djxt.qhdms");
        String token = "";
        if(qhdms.contains(qhdm)){
            // 获取token
            token = getZtDjToken(config.get("token"));
        }else{
            token = getZtQtDjToken(config.get("token"));
        }

        String wjjkdz = config.get("hqwjdz");
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> head = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        head.put("token",token);
        data.put("clwybs",wjwybs);
        param.put("head", head);
        param.put("data", data);
        LOGGER.info("昭通获取附件结果,参数："+JSON.toJSONString(data));
        String result = doPost(wjjkdz, new HashMap<>(), JSON.toJSONString(param));
        LOGGER.info("昭通获取附件结果,结果："+result);
        JSONObject resultObject = JSONObject.parseObject(result);
        JSONObject resHead = resultObject.getJSONObject("head");
        if (StringUtils.equals("0000", CommonUtil.formatEmptyValue(resHead.get("code")))) {
            JSONObject resData = resultObject.getJSONObject("data");
            String fjdz = CommonUtil.formatEmptyValue(resData.get("fjdz"));
            // String.replaceAll treats the yfjip value as a regular expression, so every match in
            // fjdz is replaced by thwfjip; the rewritten address is put back into the same data
            // object that is returned.
            resData.put("fjdz",fjdz.replaceAll(config.get("yfjip"),config.get("thwfjip")));
            return resData;
        }else{
            return new HashMap<>();
        }
    }

    /**
     * Adds one node {title, id, wjlx, qhdm} for an attachment entry to the given list and returns
     * that list. When the entry's fjxx is a non-empty List, each child is turned into a node the
     * same way, recursively, and the results are stored under children. The node's qhdm comes from
     * the entry itself; the qhdm argument is only handed down.
     */
    private List getList(Map<String, Object> tmp, List list, String qhdm) {
        Map map = new HashMap<>();
        map.put("title",tmp.get("wjmc"));
        map.put("id",tmp.get("wjwybs"));
        map.put("wjlx",tmp.get("wjlx"));
        map.put("qhdm",tmp.get("qhdm"));
        list.add(map);
        // The instanceof test also covers a missing fjxx, so leaf entries get no children key at
        // all, rather than an empty one.
        if(tmp.get("fjxx") instanceof List){
            List list1 = (List)tmp.get("fjxx");
            if(list1.size()>0){
                List list2 = new ArrayList<>();
                Iterator iterator = list1.iterator();
                while (iterator.hasNext()){
                    Map childMap = (Map)iterator.next();
                    list2 = getList(childMap,list2,qhdm);
                }
                map.put("children",list2);
            }
        }
        return list;
    }

    /**
     * Requests an access token by POSTing an empty body to the given URL and reading access_token
     * from the JSON reply; returns null when the reply is not JSON.
     */
    private String getToken(String url){
        LOGGER.info("获取token开始");
        String result = doPost(url, new HashMap<>(), "");
        LOGGER.info("获取token结束");
        if (PublicUtil.isJson(result)) {
            Map resultMap = JSON.parseObject(result);
            return CommonUtil.formatEmptyValue(resultMap.get("access_token"));
    }
        return null;
    }

    /**
     * Token for the region codes named in the local-system property: posts {requestcode:"",
     * requestseq:"", data:{userid}} and reads data.token from the reply. A JSON reply without a
     * data object fails at the cast-and-get with a NullPointerException.
     */
    private String getZtDjToken(String url){
        String userid = AppConfig.getProperty("zhaotong.local.userid");
        Map map = new HashMap<>();
        Map data = new HashMap<>();
        data.put("userid",userid);
        map.put("requestcode","");
        map.put("requestseq","");
        map.put("data",data);
        LOGGER.info("获取token开始");
        String result = doPost(url, new HashMap<>(), JSON.toJSONString(map));
        LOGGER.info("获取token结束");
        if (PublicUtil.isJson(result)) {
            Map resultMap = JSON.parseObject(result);
            Object object = resultMap.get("data");
            return CommonUtil.formatEmptyValue(((Map)object).get("token"));
        }
        return null;
    }

    /**
     * Token for all other region codes: posts {head:{}, data:{user, password}}, with both values
     * taken from application properties, and reads data.token from the JSON reply.
     */
    private String getZtQtDjToken(String url){
        String user = AppConfig.getProperty("zhaotong.qt.user");
        String password = AppConfig.getProperty("zhaotong.qt.password");
        Map map = new HashMap<>();
        Map data = new HashMap<>();
        data.put("user",user);
        data.put("password",password);
        map.put("head",new HashMap());
        map.put("data",data);
        LOGGER.info("获取token开始");
        String result = doPost(url, new HashMap<>(), JSON.toJSONString(map));
        LOGGER.info("获取token结束");
        if (PublicUtil.isJson(result)) {
            Map resultMap = JSON.parseObject(result);
            Object object = resultMap.get("data");
            return CommonUtil.formatEmptyValue(((Map)object).get("token"));
        }
        return null;
    }

    /**
     * Fills mapJg under zlMc with {SL} for the district qx, taken from the row of list1 whose QHDM
     * equals the district's QHDM. If several rows match, the last one wins; if none match, {SL:0}
     * is stored.
     */
    private void dealRwzl(Map map, Map mapJg, Map<String, String> qx, List<Map> list1, String zlMc) {
        // Reassigning the parameter means the caller's TITLE map is never changed by this method.
        map = new HashMap();
        for(Map row:list1){
            // QHDM is formatted to text before comparing, so a numeric code from the query still
            // matches the district's string code.
            if(StringUtils.equals(CommonUtil.formatEmptyValue(row.get("QHDM")),qx.get("QHDM"))){
                map = new HashMap();
                // The count is parsed with Integer.parseInt, so an SL that isn't plain integer
                // text throws NumberFormatException and aborts getRwzl.
                map.put("SL",Integer.parseInt(CommonUtil.formatEmptyValue(row.get("SL"))));
                mapJg.put(zlMc,map);
            }
        }
        // Presence is checked by key, so a match found above, even with SL 0, is never overwritten
        // by the default.
        if(!mapJg.keySet().contains(zlMc)){
            map = new HashMap();
            map.put("SL",0);
            mapJg.put(zlMc,map);
        }
    }

    /**
     * Parses yyyy-MM-dd text into a Date at midnight. A string that does not parse prints its
     * stack trace and yields null, which callers send to the mapper like a blank bound.
     */
    private Date dateFormat(String sj){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            return dateFormat.parse(sj);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * CloseableHttpClient对象已实现连接池，此处使用单例模式保存
     */
    private static CloseableHttpClient httpClient= HttpClients
            .custom()
            .setConnectionManager(ConnectionManagerHolder.cm) // 设置连接池管理
            .setDefaultRequestConfig(RequestConfigHolder.requestConfig) // 设置请求配置
            .setMaxConnPerRoute(100) // 设置每个路由的最大连接数
            .setMaxConnTotal(200) // 设置最大连接数
            .build();


    /**
     * Sends params as a UTF-8 JSON body through the shared static client, whose connection manager
     * and request settings come from the two holder classes below. Returns the body text for
     * statuses 200–207 and throws RuntimeException otherwise. IOExceptions are wrapped in
     * RuntimeException, so no caller in this class sees a checked exception.
     */
    public static String doPost(String url, Map<String, String> headers, String params) {
        HttpPost httpPost = new HttpPost(url);
        String data = null;
        try {
            // An empty string, as getToken passes, gives a zero-length JSON body rather than no
            // entity.
            StringEntity stringEntity = new StringEntity(params, Consts.UTF_8);
            stringEntity.setContentType(ContentType.APPLICATION_JSON.getMimeType());
            httpPost.setEntity(stringEntity);
            addHeaders(httpPost, headers);
            CloseableHttpResponse response = httpClient.execute(httpPost);
            // The status is checked before the body is read, so an error reply's body is never
            // returned.
            checkResponseStatusCode(response);
            data = getJsonStr(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on success and failure alike, handing the connection back to the pool.
            httpPost.releaseConnection();
        }
        return data;
    }

    /**
     * Builds the single connection pool once, as the static httpClient field is initialized; a
     * failure here is rethrown unchecked and makes class initialization fail.
     */
    private static class ConnectionManagerHolder {
        public static final PoolingHttpClientConnectionManager cm;

        static {
            try {
                SSLContext ctx = SSLContext.getInstance("TLS");
                // Null arguments make the context use the JVM's default key managers, trust
                // managers and random source.
                ctx.init(null, null, null);
                SSLConnectionSocketFactory socketFactory =
                        new SSLConnectionSocketFactory(ctx);
                Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder
                        .<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.INSTANCE)
                        .register("https", socketFactory)
                        .build();
                cm = new PoolingHttpClientConnectionManager(
                        socketFactoryRegistry);
                // Pooled connections idle for more than 2000 ms are checked before being reused.
                cm.setValidateAfterInactivity(2000);
                //设置整个连接池最大连接数
                cm.setMaxTotal(100);
                //连接每个路由的最大连接数
                cm.setDefaultMaxPerRoute(200);
            } catch (KeyManagementException ex) {
                throw new RuntimeException(ex);
            } catch (NoSuchAlgorithmException ex) {
                throw new RuntimeException(ex);
            }

        }
    }

    /**
     * Request defaults shared by every call: strict cookie handling, expect-continue, NTLM then
     * DIGEST for targets, BASIC for proxies, a 20 s connect timeout, a 10 s read timeout and a 10
     * s wait for a pooled connection.
     */
    private static class RequestConfigHolder {
        public static final RequestConfig requestConfig;

        static {
            requestConfig = RequestConfig.custom()
                    .setCookieSpec(CookieSpecs.STANDARD_STRICT)
                    .setExpectContinueEnabled(Boolean.TRUE)
                    .setTargetPreferredAuthSchemes(
                            Arrays.asList(AuthSchemes.NTLM,
                                    AuthSchemes.DIGEST))
                    .setProxyPreferredAuthSchemes(Arrays.asList(AuthSchemes.BASIC))
                    .setSocketTimeout(10000).setConnectTimeout(20000)
                    .setConnectionRequestTimeout(10000).build();
        }

    }

    /**
     * 检查httpClient请求返回状态码
     *
     * @param response httpClient response
     */
    private static void checkResponseStatusCode(CloseableHttpResponse response) {
        int statusCode = response.getStatusLine().getStatusCode();

        // Accepts 200 through 207 inclusive; redirects and all error statuses fall through to the
        // exception.
        if (statusCode >= 200 && statusCode <= 207) {
            return;
        }
        throw new RuntimeException("Http 请求失败,状态码：" + statusCode);
    }

    /**
     * HttpResponse 读取服务返回 JSON 字符串
     *
     * @param httpResponse httpResponse
     * @return JSON 字符串
     */
    public static String getJsonStr(HttpResponse httpResponse) {
        // Reads the whole entity as UTF-8 text and then consumes it so the connection can be
        // reused. An IOException is rethrown with its message only, so the original exception
        // isn't kept as the cause.
        String resp = "";
        HttpEntity entity = httpResponse.getEntity();
        try {
            resp = EntityUtils.toString(entity, "UTF-8");
            EntityUtils.consume(entity);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
        return resp;
    }



    /**
     * 设置请求heard头信息
     * @param request
     * @param headers
     */
    private static void addHeaders(HttpRequestBase request, Map<String, String> headers) {
        // Every call in this class passes a new empty map, so in practice no extra headers are
        // added; a null map is also skipped.
        if(MapUtils.isNotEmpty(headers)){
            for(Map.Entry<String, String> head:headers.entrySet()){
                request.addHeader(head.getKey(), head.getValue());
            }
        }
    }
}
