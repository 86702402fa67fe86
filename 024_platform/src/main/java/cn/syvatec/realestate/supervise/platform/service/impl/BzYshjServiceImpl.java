/*
 * Serves dashboard statistics for a region code as maps and lists shaped for display.
 * getBzYshjZtxx and getBzYshjBlsx compute totals, percentages, averages and rankings from
 * BzYshjMapper queries. The trend and summary methods either call each HTTP URL that getBzYshjUrls
 * returns for a type code, or read stored JSON strings through getBzJgsjtjFromDJk; when there are
 * several results, they merge them into the first by summing matching values. Several methods
 * first compare qhdm with the configured region.qhdm or the QHDM constant and replace it with an
 * empty string on a match. The only instance state is the mapper and a shared date format that is
 * cloned before each use.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BzYshjMapper;
import cn.syvatec.realestate.supervise.platform.model.TjJrdbzlpj;
import cn.syvatec.realestate.supervise.platform.service.BzYshjService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 营商环境数据实现类
 */
@Service
public class BzYshjServiceImpl implements BzYshjService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BzYshjServiceImpl.class);
    /**
     * Name passed to the failure-count query in getBzYshjZtxx in place of the looked-up name when
     * qhdm equals SBJ_QHDM.
     */
    private static final String SBJ_QHMC = "谯城区（亳州市）";
    /**
     * Name and code of the leading aggregate entry in the mapXx list. QHDM is also the code that
     * switches getBzYshjZtxx to its date-only score query and that several methods blank out.
     */
    private static final String QHMC = "亳州市";
    private static final String QHDM = "341600";
    /**
     * Declared as Object and set in the static block, so it is compared as text through
     * CommonUtil.formatEmptyValue rather than directly against a String.
     */
    private static final Object SBJ_QHDM;

    static {
        SBJ_QHDM = "341602";
    }

    /**
     * Shared by all calls on this service instance. SimpleDateFormat keeps mutable internal state,
     * so getBzYshjZtxx formats with a clone rather than with this object.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
    @Autowired
    private BzYshjMapper bzYshjMapper;

    /**
     * 处理百分比的工具方法
     */
    private double formatPercent(String percent) {
        // Strips every percent sign and scales the number to a fraction, e.g. "85.5%" becomes 85.5
        // and then 0.855. Text that does not parse prints the stack trace and yields 0. A null
        // argument fails here, outside the try.
        percent = percent.replace("%", "");
        double result = 0;
        try {
            result = Double.parseDouble(percent);
            result = result / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats x as a share of y with two decimals and a percent sign, e.g. 17 and 20 give
     * "85.00%". The division is done in double, so a zero y does not throw; it produces NaN or
     * Infinity text instead.
     */
    private String getPercent(double x, double y) {
        return String.format("%.2f", x / y * 100) + "%";
    }

    @Override
    public Map<String, Object> getBzYshjZtxx(String kssj, String jssj, String qhdm, String sfsbj) {
        // The caller's sfsbj is discarded here, so the mapper calls below that take it always
        // receive an empty string.
        sfsbj = "";
        Map<String, Object> resultMap = new HashMap<>();
        /** 好差评及日单办数据*/
        List<TjJrdbzlpj> tjJrdbzlpjs = null;
        // Looked up before the branch because the name is needed both by the district-filtered
        // score query and later by the failure-count query.
        String xqQhmc = bzYshjMapper.getQhmcByQhdm(qhdm);
        // qhdm must not be null, because equals is called on it. A code equal to QHDM uses
        // getJrdbzlpjByBz with only the date range; any other code also passes qhdm and its
        // looked-up name.
        if (qhdm.equals(QHDM)) {
            tjJrdbzlpjs = bzYshjMapper.getJrdbzlpjByBz(kssj, jssj);
        } else {
            tjJrdbzlpjs = bzYshjMapper.getJrdbzlpjByQhdm(kssj, jssj, qhdm, xqQhmc);
        }
        // jrywl is set by the count queries below. jrywlSl sums the new-count field of the score
        // rows.
        int jrywl = 0;
        int jrywlSl = 0;
        List<Map> zhpfs = new ArrayList<>();
        // Each row adds its Xzjrywl count, which must parse as an int, to jrywlSl and yields one
        // trend point made of a score and an MM-dd date.
        for (TjJrdbzlpj tjJrdbzlpj : tjJrdbzlpjs) {
            //好差评
            jrywlSl += Integer.parseInt(tjJrdbzlpj.getXzjrywl());
            Map tempMap = new HashMap<>();
            if (qhdm.equals(QHDM)) {
                // For QHDM the stored score is divided by 4 and rounded to one decimal, e.g.
                // "18.4" gives 4.6. For other codes the value is passed through unchanged.
                tempMap.put("value", Double.parseDouble(String.format("%.1f", Double.parseDouble(tjJrdbzlpj.getZhpf()) / 4)));
            } else {
                tempMap.put("value", tjJrdbzlpj.getZhpf());
            }
            // The clone gives each call its own formatter, so concurrent requests do not share the
            // field's state.
            tempMap.put("date", ((SimpleDateFormat) simpleDateFormat.clone()).format(tjJrdbzlpj.getTjsj()));
            zhpfs.add(tempMap);
        }
        int jrcgywl = 0;
        int dbrzl = 0;
        // This check reads the configured region.qhdm rather than the QHDM constant tested above.
        // In this branch qhdm goes in the fourth argument of the count queries and the failure
        // count gets an empty name; otherwise qhdm is the third argument.
        if (StringUtils.equals(qhdm, AppConfig.getProperty("region.qhdm"))) {
            jrcgywl = bzYshjMapper.getBzJrcgbwlByQhdm(kssj, jssj, "", qhdm, "");
            jrywl = bzYshjMapper.getBzJrbwlByQhdm(kssj, jssj, "", qhdm, "");
            dbrzl = bzYshjMapper.getBzDbrzlByQhdm(kssj, jssj, "");
        } else {
            jrcgywl = bzYshjMapper.getBzJrcgbwlByQhdm(kssj, jssj, qhdm, "", sfsbj);
            jrywl = bzYshjMapper.getBzJrbwlByQhdm(kssj, jssj, qhdm, "", sfsbj);
            // Only the SBJ_QHDM code swaps the looked-up name for SBJ_QHMC before the failure
            // count is queried.
            if (StringUtils.equals(CommonUtil.formatEmptyValue(SBJ_QHDM), qhdm)) {
                xqQhmc = SBJ_QHMC;
            }
            dbrzl = bzYshjMapper.getBzDbrzlByQhdm(kssj, jssj, xqQhmc);
        }
        /** 态势信息-今日业务量、失败业务量*/
        Map ztMap = new HashMap<>();
        Map jrMap = new HashMap<>();
        LOGGER.info("jrcgywl:" + jrcgywl);
        LOGGER.info("jrywl:" + jrywl);
        jrMap.put("value", jrywl);
        String jrcgl = DataUtil.formatPercent(jrcgywl, jrywl);
        LOGGER.info("cgl:" + jrcgl);
        jrMap.put("jrcgl", jrcgl);
        ztMap.put("jrywl", jrMap);
        Map sbMap = new HashMap<>();
        LOGGER.info("dbrzl:" + dbrzl);
        sbMap.put("value", dbrzl);
        String dbcgl =DataUtil.formatPercent(dbrzl, jrywl);
        LOGGER.info("dbcgl:" + dbcgl);
        sbMap.put("cgl", dbcgl);
        ztMap.put("sbywl", sbMap);
        resultMap.put("ztxx", ztMap);
        /** 态势信息-好差评*/
        Map jrzlMap = new HashMap<>();
        jrzlMap.put("zlpfqs", zhpfs);
        jrzlMap.put("bhqls", jrywlSl);
        jrzlMap.put("dbrzl", dbrzl);
        resultMap.put("jrzlpj", jrzlMap);
        /** 分区信息*/
        List<Map> maps = bzYshjMapper.getZhpfByFdm(kssj, jssj, AppConfig.getProperty("region.qhdm"));
        double zhpf = 0.0;
        List<Map> tempMaps = new ArrayList<>();
        for (Map map : maps) {
            Map tempMap = new HashMap<>();
            tempMap.put("name", CommonUtil.formatEmptyValue(map.get("QHMC")));
            tempMap.put("qhdm", CommonUtil.formatEmptyValue(map.get("QHDM")));
            // A null ZHPF counts as 0. DAYS must be present, since its toString is called on the
            // next line.
            double zhpfTemp = Double.parseDouble(map.get("ZHPF") == null ? "0.00" : map.get("ZHPF").toString());
            // The score total becomes a daily mean rounded to one decimal, e.g. ZHPF 93 over DAYS
            // 30 gives 3.1. zhpfTemp is a double, so the division by the long is floating point.
            zhpfTemp = Double.parseDouble(String.format("%.1f", zhpfTemp / Long.parseLong(map.get("DAYS").toString())));
            tempMap.put("value", zhpfTemp);
            tempMaps.add(tempMap);
            zhpf += zhpfTemp;
        }
        // The aggregate entry is put first, and the districts follow in query order.
        List<Map> zhpfMaps = new ArrayList<>();
        Map bzMap = new HashMap<>();
        bzMap.put("name", QHMC);
        bzMap.put("qhdm", QHDM);
        // Its value is the mean of the already rounded district values, to two decimals, e.g. 3.1
        // and 4.2 give 3.65. With no districts, the size check avoids dividing by zero and the
        // value is 0.00.
        if (maps.size() > 0) {
            bzMap.put("value", Double.parseDouble(String.format("%.2f", zhpf / maps.size())));
        } else {
            bzMap.put("value", 0.00);
        }
        zhpfMaps.add(bzMap);
        zhpfMaps.addAll(tempMaps);
        resultMap.put("mapXx", zhpfMaps);
        return resultMap;
    }

    /**
     * Ranks the rows from getBzYshjBlsx by average time per item, highest first, and numbers them
     * from 1.
     */
    @Override
    public List<Map<String, Object>> getBzYshjBlsx(String kssj, String jssj, String qhdm, String sfsbj) {
        sfsbj = "";
        List<Map> tjMaps = null;
        // The configured region code is turned into an empty filter; any other code is passed to
        // the mapper as it is.
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            qhdm = "";
        }
        tjMaps = bzYshjMapper.getBzYshjBlsx(kssj, jssj, qhdm, sfsbj);
        List<Map<String, Object>> tempList = new ArrayList<>();
        for (Map map : tjMaps) {
            // NUM1, NUM2, BLSX and SC must all be present and numeric, and the first three must be
            // integers.
            int num1 = Integer.parseInt(map.get("NUM1").toString());
            int num2 = Integer.parseInt(map.get("NUM2").toString());
            int blsx = Integer.parseInt(map.get("BLSX").toString());
            double sc = Double.parseDouble(map.get("SC").toString());
            // A negative SC is clamped to 0 before averaging, so no average can be negative.
            if (sc < 0) {
                sc = 0;
            }
            String mc = map.get("MC").toString();
            double cxl = 0.00;
            double avagSc = 0.00;
            // Both figures divide by NUM2, so when NUM2 is 0 or less they stay 0.0. Example: NUM1
            // 3, NUM2 8 and SC 45 give cxl 37.5 and an average of 5.6, since 45 / 8 = 5.625.
            if (num2 > 0) {
                cxl = Double.parseDouble(String.format("%.1f", ((double) num1 / (double) num2) * 100));
                avagSc = Double.parseDouble(String.format("%.1f", sc / (double) num2));
            }
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("mc", mc);
            resultMap.put("cxl", cxl);
            resultMap.put("value", avagSc);
            resultMap.put("blsx", blsx);
            tempList.add(resultMap);
        }
        // Sorts by the average in descending order. Collections.sort is stable, so rows with equal
        // averages keep their query order.
        Collections.sort(tempList, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                double value1 = Double.parseDouble(o1.get("value").toString());
                double value2 = Double.parseDouble(o2.get("value").toString());
                return value1 < value2 ? 1 : value1 > value2 ? -1 : 0;
            }
        });
        // code is the 1-based position after sorting. The output renames cxl to num and mc to
        // title.
        int i = 1;
        List<Map<String, Object>> resultList = new ArrayList<>();
        for (Map<String, Object> tempMap : tempList) {
            Map map = new HashMap<>();
            map.put("num", tempMap.get("cxl"));
            map.put("title", tempMap.get("mc"));
            map.put("value", tempMap.get("value"));
            map.put("blsx", tempMap.get("blsx"));
            map.put("code", i++);
            resultList.add(map);
        }
        return resultList;
    }

    /**
     * Fetches the type "1" series from every configured URL and merges them into one list of named
     * series, each with per-date values.
     */
    @Override
    public List<Map> getBzBjltj(String sjwd, String qhdm, String sfsbj) {
        sfsbj = "";
        String str = "";
        List<Map<String, String>> urls;
        // With the configured region code, qhdm is passed as the third argument of getBzYshjUrls;
        // otherwise it is passed as the second. Each returned row must supply URL and QHDM.
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            urls = bzYshjMapper.getBzYshjUrls("1", "", qhdm, sfsbj);
        } else {
            urls = bzYshjMapper.getBzYshjUrls("1", qhdm, "", sfsbj);
        }
        LOGGER.info("办件量Urls：" + urls);
        List<String> results = new ArrayList<>();
        // Each URL has its own try block, so one failing URL does not stop the remaining calls.
        // Responses from the other URLs are still merged.
        for (Map<String, String> url : urls) {
            try {
                LOGGER.info("办件量查询接口地址：" + url.get("URL") + sjwd + "&qxdm=" + url.get("QHDM"));
                // The request address is the URL text, then sjwd appended directly, then the qxdm
                // parameter taken from the row's QHDM.
                String resultStr = HttpClientUtil.sendHttpObjectClient(url.get("URL") + sjwd + "&qxdm=" + url.get("QHDM"), "");
                LOGGER.info("办件量查询接口响应：" + resultStr);
                results.add(resultStr);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        LOGGER.info("办件量查询接口响应汇总：" + JSON.toJSONString(results));
        // With exactly one response its text is used unchanged. With none, str stays empty and an
        // empty list is returned.
        if (results.size() == 1) {
            str = results.get(0);
        } else if (results.size() > 1) {
            // Later responses are folded into the first. The first decides which series appear and
            // how many points each has; series found only in later responses are ignored, and a
            // first-response series with no name match keeps its own values.
            List<Map> tempMaps = new ArrayList<>();
            tempMaps.addAll(JSON.parseArray(results.get(0), Map.class));
            for (int k = 1; k < results.size(); k++) {
                List<Map> maps = JSON.parseArray(results.get(k), Map.class);
                for (int i = 0; i < tempMaps.size(); i++) {
                    /*按名称累加各接口的数据*/
                    Map tempMap = tempMaps.get(i);
                    // The data array is copied through a JSON round trip so it can be read and
                    // updated as a list of maps, then written back after matching.
                    List<Map> tempDatas = JSON.parseArray(JSON.toJSONString(tempMap.get("data")), Map.class);
                    String tempName = CommonUtil.formatEmptyValue(tempMap.get("name"));
                    // The labeled break stops at the first series with the same name, so a name
                    // repeated within one response is added only once.
                    retry:
                    for (Map map : maps) {
                        String name = CommonUtil.formatEmptyValue(map.get("name"));
                        if (StringUtils.equals(tempName, name)) {
                            List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                            // Points are matched by position, not by date. The first response's
                            // series needs at least as many points as the matching later series,
                            // since tempDatas.get(j) is read for each j.
                            for (int j = 0; j < datas.size(); j++) {
                                Map data = datas.get(j);
                                Map tempData = tempDatas.get(j);
                                int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                                int tempValue = Integer.parseInt(CommonUtil.formatEmptyValue(tempData.get("value")));
                                // Summing runs as int, so every value on both sides must parse as
                                // an integer.
                                tempData.put("value", value + tempValue);
                            }
                            break retry;
                        }
                    }
                    tempMaps.get(i).put("data", tempDatas);
                }
            }
            for (Map map : tempMaps) {
                // Only this series is averaged after all responses have been summed, e.g. values
                // 60 and 71 from two responses sum to 131 and end as 65.0.
                if(StringUtils.equals(map.get("name").toString(),"互联网+占比")) {
                    List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                    for(Map dataMap : datas) {
                        int value = Integer.parseInt(dataMap.get("value").toString());
                        // Integer division runs before Math.floor, so the stored value is a
                        // whole-number double, e.g. 7 / 2 gives 3.0. The divisor is the number of
                        // responses.
                        dataMap.put("value", Math.floor(value/results.size()));
                    }
                    map.put("data",datas);
                }
            }
            str = JSON.toJSONString(tempMaps);
        }
        List<Map> maps = new ArrayList<>();
        // Each series' points get their date cut to the text after the fifth character, e.g. a
        // yyyy-MM-dd value keeps MM-dd. Empty dates are left alone, and a shorter non-empty date
        // would throw.
        if (StringUtils.isNotBlank(str)) {
            maps = JSON.parseArray(str, Map.class);
            for (Map map : maps) {
                // The isNotEmpty check skips a series whose data parses to a null or empty array.
                JSONArray dataArray = JSON.parseArray(CommonUtil.formatEmptyValue(map.get("data")));
                if (CollectionUtils.isNotEmpty(dataArray)) {
                    for (int i = 0; i < dataArray.size(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        String date = jsonObject.getString("date");
                        if (StringUtils.isNotEmpty(date)) {
                            jsonObject.put("date", date.substring(5));
                        }
                    }
                }
                // data is replaced with the array whose dates were trimmed, so the returned maps
                // carry the trimmed dates.
                map.put("data", dataArray);
            }
        }
        LOGGER.info("办件量查询结果：" + JSON.toJSONString(maps));
        return maps;
    }

    /**
     * Uses the same merge, averaging and date trimming as getBzBjltj. The JSON strings here are
     * stored results read through getBzJgsjtjFromDJk under the label "办件量" rather than HTTP
     * responses, and sfsbj is not used.
     */
    @Override
    public List<Map> getBzBjltjFromDjk(String sjwd, String qhdm, String sfsbj) {
        String str = "";
        // The configured region code becomes an empty filter before the query.
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            qhdm = "";
        }
        List<String> results = bzYshjMapper.getBzJgsjtjFromDJk("办件量", sjwd, qhdm);
        LOGGER.info("办件量查询结果：" + JSON.toJSONString(results));
        if (results.size() == 1) {
            str = results.get(0);
        } else if (results.size() > 1) {
            List<Map> tempMaps = new ArrayList<>();
            // The first stored row fixes the series and point counts, as the first response does
            // in the HTTP version.
            tempMaps.addAll(JSON.parseArray(results.get(0), Map.class));
            for (int k = 1; k < results.size(); k++) {
                List<Map> maps = JSON.parseArray(results.get(k), Map.class);
                for (int i = 0; i < tempMaps.size(); i++) {
                    /*按名称累加各接口的数据*/
                    Map tempMap = tempMaps.get(i);
                    List<Map> tempDatas = JSON.parseArray(JSON.toJSONString(tempMap.get("data")), Map.class);
                    String tempName = CommonUtil.formatEmptyValue(tempMap.get("name"));
                    retry:
                    for (Map map : maps) {
                        String name = CommonUtil.formatEmptyValue(map.get("name"));
                        if (StringUtils.equals(tempName, name)) {
                            List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                            for (int j = 0; j < datas.size(); j++) {
                                Map data = datas.get(j);
                                Map tempData = tempDatas.get(j);
                                int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                                int tempValue = Integer.parseInt(CommonUtil.formatEmptyValue(tempData.get("value")));
                                tempData.put("value", value + tempValue);
                            }
                            break retry;
                        }
                    }
                    tempMaps.get(i).put("data", tempDatas);
                }
            }
            for (Map map : tempMaps) {
                if(StringUtils.equals(map.get("name").toString(),"互联网+占比")) {
                    List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                    for(Map dataMap : datas) {
                        int value = Integer.parseInt(dataMap.get("value").toString());
                        // Integer division runs before Math.floor, e.g. 7 / 2 gives 3.0. The
                        // divisor is the number of result
                        // rows.
                        dataMap.put("value", Math.floor(value/results.size()));
                    }
                    map.put("data",datas);
                }
            }
            str = JSON.toJSONString(tempMaps);
        }
        List<Map> maps = new ArrayList<>();
        if (StringUtils.isNotBlank(str)) {
            maps = JSON.parseArray(str, Map.class);
            for (Map map : maps) {
                JSONArray dataArray = JSON.parseArray(CommonUtil.formatEmptyValue(map.get("data")));
                if (CollectionUtils.isNotEmpty(dataArray)) {
                    for (int i = 0; i < dataArray.size(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        String date = jsonObject.getString("date");
                        if (StringUtils.isNotEmpty(date)) {
                            jsonObject.put("date", date.substring(5));
                        }
                    }
                }
                map.put("data", dataArray);
            }
        }
        LOGGER.info("办件量查询结果：" + JSON.toJSONString(maps));
        return maps;
    }

    /**
     * Fetches the type "2" results from every configured URL and sums their num fields.
     */
    @Override
    public List<Map> getBzBjhjtj(String sjwd, String qhdm, String sfsbj) {
        sfsbj = "";
        String str = "";
        List<Map<String, String>> urls;
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            urls = bzYshjMapper.getBzYshjUrls("2", "", qhdm, sfsbj);
        } else {
            urls = bzYshjMapper.getBzYshjUrls("2", qhdm, "", sfsbj);
        }
        // A failing URL is logged and skipped, so the merge covers only the responses that came
        // back.
        List<String> results = new ArrayList<>();
        for (Map<String, String> url : urls) {
            try {
                String resultStr = HttpClientUtil.sendHttpObjectClient(url.get("URL") + sjwd + "&qxdm=" + url.get("QHDM"), "");
                results.add(resultStr);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        if (results.size() == 1) {
            str = results.get(0);
        } else if (results.size() > 1) {
            List<Map> tempMaps = new ArrayList<>();
            tempMaps.addAll(JSON.parseArray(results.get(0), Map.class));
            for (int k = 1; k < results.size(); k++) {
                List<Map> maps = JSON.parseArray(results.get(k), Map.class);
                // Entries are matched by position, not by name. The loop runs over the later
                // response's length, so that response must not be longer than the first, and num
                // must parse as an int in both.
                for (int i = 0; i < maps.size(); i++) {
                    int value = Integer.parseInt(maps.get(i).get("num").toString());
                    int tempValue = Integer.parseInt(tempMaps.get(i).get("num").toString());
                    Map tempMap = tempMaps.get(i);
                    tempMap.put("num", value + tempValue);
                }
            }
            str = JSON.toJSONString(tempMaps);
        }
        List<Map> maps = new ArrayList<>();
        if (StringUtils.isNotBlank(str)) {
            // No date trimming is done here; the merged or single response is parsed and returned
            // as it is.
            maps = JSON.parseArray(str, Map.class);
        }
        return maps;
    }

    /**
     * A qhdm equal to the QHDM constant, not the configured region code, becomes an empty filter.
     * The mapper's map is returned as is.
     */
    @Override
    public Map getBzDrfzlZs(String qhdm) {
        if (StringUtils.equals(QHDM, qhdm)) {
            qhdm = "";
        }
        return bzYshjMapper.getBzDrfzlZs(qhdm);
    }

    /**
     * Applies the same QHDM blanking rule as getBzDrfzlZs, for the other mapper query.
     */
    @Override
    public Map getBzDrfzlZm(String qhdm) {
        if (StringUtils.equals(QHDM, qhdm)) {
            qhdm = "";
        }
        return bzYshjMapper.getBzDrfzlZm(qhdm);
    }

    /**
     * Fetches type "4" series from every configured URL and merges them by series name and point
     * position, as getBzBjltj does, but no series is averaged after summing.
     */
    @Override
    public List<Map> getBzCxlqs(String sjwd, String qhdm, String sfsbj) {
        sfsbj = "";
        String str = "";
        List<Map<String, String>> urls;
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            urls = bzYshjMapper.getBzYshjUrls("4", "", qhdm, sfsbj);
        } else {
            urls = bzYshjMapper.getBzYshjUrls("4", qhdm, "", sfsbj);
        }
        LOGGER.info("查询量趋势Urls：" + urls);
        List<String> results = new ArrayList<>();
        for (Map<String, String> url : urls) {
            try {
                String resultStr = HttpClientUtil.sendHttpObjectClient(url.get("URL") + sjwd + "&qxdm=" + url.get("QHDM"), "");
                results.add(resultStr);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        LOGGER.info("查询量趋势接口响应汇总：" + JSON.toJSONString(results));
        // One response passes through as it is, none yields an empty list, and several are summed
        // into the first.
        if (results.size() == 1) {
            str = results.get(0);
        } else if (results.size() > 1) {
            List<Map> tempMaps = new ArrayList<>();
            tempMaps.addAll(JSON.parseArray(results.get(0), Map.class));
            for (int k = 1; k < results.size(); k++) {
                List<Map> maps = JSON.parseArray(results.get(k), Map.class);
                for (int i = 0; i < tempMaps.size(); i++) {
                    /*按名称累加各接口的数据*/
                    Map tempMap = tempMaps.get(i);
                    List<Map> tempDatas = JSON.parseArray(JSON.toJSONString(tempMap.get("data")), Map.class);
                    String tempName = CommonUtil.formatEmptyValue(tempMap.get("name"));
                    retry:
                    for (Map map : maps) {
                        String name = CommonUtil.formatEmptyValue(map.get("name"));
                        if (StringUtils.equals(tempName, name)) {
                            List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                            for (int j = 0; j < datas.size(); j++) {
                                Map data = datas.get(j);
                                Map tempData = tempDatas.get(j);
                                int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                                int tempValue = Integer.parseInt(CommonUtil.formatEmptyValue(tempData.get("value")));
                                tempData.put("value", value + tempValue);
                            }
                            break retry;
                        }
                    }
                    tempMaps.get(i).put("data", tempDatas);
                }
            }
            str = JSON.toJSONString(tempMaps);
        }
        List<Map> maps = new ArrayList<>();
        if (StringUtils.isNotBlank(str)) {
            maps = JSON.parseArray(str, Map.class);
            // Trims each point's date to the text after the fifth character, as the other trend
            // methods do.
            for (Map map : maps) {
                JSONArray dataArray = JSON.parseArray(CommonUtil.formatEmptyValue(map.get("data")));
                if (CollectionUtils.isNotEmpty(dataArray)) {
                    for (int i = 0; i < dataArray.size(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        String date = jsonObject.getString("date");
                        if (StringUtils.isNotEmpty(date)) {
                            jsonObject.put("date", date.substring(5));
                        }
                    }
                }
                map.put("data", dataArray);
            }
        }
        LOGGER.info("查询量查询结果：" + JSON.toJSONString(maps));
        return maps;
    }

    /**
     * Stored-result version of getBzCxlqs, read under the label "查询量". A qhdm matching the
     * configured region code becomes an empty filter, and sfsbj is unused.
     */
    @Override
    public List<Map> getBzCxlqsFromDjk(String sjwd, String qhdm, String sfsbj) {
        String str = "";
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            qhdm = "";
        }
        List<String> results = bzYshjMapper.getBzJgsjtjFromDJk("查询量", sjwd, qhdm);
        LOGGER.info("查询量趋势查询结果：" + JSON.toJSONString(results));
        if (results.size() == 1) {
            str = results.get(0);
        } else if (results.size() > 1) {
            List<Map> tempMaps = new ArrayList<>();
            tempMaps.addAll(JSON.parseArray(results.get(0), Map.class));
            for (int k = 1; k < results.size(); k++) {
                List<Map> maps = JSON.parseArray(results.get(k), Map.class);
                for (int i = 0; i < tempMaps.size(); i++) {
                    /*按名称累加各接口的数据*/
                    Map tempMap = tempMaps.get(i);
                    List<Map> tempDatas = JSON.parseArray(JSON.toJSONString(tempMap.get("data")), Map.class);
                    String tempName = CommonUtil.formatEmptyValue(tempMap.get("name"));
                    retry:
                    for (Map map : maps) {
                        String name = CommonUtil.formatEmptyValue(map.get("name"));
                        if (StringUtils.equals(tempName, name)) {
                            List<Map> datas = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                            for (int j = 0; j < datas.size(); j++) {
                                Map data = datas.get(j);
                                Map tempData = tempDatas.get(j);
                                int value = Integer.parseInt(CommonUtil.formatEmptyValue(data.get("value")));
                                int tempValue = Integer.parseInt(CommonUtil.formatEmptyValue(tempData.get("value")));
                                tempData.put("value", value + tempValue);
                            }
                            break retry;
                        }
                    }
                    tempMaps.get(i).put("data", tempDatas);
                }
            }
            str = JSON.toJSONString(tempMaps);
        }
        List<Map> maps = new ArrayList<>();
        if (StringUtils.isNotBlank(str)) {
            maps = JSON.parseArray(str, Map.class);
            for (Map map : maps) {
                JSONArray dataArray = JSON.parseArray(CommonUtil.formatEmptyValue(map.get("data")));
                if (CollectionUtils.isNotEmpty(dataArray)) {
                    for (int i = 0; i < dataArray.size(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        String date = jsonObject.getString("date");
                        if (StringUtils.isNotEmpty(date)) {
                            jsonObject.put("date", date.substring(5));
                        }
                    }
                }
                map.put("data", dataArray);
            }
        }
        LOGGER.info("查询量查询结果：" + JSON.toJSONString(maps));
        return maps;
    }

    /**
     * Fetches type "3" results, each a list of entries with a count value and a percent, and
     * merges them so that the combined percent is weighted by count.
     */
    @Override
    public List<Map> getBzXxgxqk(String sjwd, String qhdm, String sfsbj) {
        sfsbj = "";
        String str = "";
        List<Map<String, String>> urls;
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            urls = bzYshjMapper.getBzYshjUrls("3", "", qhdm, sfsbj);
        } else {
            urls = bzYshjMapper.getBzYshjUrls("3", qhdm, "", sfsbj);
        }
        List<String> results = new ArrayList<>();
        for (Map<String, String> url : urls) {
            try {
                String resultStr = HttpClientUtil.sendHttpObjectClient(url.get("URL") + sjwd + "&qxdm=" + url.get("QHDM"), "");
                results.add(resultStr);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        // A single response is returned with its percent strings untouched; only the
        // multi-response path recomputes them.
        if (results.size() == 1) {
            str = results.get(0);
        } else if (results.size() > 1) {
            List<Map> tempMaps = new ArrayList<>();
            tempMaps.addAll(JSON.parseArray(results.get(0), Map.class));
            // First, each entry of the first response gets cgsl, the count its percent stands for,
            // e.g. value 200 at "50%" gives 100.0.
            for (Map map : tempMaps) {
                String percent = map.get("percent").toString();
                int value = Integer.parseInt(map.get("value").toString());
                double percentd = formatPercent(percent);
                double cgsl = value * percentd;
                map.put("cgsl", cgsl);
            }
            for (int k = 1; k < results.size(); k++) {
                List<Map> maps = JSON.parseArray(results.get(k), Map.class);
                // A later response is merged only when both lists are non-empty and of equal size.
                // Otherwise it adds nothing to either value or cgsl.
                if (CollectionUtils.isNotEmpty(maps) && CollectionUtils.isNotEmpty(tempMaps)) {
                    if (maps.size() == tempMaps.size()) {
                        // Entries are paired by position, and both counts and cgsl are summed,
                        // e.g. adding value 300 at "80%" to the entry above gives value 500 and
                        // cgsl 340.0.
                        for (int i = 0; i < maps.size(); i++) {
                            int value = Integer.parseInt(CommonUtil.formatEmptyValue(maps.get(i).get("value")));
                            int tempValue = Integer.parseInt(CommonUtil.formatEmptyValue(tempMaps.get(i).get("value")));
                            // An entry without cgsl is treated as having 0.
                            double tempCgsl = Double.parseDouble(tempMaps.get(i).get("cgsl") == null ? "0.00" : CommonUtil.formatEmptyValue(tempMaps.get(i).get("cgsl")));
                            String percent = CommonUtil.formatEmptyValue(maps.get(i).get("percent"));
                            double percentd = formatPercent(percent);
                            double cgsl = value * percentd;
                            Map tempMap = tempMaps.get(i);
                            tempMap.put("value", value + tempValue);
                            tempMap.put("cgsl", cgsl + tempCgsl);
                        }
                    }
                }
                // After the last response, each percent is rebuilt from the summed cgsl and value,
                // and cgsl is removed, so the example ends as "68.00%". The check sits inside the
                // loop but matches only on its final pass.
                if (k == (results.size() - 1)) {
                    for (Map tMap : tempMaps) {
                        double cgsl = Double.parseDouble(CommonUtil.formatEmptyValue(tMap.get("cgsl")));
                        int value = Integer.parseInt(CommonUtil.formatEmptyValue(tMap.get("value")));
                        tMap.put("percent", getPercent(cgsl, value));
                        tMap.remove("cgsl");
                    }
                }
            }
            str = JSON.toJSONString(tempMaps);
        }
        List<Map> maps = new ArrayList<>();
        if (StringUtils.isNotBlank(str)) {
            maps = JSON.parseArray(str, Map.class);
        }
        return maps;
    }

    /**
     * Stored-result version of getBzXxgxqk, read under the label "信息共享情况" with the same
     * count-weighted percent merge. A qhdm matching the configured region code becomes an empty
     * filter.
     */
    @Override
    public List<Map> getBzXxgxqkFromDjk(String sjwd, String qhdm, String sfsbj) {
        String str = "";
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            qhdm = "";
        }
        List<String> results = bzYshjMapper.getBzJgsjtjFromDJk("信息共享情况", sjwd, qhdm);
        LOGGER.info("信息共享情况查询结果：" + JSON.toJSONString(results));
        if (results.size() == 1) {
            str = results.get(0);
        } else if (results.size() > 1) {
            List<Map> tempMaps = new ArrayList<>();
            tempMaps.addAll(JSON.parseArray(results.get(0), Map.class));
            for (Map map : tempMaps) {
                String percent = map.get("percent").toString();
                int value = Integer.parseInt(map.get("value").toString());
                double percentd = formatPercent(percent);
                double cgsl = value * percentd;
                map.put("cgsl", cgsl);
            }
            for (int k = 1; k < results.size(); k++) {
                List<Map> maps = JSON.parseArray(results.get(k), Map.class);
                if (CollectionUtils.isNotEmpty(maps) && CollectionUtils.isNotEmpty(tempMaps)) {
                    if (maps.size() == tempMaps.size()) {
                        for (int i = 0; i < maps.size(); i++) {
                            int value = Integer.parseInt(CommonUtil.formatEmptyValue(maps.get(i).get("value")));
                            int tempValue = Integer.parseInt(CommonUtil.formatEmptyValue(tempMaps.get(i).get("value")));
                            double tempCgsl = Double.parseDouble(tempMaps.get(i).get("cgsl") == null ? "0.00" : CommonUtil.formatEmptyValue(tempMaps.get(i).get("cgsl")));
                            String percent = CommonUtil.formatEmptyValue(maps.get(i).get("percent"));
                            double percentd = formatPercent(percent);
                            double cgsl = value * percentd;
                            Map tempMap = tempMaps.get(i);
                            tempMap.put("value", value + tempValue);
                            tempMap.put("cgsl", cgsl + tempCgsl);
                        }
                    }
                }
                if (k == (results.size() - 1)) {
                    for (Map tMap : tempMaps) {
                        double cgsl = Double.parseDouble(CommonUtil.formatEmptyValue(tMap.get("cgsl")));
                        int value = Integer.parseInt(CommonUtil.formatEmptyValue(tMap.get("value")));
                        tMap.put("percent", getPercent(cgsl, value));
                        tMap.remove("cgsl");
                    }
                }
            }
            str = JSON.toJSONString(tempMaps);
        }
        List<Map> maps = new ArrayList<>();
        if (StringUtils.isNotBlank(str)) {
            maps = JSON.parseArray(str, Map.class);
        }
        return maps;
    }

    /**
     * Fetches type "5" results, each a JSON object holding the arrays zzdjf and zzsf, and sums
     * both arrays across responses.
     */
    @Override
    public Map getBzSftj(String sjwd, String qhdm, String sfsbj) {
        sfsbj = "";
        List<Map<String, String>> urls;
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            urls = bzYshjMapper.getBzYshjUrls("5", "", qhdm, sfsbj);
        } else {
            urls = bzYshjMapper.getBzYshjUrls("5", qhdm, "", sfsbj);
        }
        List<String> results = new ArrayList<>();
        for (Map<String, String> url : urls) {
            try {
                String resultStr = HttpClientUtil.sendHttpObjectClient(url.get("URL") + sjwd + "&qxdm=" + url.get("QHDM"), "");
                results.add(resultStr);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        // With no responses an empty map is returned. With one, the parsed JSONObject is returned
        // and its values are not reformatted.
        Map tempMap = new HashMap<>();
        if (results.size() == 1) {
            tempMap = JSON.parseObject(results.get(0));
        } else if (results.size() > 1) {
            // The first response is copied into tempMap, and its two arrays are parsed into
            // separate lists that collect the sums.
            tempMap.putAll(JSON.parseObject(results.get(0)));
            List<Map> tempZzdjfMaps = JSON.parseArray(tempMap.get("zzdjf").toString(), Map.class);
            List<Map> tempZzsfMaps = JSON.parseArray(tempMap.get("zzsf").toString(), Map.class);
            for (int k = 1; k < results.size(); k++) {
                Map map = JSON.parseObject(results.get(k));
                String zzdjfStr = map.get("zzdjf").toString();
                String zzsfStr = map.get("zzsf").toString();
                List<Map> zzdjfs = JSON.parseArray(zzdjfStr, Map.class);
                List<Map> zzsfs = JSON.parseArray(zzsfStr, Map.class);
                // Values are summed by position as doubles and stored back as two-decimal strings,
                // e.g. 12.5 plus 3.456 gives "15.96". The later array must not be longer than the
                // first.
                for (int i = 0; i < zzdjfs.size(); i++) {
                    double value = Double.parseDouble(zzdjfs.get(i).get("value").toString());
                    double tempValue = Double.parseDouble(tempZzdjfMaps.get(i).get("value").toString());
                    Map tempZzdjfMap = tempZzdjfMaps.get(i);
                    tempZzdjfMap.put("value", String.format("%.2f", value + tempValue));
                }
                for (int i = 0; i < zzsfs.size(); i++) {
                    double value = Double.parseDouble(zzsfs.get(i).get("value").toString());
                    double tempValue = Double.parseDouble(tempZzsfMaps.get(i).get("value").toString());
                    Map tempZzsfMap = tempZzsfMaps.get(i);
                    tempZzsfMap.put("value", String.format("%.2f", value + tempValue));
                }
                // The summed lists replace the raw arrays in tempMap only after the last response,
                // since the lists are parsed copies rather than views of tempMap.
                if (k == (results.size() - 1)) {
                    tempMap.put("zzdjf", tempZzdjfMaps);
                    tempMap.put("zzsf", tempZzsfMaps);
                }
            }
        }
        return tempMap;
    }

    /**
     * Stored-result version of getBzSftj, read under the label "税费统计". A qhdm matching the
     * configured region code becomes an empty filter, and both arrays are summed the same way.
     */
    @Override
    public Map getBzSftjFromDjk(String sjwd, String qhdm, String sfsbj) {
        if (StringUtils.equals(AppConfig.getProperty("region.qhdm"), qhdm)) {
            qhdm = "";
        }
        List<String> results = bzYshjMapper.getBzJgsjtjFromDJk("税费统计", sjwd, qhdm);
        LOGGER.info("税费统计查询结果：" + JSON.toJSONString(results));
        Map tempMap = new HashMap<>();
        if (results.size() == 1) {
            tempMap = JSON.parseObject(results.get(0));
        } else if (results.size() > 1) {
            tempMap.putAll(JSON.parseObject(results.get(0)));
            List<Map> tempZzdjfMaps = JSON.parseArray(tempMap.get("zzdjf").toString(), Map.class);
            List<Map> tempZzsfMaps = JSON.parseArray(tempMap.get("zzsf").toString(), Map.class);
            for (int k = 1; k < results.size(); k++) {
                Map map = JSON.parseObject(results.get(k));
                String zzdjfStr = map.get("zzdjf").toString();
                String zzsfStr = map.get("zzsf").toString();
                List<Map> zzdjfs = JSON.parseArray(zzdjfStr, Map.class);
                List<Map> zzsfs = JSON.parseArray(zzsfStr, Map.class);
                for (int i = 0; i < zzdjfs.size(); i++) {
                    double value = Double.parseDouble(zzdjfs.get(i).get("value").toString());
                    double tempValue = Double.parseDouble(tempZzdjfMaps.get(i).get("value").toString());
                    Map tempZzdjfMap = tempZzdjfMaps.get(i);
                    tempZzdjfMap.put("value", String.format("%.2f", value + tempValue));
                }
                for (int i = 0; i < zzsfs.size(); i++) {
                    double value = Double.parseDouble(zzsfs.get(i).get("value").toString());
                    double tempValue = Double.parseDouble(tempZzsfMaps.get(i).get("value").toString());
                    Map tempZzsfMap = tempZzsfMaps.get(i);
                    tempZzsfMap.put("value", String.format("%.2f", value + tempValue));
                }
                if (k == (results.size() - 1)) {
                    tempMap.put("zzdjf", tempZzdjfMaps);
                    tempMap.put("zzsf", tempZzsfMaps);
                }
            }
        }
        return tempMap;
    }

    /**
     * Applies the same QHDM blanking as getBzDrfzlZs and returns the getBzZsfzl result.
     */
    @Override
    public Map getBzfzlZs(String qhdm) {
        if (StringUtils.equals(QHDM, qhdm)) {
            qhdm = "";
        }
        return bzYshjMapper.getBzZsfzl(qhdm);
    }

    /**
     * Applies the same QHDM blanking as getBzDrfzlZs and returns the getBzZmfzl result.
     */
    @Override
    public Map getBzfzlZm(String qhdm) {
        if (StringUtils.equals(QHDM, qhdm)) {
            qhdm = "";
        }
        return bzYshjMapper.getBzZmfzl(qhdm);
    }

    /**
     * Lists the rows from getBzQybjscZydj called with the fixed arguments "200" and null, after
     * blanking qhdm when it equals QHDM.
     */
    @Override
    public List<Map<String, Object>> getBzQybjsc(String kssj, String jssj, String qhdm) {
        if (StringUtils.equals(QHDM, qhdm)) {
            qhdm = "";
        }
        List<Map<String, Object>> list = bzYshjMapper.getBzQybjscZydj(kssj, jssj, qhdm, "200", null);
        BigDecimal b = new BigDecimal(60);
        // Each row is changed in place. QLRMC is replaced by its AESDecryptUtil.decrypt result,
        // and BLSC, which must be present and numeric, is multiplied by 60 as a BigDecimal, e.g.
        // 1.5 becomes 90.0.
        for (Map<String, Object> flag : list) {
            flag.put("QLRMC", AESDecryptUtil.decrypt(CommonUtil.formatEmptyValue(flag.get("QLRMC"))));
            BigDecimal bigDecimal = new BigDecimal(flag.get("BLSC").toString());
            flag.put("BLSC", bigDecimal.multiply(b));
        }
        return list;
    }
}
