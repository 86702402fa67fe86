/*
 * Serves JSON to a dashboard that reports on how regional real-estate registration systems connect
 * to and report into a central platform. Endpoints take one of two paths. Some forward the
 * caller's cookies and a few parameters to remote statistics services whose URLs come from
 * AppConfig, then reshape the JSON reply. Others run LdzmNewMapper queries and combine the
 * returned rows. The detail variants list the child regions of the configured region.qhdm through
 * getQxByFdm and match each per-region row list to them by region name, producing one map per
 * region. Non-endpoint helpers derive disconnected and abnormal access-point counts and names,
 * percentage strings, the date lists used by the consecutive-day calculations, and weekend or
 * holiday checks.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.LdzmNewMapper;
import cn.syvatec.realestate.supervise.platform.model.Pjdfqk;
import cn.syvatec.realestate.supervise.platform.model.Rzjl;
import cn.syvatec.realestate.supervise.platform.model.ldzm.Jrrzpj;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/LdzmNew")
public class LdzmNewController {

    private static final Logger LOGGER = LoggerFactory.getLogger(LdzmNewController.class);

    /**
     * The remote service URLs in these fields are read once, when the controller instance is
     * built, because they are final field initializers. A configuration change after startup is
     * therefore not seen by this instance.
     */
    private final String jrzlUrl = AppConfig.getProperty("server.jrzl.url");

    private final String jrzlXqUrl = AppConfig.getProperty("server.jrzlXq.url");

    private final String jrjsxUrl = AppConfig.getProperty("server.jrjsx.url");

    private final String jrqsdfqkDbUrl = AppConfig.getProperty("server.jrqsdfqkDbUrl.url");

    private final String jrqsdfqkZldfUrl = AppConfig.getProperty("server.jrqsdfqkZldfUrl.url");

    private final String jrdgkUrl = AppConfig.getProperty("server.jrdgkUrl.url");

    private final String gxjkdylUrl = AppConfig.getProperty("exchange.gxjkdylUrl.url");

    /**
     * Passed to getRunDate together with today's yyyyMMdd date. The resulting day count is the
     * divisor for the AVGSL averages in getJrzlData and getJrzlXqData.
     */
    private final String serviceRunTime = AppConfig.getProperty("supersive.run.time");

    /**
     * Used only to count Rzjl records: every record in getJrzlData, or records matching a probe
     * entity in getJrzlXqData.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Every other database query in this controller goes through this mapper, including region
     * lists, counts and calendar lookups.
     */
    @Autowired
    private LdzmNewMapper ldzmNewMapper;

    /**
     * 全省住房接口接入概况
     * @return
     */
    @GetMapping(value = "/getJrzlData")
    @ResponseBody
    public Object getJrzlData(HttpServletRequest request) {
        // The result holds ZSL from the remote reply plus AVGSL and ZJRBWL, which are computed
        // locally. All three are strings. When the reply is blank, or the call throws IOException,
        // the map is returned empty.
        Map<String, String> resultMap = new HashMap<>();
        Map<String, String> serviceParam = new HashMap<>();
        serviceParam.put("paramqhdm", "");

        // 请求header
        Cookie[] cookies = request.getCookies();

        try {
            // The request's own cookies are forwarded, so the remote service receives the same
            // session cookies as this request.
            String data = HttpClientUtil.sendHttpClient(jrzlUrl, serviceParam, cookies);
            if (StringUtils.isNotBlank(data)) {
                // count(Rzjl.class) has no filter, so ZJRBWL is the total number of Rzjl rows over
                // all time, not just today's.
                int ZJRBWL = entityMapper.count(Rzjl.class);//累计接入
                // The reply must be a JSON object. A reply that is a JSON array fails this cast
                // with ClassCastException, which the IOException handler below does not catch.
                Map map = (Map) JSON.parse(data);
                // A missing ZSL becomes "0" rather than the string "null".
                resultMap.put("ZSL", map.get("ZSL") == null ? "0" : map.get("ZSL").toString());

                // Day count between serviceRunTime and today, as worked out by the mapper query.
                int rumTimeDate=ldzmNewMapper.getRunDate(serviceRunTime,DateUtil.getDateFormat(new Date(), "yyyyMMdd"));
                // ZJRBWL/rumTimeDate is already integer division, so the result is truncated
                // before Math.floor sees it. For example, 1000 records over 7 days gives 142. A
                // day count of zero throws ArithmeticException, which is not caught here.
                Integer avgData= (int) Math.floor(ZJRBWL/rumTimeDate);

                resultMap.put("AVGSL",avgData.toString());
                resultMap.put("ZJRBWL", String.valueOf(ZJRBWL));
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-全省概况  异常 /getJrzlData", e);
        }

        return resultMap;
    }

    /**
     * 全市住房接口接入概况
     * @return
     */
    @GetMapping(value = "/getJrzlXqData")
    @ResponseBody
    public Object getJrzlXqData(HttpServletRequest request) {
        // One map is built per element of the remote JSON array. The method returns list1, not
        // resultMap.
        Map resultMap = new HashMap<>();
        Map<String, String> serviceParam = new HashMap<>();
        serviceParam.put("paramqhdm", "");

        // 请求header
        Cookie[] cookies = request.getCookies();
        List<Map> list1 = new ArrayList<>();
        try {
            String data = HttpClientUtil.sendHttpClient(jrzlXqUrl, serviceParam, cookies);
            if (StringUtils.isNotBlank(data)) {
                // The reply must be a JSON array of objects. Each object supplies QHDM for the
                // count and QHMC and ZSL for the output.
                List<Map> list = (List<Map>) JSON.parse(data);

                for (Map map : list) {
                    // The probe Rzjl has only the region code from QHDM set. count(rzjl) is
                    // therefore scoped by that entity rather than counting every row as
                    // getJrzlData does.
                    Rzjl rzjl = new Rzjl();
                    rzjl.setBwxzqdm(CommonUtil.formatEmptyValue(map.get("QHDM")));
                    int ZJRBWL = entityMapper.count(rzjl);
                    // A fresh map for each region is needed; reusing one map would put the same
                    // object in every slot of list1.
                    resultMap = new HashMap<>();

                    resultMap.put("ZSL", map.get("ZSL") == null ? "0" : map.get("ZSL").toString());
                    // Queried once per region even though the arguments are the same each time, so
                    // every region divides by the same day count.
                    int rumTimeDate=ldzmNewMapper.getRunDate(serviceRunTime,DateUtil.getDateFormat(new Date(), "yyyyMMdd"));
                    Integer avgData= (int) Math.floor(ZJRBWL/rumTimeDate);
                    resultMap.put("QHMC", CommonUtil.formatEmptyValue(map.get("QHMC")));
                    // Unlike getJrzlData, AVGSL and ZJRBWL are stored here as numbers rather than
                    // strings.
                    resultMap.put("AVGSL", avgData);

                    resultMap.put("ZJRBWL", ZJRBWL);
                    list1.add(resultMap);
                }
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-全市概况  异常 /getJrzlXqData", e);
        }

        return list1;
    }

    /**
     * 接入点概况
     * @return
     */
    @GetMapping(value = "/getJrdgk")
    @ResponseBody
    public Object getJrdgk(HttpServletRequest request) {
        // Combines ZSL and ZCSL from the remote access-point summary with disconnected and
        // abnormal figures computed locally from getDisconnectData rows. Those local figures need
        // four separate mapper queries.
        Map<String, String> serviceParam = new HashMap<>();
        Map<String, String> resultParam = new HashMap<>();
        serviceParam.put("qhmc", "");

        // 请求header
        Cookie[] cookies = request.getCookies();

        try {

            String data = HttpClientUtil.sendHttpClient(jrdgkUrl, serviceParam, cookies);
            if (StringUtils.isNotBlank(data)) {
                Map map = (Map) JSON.parse(data);
                resultParam.put("ZSL", map.get("ZSL") == null ? "0" : map.get("ZSL").toString());
                // The remote YCSL is only checked for presence. The value actually stored is
                // getAbnormalCount(), or "0" when the reply has no YCSL key.
                resultParam.put("YCSL", map.get("YCSL") == null ? "0" : String.valueOf(getAbnormalCount()));
                resultParam.put("ZCSL", map.get("ZCSL") == null ? "0" : map.get("ZCSL").toString());
                // getDisconnectCount and getDisconnectCity run their own queries with the same
                // condition, so DKSL and DKCITY describe the same rows only if the data did not
                // change between the two calls.
                int disConnectCount = getDisconnectCount();

                //获取断开城市名
                resultParam.put("DKSL", String.valueOf(disConnectCount));
                // Names are joined with a trailing comma, for example "A,B,". An empty string
                // means no city matched.
                String disConnectCitys =getDisconnectCity();

                resultParam.put("DKCITY", String.valueOf(disConnectCitys));
                String abNormalCitys = getAbnormalCity();
                //获取异常城市名称
                resultParam.put("YCCITY", String.valueOf(abNormalCitys));

            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-接入点概况  异常 /getJrdgk", e);
        }

        return resultParam;
    }

    /**
     * 各地接入实时情况
     * @return
     */
    @GetMapping(value = "/getJrSbgk")
    @ResponseBody
    public Object getJrSbgk() {
        // All counts are for today. The two parameter maps are mutated between calls, so each
        // count sees the type value set just before it, and the calls must stay in this order.
        Map<String, Integer> resultMap = new HashMap<>();
        Map<String, String> paramJrMap = new HashMap<>();
        paramJrMap.put("type", "");
        paramJrMap.put("nowdate", DateUtil.getDateFormat(new Date(), "yyyy-MM-dd"));

        Map<String, String> paramSbMap = new HashMap<>();
        paramSbMap.put("type", "");
        paramSbMap.put("nowdate", DateUtil.getDateFormat(new Date(), "yyyy-MM-dd"));

        //总接入
        int jrzsSum = ldzmNewMapper.CountJrzs(paramJrMap);

        // After this line paramJrMap carries jrsb. The first CountJrzs call must happen before it,
        // otherwise both counts would use the same filter.
        paramJrMap.put("type", "jrsb");
        int jrsbSum = ldzmNewMapper.CountJrzs(paramJrMap);//接入市办数


        // The report counts start with an empty type, then move through reportFail,
        // responseSuccess and responseFail on the same map.
        int reportSum = ldzmNewMapper.CountSb(paramSbMap);//总上报数
        paramSbMap.put("type", "reportFail");
        int reportFialSum = ldzmNewMapper.CountSb(paramSbMap);//上报失败

        paramSbMap.put("type", "responseSuccess");
        int responseSuccessSum = ldzmNewMapper.CountSb(paramSbMap);//响应成功

        paramSbMap.put("type", "responseFail");
        int responseFailSum = ldzmNewMapper.CountSb(paramSbMap);//响应失败

        resultMap.put("jrzsSum", jrzsSum);
        resultMap.put("jrsbSum", jrsbSum);
        resultMap.put("reportSum", reportSum);
        resultMap.put("reportFialSum", reportFialSum);
        resultMap.put("responseSuccessSum", responseSuccessSum);
        resultMap.put("responseFailSum", responseFailSum);

        return resultMap;
    }

    /**
     * 各地接入实时情况详情
     * @return
     */
    @GetMapping(value = "/getJrSbgkXq")
    @ResponseBody
    public Object getJrSbgkXq() {
        // Produces one map per child region of the configured region.qhdm. Each map holds up to
        // six counts, matched to the region by name.
        String qhdm = AppConfig.getProperty("region.qhdm");
        List<XtRegion> regions = ldzmNewMapper.getQxByFdm(qhdm);
        List list = new ArrayList();
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, String> paramJrMap = new HashMap<>();
        // Only the access-count queries receive qhdm. paramSbMap carries no region code, so the
        // report queries return rows for whatever scope the mapper defines.
        paramJrMap.put("qhdm", qhdm);
        paramJrMap.put("type", "");
        paramJrMap.put("nowdate", DateUtil.getDateFormat(new Date(), "yyyy-MM-dd"));

        Map<String, String> paramSbMap = new HashMap<>();
        paramSbMap.put("type", "");
        paramSbMap.put("nowdate", DateUtil.getDateFormat(new Date(), "yyyy-MM-dd"));

        //总接入
        List<Map> jrzsSumSj = ldzmNewMapper.CountJrzsBySj(paramJrMap);

        // Same pattern as getJrSbgk: one shared map is mutated, so the query order matters.
        paramJrMap.put("type", "jrsb");
        List<Map> jrsbSumSj = ldzmNewMapper.CountJrzsBySj(paramJrMap);//接入市办数


        List<Map> reportSumSj = ldzmNewMapper.CountSbSj(paramSbMap);//总上报数
        paramSbMap.put("type", "reportFail");
        List<Map> reportFialSumSj = ldzmNewMapper.CountSbSj(paramSbMap);//上报失败

        paramSbMap.put("type", "responseSuccess");
        List<Map> responseSuccessSumSj = ldzmNewMapper.CountSbSj(paramSbMap);//响应成功

        paramSbMap.put("type", "responseFail");
        List<Map> responseFailSumSj = ldzmNewMapper.CountSbSj(paramSbMap);//响应失败

        // For each region, every result list is scanned in full. When a name appears more than
        // once, the last SL wins. A count with no matching row leaves its key absent rather than
        // set to zero.
        for (XtRegion flag : regions) {
            resultMap = new HashMap<>();

            for (Map jrzs : jrzsSumSj) {
                // Rows are matched by region name after formatEmptyValue, not by region code, so a
                // name that differs between XtRegion and the query rows never matches.
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(jrzs.get("QHMC")))) {
                    resultMap.put("jrzsSum", jrzs.get("SL"));
                }
            }

            for (Map jrsb : jrsbSumSj) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(jrsb.get("QHMC")))) {
                    resultMap.put("jrsbSum", jrsb.get("SL"));
                }
            }

            for (Map report : reportSumSj) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(report.get("QHMC")))) {
                    resultMap.put("reportSum", report.get("SL"));
                }
            }

            for (Map reportFail : reportFialSumSj) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(reportFail.get("QHMC")))) {
                    resultMap.put("reportFialSum", reportFail.get("SL"));
                }
            }

            for (Map responseSuccess : responseSuccessSumSj) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(responseSuccess.get("QHMC")))) {
                    resultMap.put("responseSuccessSum", responseSuccess.get("SL"));
                }
            }

            for (Map responseFail : responseFailSumSj) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(responseFail.get("QHMC")))) {
                    resultMap.put("responseFailSum", responseFail.get("SL"));
                }
            }

            // qhmc is added after the counts, so every map has at least this key even when no
            // count matched.
            resultMap.put("qhmc", flag.getQhmc());
            list.add(resultMap);
        }

        return list;
    }

    /**
     * 查询今日总断开数
     *
     * @return
     */
    public Integer getDisconnectCount() {
        // Today as yyyy-MM-dd. Each row's status update time is formatted the same way so the two
        // can be compared as strings.
        String nowdate = DateUtil.getDateFormat(new Date(), "yyyy-MM-dd");

        Map<String, String> parammap = new HashMap<>();
        parammap.put("type", "disconnect");
        //查询所有断开城市和更行时间
        List<Map<String, String>> disconnectCitys = ldzmNewMapper.getDisconnectData(parammap);
        // Returns 0 when the query yields null or an empty list.
        int disconnectCount = 0;
        if (CollectionUtils.isNotEmpty(disconnectCitys)) {
            for (Map<String, String> city : disconnectCitys) {
                // ZTGXSJ is read as Object and cast to Date, so the column must come back as a
                // java.util.Date or a subclass of it; the Map<String, String> type is not checked
                // at run time.
                Object ztgxsjobject = city.get("ZTGXSJ");

                Date ztgxsj = (Date) ztgxsjobject;

                String ztgxsjDate = DateUtil.getDateFormat(ztgxsj, "yyyy-MM-dd");

                // A row counts when JRDZT is "0", or when JRDZT is "1" and the last update was on
                // a day other than today. For example, status 1 updated yesterday counts; status 1
                // updated this morning does not.
                if (StringUtils.equals(city.get("JRDZT"), "0")
                        || (StringUtils.equals(city.get("JRDZT"), "1") && !StringUtils.equals(ztgxsjDate, nowdate))) {

                    disconnectCount++;
                }

            }
        }
        return disconnectCount;
    }

    /**
     * 查询今日总断开城市名
     *
     * @return
     */
    public String getDisconnectCity() {

        Map<String, String> parammap = new HashMap<>();
        parammap.put("type", "disconnect");
        String nowdate = DateUtil.getDateFormat(new Date(), "yyyy-MM-dd");
        //查询所有断开城市和更行时间
        List<Map<String, String>> disconnectCitys = ldzmNewMapper.getDisconnectData(parammap);
        // Accumulates the names of rows meeting the same condition as getDisconnectCount, each
        // followed by a comma.
        String resultCity = "";

        if (CollectionUtils.isNotEmpty(disconnectCitys)) {
            for (Map<String, String> city : disconnectCitys) {
                Object ztgxsjobject = city.get("ZTGXSJ");

                Date ztgxsj = (Date) ztgxsjobject;

                String ztgxsjDate = DateUtil.getDateFormat(ztgxsj, "yyyy-MM-dd");


                // This condition must stay identical to the one in getDisconnectCount, so that
                // DKSL matches the number of names in DKCITY.
                if (StringUtils.equals(city.get("JRDZT"), "0")
                        || (StringUtils.equals(city.get("JRDZT"), "1") && !StringUtils.equals(ztgxsjDate, nowdate))) {
                    // toString() on QXMC throws NullPointerException for a row with no name.
                    // getAbnormalCity instead appends the text "null".
                    resultCity = resultCity+city.get("QXMC").toString()+",";
                }

            }
        }

        return resultCity ;
    }

    /**
     * 查询今日总异常数
     * @return
     */
    public Integer getAbnormalCount() {
        Map<String, String> parammap = new HashMap<>();
        String nowdate = DateUtil.getDateFormat(new Date(), "yyyy-MM-dd");

        // The same query as for disconnects, with type abnormal. The rows are then filtered
        // further below.
        parammap.put("type", "abnormal");
        List<Map<String, String>> abnormalCitys = ldzmNewMapper.getDisconnectData(parammap);
        Integer resultCount = 0;

        if (CollectionUtils.isNotEmpty(abnormalCitys)) {
            for (Map<String, String> city : abnormalCitys) {
                Object ztgxsjobject = city.get("ZTGXSJ");

                Date ztgxsj = (Date) ztgxsjobject;
                String ztgxsjDate = DateUtil.getDateFormat(ztgxsj, "yyyy-MM-dd");
                // getDatePoor returns the gap between now and the update time as a string, in
                // DateUtil's unit. It is parsed with Integer.parseInt, so a non-integer string
                // throws NumberFormatException.
                String intervalTime = DateUtil.getDatePoor(new Date(), ztgxsj);
                // A row counts only when all three hold: status is "1", the update happened today,
                // and the gap exceeds 60.
                if (StringUtils.equals(city.get("JRDZT"), "1")
                        && StringUtils.equals(ztgxsjDate, nowdate) && Integer.parseInt(intervalTime)>60) {
                    resultCount++;
                }

            }
        }

        return resultCount;
    }

    @GetMapping(value = "/getJryzx")
    @ResponseBody
    public Object getJryzx(String kssj, String jssj) {
        // kssj and jssj are passed through unchanged and may be null. The mapper query decides how
        // a missing bound is handled.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("kssj", kssj);
        paramMap.put("jssj", jssj);

        String fdm = AppConfig.getProperty("region.qhdm");
        // The administrative level of the configured region decides which query runs. Any level
        // other than 省级 or 市级 returns an empty list.
        String qhjb = ldzmNewMapper.getXzqhjb(fdm);

        //定义每日已用总数数据
        if ("省级".equals(qhjb)) {
            return ldzmNewMapper.getJryzxData(paramMap);
        } else if ("市级".equals(qhjb)) {
            return ldzmNewMapper.getJryzxDataByShi(paramMap);
        }
        return new ArrayList<>();
    }
    /**
     * 查询今日总异常城市
     * @return
     */
    public String getAbnormalCity() {
        // Mirrors getAbnormalCount's condition so that the names agree with the YCSL count in
        // getJrdgk.
        Map<String, String> parammap = new HashMap<>();
        String nowdate = DateUtil.getDateFormat(new Date(), "yyyy-MM-dd");

        parammap.put("type", "abnormal");
        List<Map<String, String>> abnormalCitys = ldzmNewMapper.getDisconnectData(parammap);
        String resultCity = "";

        if (CollectionUtils.isNotEmpty(abnormalCitys)) {
            for (Map<String, String> city : abnormalCitys) {
                Object ztgxsjobject = city.get("ZTGXSJ");

                Date ztgxsj = (Date) ztgxsjobject;
                String ztgxsjDate = DateUtil.getDateFormat(ztgxsj, "yyyy-MM-dd");
                String intervalTime = DateUtil.getDatePoor(new Date(), ztgxsj);
                if (StringUtils.equals(city.get("JRDZT"), "1")
                        && StringUtils.equals(ztgxsjDate, nowdate) && Integer.parseInt(intervalTime)>60) {
                    // String concatenation appends "null" for a missing QXMC rather than throwing.
                    resultCity = resultCity+city.get("QXMC")+",";
                }

            }
        }

        return resultCity ;
    }
    /**
     * 获取接入即时性统计图
     *
     * @return
     */
    @GetMapping(value = "/getJrjsxBySql")
    @ResponseBody
    public Object getJrjsxBySql(String kssj, String jssj) {
        // Copies JRDBL1 to JRDBL3 as returned and adds each one's share of ALLJRDBL as a
        // percentage string.
        Map<String, String> resultMap = new HashMap();
        Map<String, String> paramtMap = new HashMap();
        paramtMap.put("kssj", kssj);
        paramtMap.put("jssj", jssj);

        // A null result row makes the first get throw NullPointerException, which fails the
        // request.
        Map<String, String> jrjsxMap = ldzmNewMapper.getJrjsxBySql(paramtMap);


        resultMap.put("JRDBL1", jrjsxMap.get("JRDBL1"));
        resultMap.put("JRDBL2", jrjsxMap.get("JRDBL2"));
        resultMap.put("JRDBL3", jrjsxMap.get("JRDBL3"));
        //占比
        resultMap.put("JRDBL1ZB", newComputeValue(jrjsxMap.get("JRDBL1"), jrjsxMap.get("ALLJRDBL"), "/"));
        resultMap.put("JRDBL2ZB", newComputeValue(jrjsxMap.get("JRDBL2"), jrjsxMap.get("ALLJRDBL"), "/"));
        resultMap.put("JRDBL3ZB", newComputeValue(jrjsxMap.get("JRDBL3"), jrjsxMap.get("ALLJRDBL"), "/"));

        return resultMap;
    }

    /**
     * 获取接入即时性详情
     *
     * @return
     */
    @GetMapping(value = "/getJrjsxBySqlXq")
    @ResponseBody
    public Object getJrjsxBySqlXq(String kssj, String jssj) {
        String qhdm = AppConfig.getProperty("region.qhdm");
        Map<String, String> resultMap = null;
        Map<String, String> paramtMap = new HashMap();
        paramtMap.put("kssj", kssj);
        paramtMap.put("jssj", jssj);
        // fdm is the configured parent region. qhdm is added per child region inside the loop.
        paramtMap.put("fdm", qhdm);

        List list = new ArrayList();

        List<XtRegion> regions = ldzmNewMapper.getQxByFdm(qhdm);

        for (XtRegion xtRegion : regions) {
            // paramtMap is reused, and qhdm is overwritten on each pass, so each query sees only
            // the current child region.
            paramtMap.put("qhdm", xtRegion.getQhdm());
            Map<String, String> jrjsxMap = ldzmNewMapper.getJrjsxBySql(paramtMap);
            // A new map per region keeps list entries separate; resultMap's initial null is never
            // used.
            resultMap = new HashMap<>();

            resultMap.put("JRDBL1", jrjsxMap.get("JRDBL1"));
            resultMap.put("JRDBL2", jrjsxMap.get("JRDBL2"));
            resultMap.put("JRDBL3", jrjsxMap.get("JRDBL3"));
            //占比
            resultMap.put("JRDBL1ZB", newComputeValue(jrjsxMap.get("JRDBL1"), jrjsxMap.get("ALLJRDBL"), "/"));
            resultMap.put("JRDBL2ZB", newComputeValue(jrjsxMap.get("JRDBL2"), jrjsxMap.get("ALLJRDBL"), "/"));
            resultMap.put("JRDBL3ZB", newComputeValue(jrjsxMap.get("JRDBL3"), jrjsxMap.get("ALLJRDBL"), "/"));

            resultMap.put("QHMC", xtRegion.getQhmc());
            list.add(resultMap);
        }

        return list;
    }

    /**
     * Combines two values according to type. "/" gives a percentage with two decimals, rounded
     * half up. "-" and "+" give the difference and the sum. Any other type gives "0.0". Null
     * inputs become 0. Values are parsed from their string form, so a decimal such as "2.5" throws
     * NumberFormatException.
     */
    public String newComputeValue(Object col1, Object col2, String type) {
        double result = 0;
        if(col1==null){
            col1=0;
        }
        if(col2==null){
            col2=0;
        }
        Integer value1 = Integer.parseInt(String.valueOf(col1));
        Integer value2 = Integer.parseInt(String.valueOf(col2));
        if (StringUtils.equals(type, "/") ) {
            // If either value is zero the result is "0%", which also keeps the division below from
            // dividing by zero.
            if (value1 == 0||value2==0) {
                return "0%";
            }
            // 100.0 makes this floating-point division. The BigDecimal is then scaled to two
            // places, half up. For example, 2 of 3 gives 66.666… and so "66.67%".
            return new BigDecimal(value1 * 100.0 / value2).setScale(2, BigDecimal.ROUND_HALF_UP) + "%";
        } else if (StringUtils.equals(type, "-")) {
            return String.valueOf(value1 - value2);
        } else if (StringUtils.equals(type, "+")){
            return String.valueOf(value1 + value2);
        }
        // result is never changed, so this branch always returns "0.0".
        return String.valueOf(result);
    }

    @GetMapping(value = "/getYwzsToday")
    @ResponseBody
    public List<Integer> getYwzsToday() {
        String today = CalendarUtil.getNowTime("yyyy-MM-dd");
        // Each row carries SJ, an hour number, and NUM, that hour's count. Both are parsed from
        // their string form.
        List<Map> jrList = ldzmNewMapper.getYwzsToday(today);
        List<Integer> ywzsList = new ArrayList<>();
        // Builds slots for indices 0 through 24, 25 entries in all. An index with no row gets 0,
        // so the list length never depends on the data.
        for (int i = 0; i < 25; i++) {
            int ywzs = 0;

            for (Map jrMap : jrList) {
                // Stops at the first row whose SJ equals the index, so a later duplicate hour is
                // ignored.
                int hour = Integer.parseInt(jrMap.get("SJ").toString());
                if (hour == i) {
                    ywzs = Integer.parseInt(jrMap.get("NUM").toString());
                    break;
                }
            }

            ywzsList.add(ywzs);
        }
        return ywzsList;
    }

    @GetMapping(value = "/getYwzsTodayXq")
    @ResponseBody
    public List<Map> getYwzsTodayXq() {
        String today = CalendarUtil.getNowTime("yyyy-MM-dd");
        String qhdm=AppConfig.getProperty("region.qhdm");

        // Rows hold QHMC, SJ and NUM for each hour and child region of the configured region.
        List<Map> jrList = ldzmNewMapper.getYwzsTodaySj(today,qhdm);
        // The index j of each name in this list becomes the key suffix below, so value0 always
        // belongs to the first region getQxByFdm returns. A consumer must read names and values in
        // that same order.
        LinkedList<String> qhmcs=getYwzsTodayXqQx();
        String[] sjArr={"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};
        List<Map> resultList=new ArrayList<>();
        Map map=null;

        // One map per hour from 0 to 23. An hour with no rows gives an empty map but still takes
        // its place in the list.
        for(int i=0;i<sjArr.length;i++){
             map=new HashMap();

            for(int j=0;j<qhmcs.size();j++){
                for(Map flag:jrList){
                    // A row must match both the region name and the hour. A later duplicate row
                    // for the same pair overwrites the earlier value.
                    if(qhmcs.get(j).equals(CommonUtil.formatEmptyValue(flag.get("QHMC")))&&Integer.parseInt(sjArr[i])==Integer.parseInt(flag.get("SJ").toString())){
                        map.put("value"+j,flag.get("NUM"));
                    }
                }
            }
            resultList.add(map);
        }

        return resultList;
    }

    @GetMapping(value = "/getYwzsTodayXqQx")
    @ResponseBody
    public LinkedList<String> getYwzsTodayXqQx() {
        String qhdm=AppConfig.getProperty("region.qhdm");
        // The names keep the mapper's row order, which fixes the valueN numbering in
        // getYwzsTodayXq.
        LinkedList<XtRegion> regions = ldzmNewMapper.getQxByFdm(qhdm);
        LinkedList<String> list=new LinkedList<>();
        for(XtRegion xtRegion:regions){
            list.add(xtRegion.getQhmc());
        }

        return list;
    }

    @GetMapping(value = "/getDjlxToday")
    @ResponseBody
    public List<Map> getDjlxToday() {
        String today = CalendarUtil.getNowTime("yyyy-MM-dd");

        // Each row gives a registration type name MC and a count NU.
        List<Map> list = ldzmNewMapper.getDjlxToday(today);

        List<Map> djlxList = new ArrayList<>();
        for (Map map : list) {
            Map djlxMap = new HashMap();
            // Both values are stored as strings. A null MC or NU throws NullPointerException.
            djlxMap.put("name", map.get("MC").toString());
            djlxMap.put("value", map.get("NU").toString());
            djlxList.add(djlxMap);
        }

        return djlxList;
    }

    @GetMapping(value = "/getDjlxTodayXq")
    @ResponseBody
    public List<Map> getDjlxTodayXq() {

        String today = CalendarUtil.getNowTime("yyyy-MM-dd");

        String qhdm = AppConfig.getProperty("region.qhdm");
        // Rows hold QHMC, MC and NU per region and registration type for today.
        List<Map> listSj = ldzmNewMapper.getDjlxTodaySj(today, qhdm);
        // Collects distinct region names. HashSet iteration order decides the output order of
        // regions, not the query's order.
        Set<String> qhmcSet=new HashSet<>();

        for(Map map:listSj){
                qhmcSet.add(map.get("QHMC").toString());

        }
        List<Map> qhmcList=new ArrayList<>();
        for(String flag:qhmcSet){
            Map map=new HashMap();
            map.put("qhmc",flag);
            qhmcList.add(map);
        }
        // Each row writes its NU into the matching region map under a key chosen by MC. A row
        // whose MC is none of the eight listed types adds nothing. A duplicate row for the same
        // region and type overwrites the earlier one.
        for (Map map : listSj) {
            for (Map flag : qhmcList) {

                if (StringUtils.equals(CommonUtil.formatEmptyValue(flag.get("qhmc")),CommonUtil.formatEmptyValue(map.get("QHMC")))) {
                    switch (map.get("MC").toString()) {
                        case "首次登记":
                            flag.put("valueSc", map.get("NU"));
                            break;
                        case "转移登记":
                            flag.put("valueZy", map.get("NU"));
                            break;
                        case "变更登记":
                            flag.put("valueBg", map.get("NU"));
                            break;
                        case "注销登记":
                            flag.put("valueZx", map.get("NU"));
                            break;
                        case "更正登记":
                            flag.put("valueGz", map.get("NU"));
                            break;
                        case "异议登记":
                            flag.put("valueYy", map.get("NU"));
                            break;
                        case "预告登记":
                            flag.put("valueYg", map.get("NU"));
                            break;
                        case "查封登记":
                            flag.put("valueCf", map.get("NU"));
                            break;
                    }
                }
            }
        }

        return qhmcList;
    }

    @GetMapping(value = "/getJkdyzsToday")
    @ResponseBody
    public List<Integer> getJkdyzsToday() {
        String today = CalendarUtil.getNowTime("yyyy-MM-dd");

        // Same shape as getYwzsToday: hourly SJ and NUM rows, spread over 25 zero-filled slots.
        List<Map> jrList = ldzmNewMapper.getJkdyzsToday(today);
        List<Integer> ywzsList = new ArrayList<>();
        // Slots 0 to 24. Only the first row found for each index is used.
        for (int i = 0; i < 25; i++) {
            int ywzs = 0;

            for (Map jrMap : jrList) {
                int hour = Integer.parseInt(jrMap.get("SJ").toString());
                if (hour == i) {
                    ywzs = Integer.parseInt(jrMap.get("NUM").toString());
                    break;
                }
            }

            ywzsList.add(ywzs);
        }
        return ywzsList;
    }

    @GetMapping(value = "/getYwgkTj")
    @ResponseBody
    public Map getYwgkTj() {
        // Nine single-row queries for today, each read through its NU column and stored as a
        // string. A null row or a missing NU throws NullPointerException and fails the whole
        // request.
        Map resultMap = new HashMap();
        String today = CalendarUtil.getNowTime("yyyy-MM-dd");

        //房屋签约
        Map fwqyMap = ldzmNewMapper.getYwgkFwqyTj(today);
        resultMap.put("fwqy", fwqyMap.get("NU").toString());
        //房屋签证
        Map fwqzMap = ldzmNewMapper.getYwgkFwqzTj(today);
        resultMap.put("fwqz", fwqzMap.get("NU").toString());
        //证书量
        Map zslMap = ldzmNewMapper.getZslTj(today);
        resultMap.put("zsl", zslMap.get("NU").toString());
        //证明量
        Map zmlMap = ldzmNewMapper.getZmlTj(today);
        resultMap.put("zml", zmlMap.get("NU").toString());
        //接入土地
        Map jrtdMap = ldzmNewMapper.getJrTdTj(today);
        resultMap.put("jrtd", jrtdMap.get("NU").toString());
        //接入房屋
        Map jrFwMap = ldzmNewMapper.getJrFwTj(today);
        resultMap.put("jrfw", jrFwMap.get("NU").toString());
        //接入林地
        Map jrldMap = ldzmNewMapper.getJrLdTj(today);
        resultMap.put("jrld", jrldMap.get("NU").toString());
        //抵押新增
        Map dyaqScMap = ldzmNewMapper.getDyaqScTj(today);
        resultMap.put("dyaqsl", dyaqScMap.get("NU").toString());
        //抵押注销
        Map dyaqZxMap = ldzmNewMapper.getDyaqZxTj(today);
        resultMap.put("dyaqzx", dyaqZxMap.get("NU").toString());
        return resultMap;
    }

    @GetMapping(value = "/getYwgkTjQk")
    @ResponseBody
    public List getYwgkTjQk() {
        // Per-region version of getYwgkTj. Each of the nine lists is queried once, then matched to
        // every child region by name.
        String qhdm = AppConfig.getProperty("region.qhdm");
        List<XtRegion> regions = ldzmNewMapper.getQxByFdm(qhdm);
        Map resultMap = null;
        String today = CalendarUtil.getNowTime("yyyy-MM-dd");

        //房屋签约
        List<Map> fwqyMapList = ldzmNewMapper.getYwgkFwqyTjSj(today, qhdm);

        //房屋签证
        List<Map> fwqzMapList = ldzmNewMapper.getYwgkFwqzTjSj(today, qhdm);

        //证书量
        List<Map> zslMapList = ldzmNewMapper.getZslTjSj(today, qhdm);

        //证明量
        List<Map> zmlMapList = ldzmNewMapper.getZmlTjSj(today, qhdm);

        //接入土地
        List<Map> jrtdMapList = ldzmNewMapper.getJrTdTjSj(today, qhdm);

        //接入房屋
        List<Map> jrFwMapList = ldzmNewMapper.getJrFwTjSj(today, qhdm);

        //接入林地
        List<Map> jrldMapList = ldzmNewMapper.getJrLdTjSj(today, qhdm);

        //抵押新增
        List<Map> dyaqScMapList = ldzmNewMapper.getDyaqScTjSj(today, qhdm);

        //抵押注销
        List<Map> dyaqZxMapList = ldzmNewMapper.getDyaqZxTjSj(today, qhdm);
        List list = new ArrayList();

        // A new map per region. A statistic with no matching row leaves its key absent rather than
        // "0".
        for (XtRegion flag : regions) {
            resultMap = new HashMap();
            for (Map fwqyMap : fwqyMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(fwqyMap.get("QHMC")))) {
                    resultMap.put("fwqy", fwqyMap.get("NU").toString());
                }
            }


            for (Map fwqzMap : fwqzMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(fwqzMap.get("QHMC")))) {
                    resultMap.put("fwqz", fwqzMap.get("NU").toString());
                }
            }


            for (Map zslMap : zslMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(zslMap.get("QHMC")))) {
                    resultMap.put("zsl", zslMap.get("NU").toString());
                }
            }
            for (Map zmlMap : zmlMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(zmlMap.get("QHMC")))) {
                    resultMap.put("zml", zmlMap.get("NU").toString());
                }
            }
            for (Map jrtdMap : jrtdMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(jrtdMap.get("QHMC")))) {
                    resultMap.put("jrtd", jrtdMap.get("NU").toString());
                }
            }
            for (Map jrFwMap : jrFwMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(jrFwMap.get("QHMC")))) {
                    resultMap.put("jrfw", jrFwMap.get("NU").toString());
                }
            }
            for (Map jrldMap : jrldMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(jrldMap.get("QHMC")))) {
                    resultMap.put("jrld", jrldMap.get("NU").toString());
                }
            }
            for (Map dyaqScMap : dyaqScMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(dyaqScMap.get("QHMC")))) {
                    resultMap.put("dyaqsl", dyaqScMap.get("NU").toString());
                }
            }
            for (Map dyaqZxMap : dyaqZxMapList) {
                if (StringUtils.equals(flag.getQhmc(), CommonUtil.formatEmptyValue(dyaqZxMap.get("QHMC")))) {
                    resultMap.put("dyaqzx", dyaqZxMap.get("NU").toString());

                }
            }

            // qhmc is always present, even for a region with no rows in any list.
            resultMap.put("qhmc", flag.getQhmc());
            list.add(resultMap);
        }

        return list;
    }

    @GetMapping(value = "/getJrwdxJk")
    @ResponseBody
    public Map getJrwdxJk(String kssj, String jssj) throws ParseException {

        // The range is defaulted only when both bounds are blank, to the date seven days back
        // through today. If just one bound is blank, getCalendars tries to parse it and fails.
        if (StringUtils.isBlank(kssj) && StringUtils.isBlank(jssj)) {
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so a day-of-year below 1 rolls back into the
            // previous year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
            Date today = calendar.getTime();
            kssj = CalendarUtil.sdf.format(today);
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        Map<String, List> resultMap = new HashMap<String, List>();
        List<Map<String, Object>> jrbwList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> dbrzList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> dbrzlList = new ArrayList<Map<String, Object>>();
        // Each region row must have QHDM and QHMC; toString() on either throws
        // NullPointerException if it is missing.
        List<Map> qxList = ldzmNewMapper.getQxList();//获取所有区县列表
        List<String> calendars = getCalendars(kssj, jssj);//获得所有日期

        // These three counters hold the current run of consecutive failing days for their check.
        // Each nonzero run is emitted as a {qxmc, value} entry when a passing day ends it, or at
        // the region's last date. A region can therefore contribute several entries to one list.
        int jrbw = 0;
        int dbrz = 0;
        int dbrzl = 0;
        // 根据传入日期区间比较所有区县的接入率,登簿日志
        for (Map qxMap : qxList) {
            String qxdm = qxMap.get("QHDM").toString();
            String qxmc = qxMap.get("QHMC").toString();
            for (int i = 0; i < calendars.size(); i++) {
                String dateStr = calendars.get(i);
                //校验是否是周六周日
                boolean sfjjr = checkJjr(dateStr);
                // One query per region per day, plus one getDateInfo query through checkJjr. For
                // example, 50 regions over 8 days cost 800 of each.
                Map dbrzMap = ldzmNewMapper.getDbrzTj(dateStr, qxdm);
                // Spring's StringUtils.isEmpty is true only for null or "". A returned Map is
                // never "", so this branch runs exactly when no row exists for that region and
                // day.
                if (org.springframework.util.StringUtils.isEmpty(dbrzMap)) {
                    //没有登记日志，也算未接入，未归档
                    if (!sfjjr) {
                        // With no row at all, dbrzl and jrbw grow only on working days, while dbrz
                        // grows on every day, weekends and holidays included.
                        dbrzl++;
                        jrbw++;
                    }
                    dbrz++;

                } else {
                    // A null or empty DBRZDBL counts even on a non-working day, while "0" counts
                    // only on a working day.
                    if (org.springframework.util.StringUtils.isEmpty(dbrzMap.get("DBRZDBL"))) {
                        dbrzl++;
                    } else {
                        if("0".equals(dbrzMap.get("DBRZDBL").toString())){
                            if(!sfjjr){
                                dbrzl++;
                            }
                        }else{
                            // Any other value ends the run. A pending count is emitted and reset.
                            // For example, working days with DBRZDBL 0, 0, 5, 0 give an entry of 2
                            // on the third day and another of 1 at the range end.
                            if (dbrzl != 0) {
                                Map map = new HashMap<String, Object>();
                                map.put("qxmc", qxmc);
                                map.put("value", dbrzl);
                                dbrzlList.add(map);
                                dbrzl = 0;
                            }
                        }
                    }
                    // SBBJ drives jrbw with the same rules as DBRZDBL and dbrzl.
                    if (org.springframework.util.StringUtils.isEmpty(dbrzMap.get("SBBJ"))) {
                        jrbw++;
                    } else {
                        if("0".equals(dbrzMap.get("SBBJ").toString())){
                            if(!sfjjr){
                                jrbw++;
                            }
                        }else{
                            if (jrbw != 0) {
                                Map map = new HashMap<String, Object>();
                                map.put("qxmc", qxmc);
                                map.put("value", jrbw);
                                jrbwList.add(map);
                                jrbw = 0;
                            }
                        }
                    }
                    // SBDBBJ differs from the other two checks: null, empty or "0" all count
                    // toward dbrz on every day, whether or not it is a working day.
                    if (org.springframework.util.StringUtils.isEmpty(dbrzMap.get("SBDBBJ"))) {
                        dbrz++;
                    } else {
                        if("0".equals(dbrzMap.get("SBDBBJ").toString())){
                            dbrz++;
                        }else{
                            if (dbrz != 0) {
                                Map map = new HashMap<String, Object>();
                                map.put("qxmc", qxmc);
                                map.put("value", dbrz);
                                dbrzList.add(map);
                                dbrz = 0;
                            }
                        }
                    }
                }
                // On a region's last date, any run still open is emitted and reset, so all three
                // counters start at 0 for the next region.
                if( i==calendars.size()-1&& dbrz != 0){
                    Map map = new HashMap<String, Object>();
                    map.put("qxmc", qxmc);
                    map.put("value", dbrz);
                    dbrzList.add(map);
                    dbrz = 0;
                }
                if( i==calendars.size()-1&&dbrzl != 0){
                    Map map = new HashMap<String, Object>();
                    map.put("qxmc", qxmc);
                    map.put("value", dbrzl);
                    dbrzlList.add(map);
                    dbrzl = 0;
                }
                if(i==calendars.size()-1&& jrbw != 0){
                    Map map = new HashMap<String, Object>();
                    map.put("qxmc", qxmc);
                    map.put("value", jrbw);
                    jrbwList.add(map);
                    jrbw = 0;
                }
            }

        }

        // Each list is sorted by value, largest first. Collections.sort is stable, so entries with
        // equal values keep their region and date order.
        Collections.sort(dbrzList, new Comparator<Map<String, Object>>() {//降序
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                int v1 = Integer.valueOf(o1.get("value").toString());
                int v2 = Integer.valueOf(o2.get("value").toString());
                return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
            }
        });

        Collections.sort(dbrzlList, new Comparator<Map<String, Object>>() {//降序
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                int v1 = Integer.valueOf(o1.get("value").toString());
                int v2 = Integer.valueOf(o2.get("value").toString());
                return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
            }
        });

        Collections.sort(jrbwList, new Comparator<Map<String, Object>>() {//降序
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                int v1 = Integer.valueOf(o1.get("value").toString());
                int v2 = Integer.valueOf(o2.get("value").toString());
                return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
            }
        });
        // Each list holds entries of qxmc and run length; a region with only passing days has no
        // entry in that list.
        resultMap.put("dbrz", dbrzList);
        resultMap.put("dbrzl", dbrzlList);
        resultMap.put("jrbw", jrbwList);
        return resultMap;
    }

    @GetMapping(value = "/getJrwdxJkXq")
    @ResponseBody
    public Object getJrwdxJkXq(String kssj, String jssj) throws ParseException {

        // Pivots the three run lists from getJrwdxJk into one map per dbrz entry, including the
        // same defaulting of blank dates.
        Map jrwdxJk = getJrwdxJk(kssj, jssj);
        List<Map<String, Object>> dbrzList = (List<Map<String, Object>>) jrwdxJk.get("dbrz");
        List<Map<String, Object>> dbrzlList = (List<Map<String, Object>>) jrwdxJk.get("dbrzl");
        List<Map<String, Object>> jrbwList = (List<Map<String, Object>>) jrwdxJk.get("jrbw");

        List<Map<String, Object>> list = new ArrayList<>();
        Map map = null;
        // Rows come only from dbrz entries. A region with dbrzl or jrbw runs but no dbrz run is
        // left out, and a region with two dbrz runs appears twice.
        for (Map<String, Object> flag : dbrzList) {
            map = new HashMap();
            map.put("dbrz", flag.get("value"));
            map.put("qxmc", flag.get("qxmc"));
            list.add(map);
        }
        for (Map<String, Object> tmp : list) {
            for (Map<String, Object> fal : dbrzlList) {
                // When a region has several dbrzl runs, the last one in descending order wins,
                // which is the smallest run. Every row for that region gets that same value.
                if (StringUtils.equals(CommonUtil.formatEmptyValue(tmp.get("qxmc")), CommonUtil.formatEmptyValue(fal.get("qxmc")))) {
                    tmp.put("dbrzl", fal.get("value"));
                }
            }
        }
        for (Map<String, Object> tmp : list) {
            for (Map<String, Object> fal : jrbwList) {
                if (StringUtils.equals(CommonUtil.formatEmptyValue(tmp.get("qxmc")), CommonUtil.formatEmptyValue(fal.get("qxmc")))) {
                    tmp.put("jrbw", fal.get("value"));
                }
            }
        }

        return list;
    }

    @GetMapping(value = "/getNmgJrwdxJk")
    @ResponseBody
    public Map getNmgJrwdxJk(HttpServletRequest request,String kssj, String jssj) throws ParseException {
        // Same default range as getJrwdxJk. Only working days are counted here, however, and each
        // region produces exactly one figure per check.
        if (StringUtils.isBlank(kssj) && StringUtils.isBlank(jssj)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
            Date today = calendar.getTime();
            kssj = CalendarUtil.sdf.format(today);
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        Map<String, List> resultMap = new HashMap<String, List>();
        List<Map<String, Object>> jrbwList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> dbrzList = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> dbrzlList = new ArrayList<Map<String, Object>>();
        // Each region row must have QHDM and QHMC.
        List<Map> qxList = ldzmNewMapper.getNmgQxList();//获取所有区县列表
        List<String> calendars_gzrList = new ArrayList<String>();//所有工作日期
        List<String> calendars = getCalendars(kssj, jssj);//获得所有日期

        // Working days are found once, before the region loop, so checkJjr runs once per date
        // rather than once per region and date.
        for (int i = 0; i < calendars.size(); i++) {
            String dateStr = calendars.get(i);
            //校验是否是周六周日
            boolean sfjjr = checkJjr(dateStr);
            if(!sfjjr){
                calendars_gzrList.add(dateStr);
            }
        }


        int jrbw = 0;
        int dbrz = 0;
        int dbrzl = 0;
        // 根据传入日期区间比较所有区县的接入率,登簿日志
        for (Map qxMap : qxList) {
            // Counters are reset explicitly for each region, because the values below are read
            // after the loop rather than flushed at the last date.
            jrbw = 0;
            dbrz = 0;
            dbrzl = 0;
            String qxdm = qxMap.get("QHDM").toString();
            String qxmc = qxMap.get("QHMC").toString();

            // When the range has no working days, all three values stay 0 for every region.
            if(CollectionUtils.isNotEmpty(calendars_gzrList)){
                Map map1=new HashMap();
                map1.put("qhdm",qxdm);
                // All working days go to the mapper in one array, so a single query returns the
                // region's rows for them. The rows are then matched back to dates below.
                map1.put("dateArr",calendars_gzrList.toArray(new String[calendars_gzrList.size()]));

                List<Jrrzpj> jrrzpjList = ldzmNewMapper.getNmgDbrzTjByMap(map1);
                if(CollectionUtils.isNotEmpty(jrrzpjList)){
                    for(String gzrDate:calendars_gzrList){
                        Boolean sfpp=false;
                        Jrrzpj jrrzpj=null;
                        // A row matches only when getTjsj equals the yyyy-MM-dd string exactly.
                        // The first matching row is used.
                        for(Jrrzpj jrrzpjTemp:jrrzpjList){
                            if(StringUtils.equals(gzrDate,jrrzpjTemp.getTjsj())){
                                sfpp=true;
                                jrrzpj=jrrzpjTemp;
                                break;
                            }
                        }
                        if(sfpp){

                            // A null or zero value adds to the run. A nonzero value resets it to 0
                            // without emitting anything, so the final value is the length of the
                            // failing run that ends on the last working day. For example, values
                            // 0, 5, 0, 0 give 2.
                            if(null==jrrzpj.getDbrzdbl()||0==jrrzpj.getDbrzdbl().intValue()){
                                ++dbrzl;
                            }else{
                                if(dbrzl!=0){
                                    dbrzl=0;
                                }
                            }
                            if(null==jrrzpj.getSbbj()||0==jrrzpj.getSbbj().intValue()){
                                ++jrbw;
                            }else{
                                if(jrbw!=0){
                                    jrbw=0;
                                }
                            }
                            if(null==jrrzpj.getSbdbbj()||0==jrrzpj.getSbdbbj().intValue()){
                                ++dbrz;
                            }else{
                                if(dbrz!=0){
                                    dbrz=0;
                                }
                            }
                        }else{
                            // A working day with no row counts as failing for all three checks.
                            ++dbrzl;
                            ++jrbw;
                            ++dbrz;
                        }
                    }
                }else{
                    // When the region has no rows at all, every working day counts. For example, 5
                    // working days give 5 for each check.
                    dbrzl=calendars_gzrList.size();
                    jrbw=calendars_gzrList.size();
                    dbrz=calendars_gzrList.size();
                }
            }
            // Unlike getJrwdxJk, every region gets exactly one entry in each list, including a
            // value of 0.
            Map map_dbrz = new HashMap<String, Object>();
            map_dbrz.put("qxmc", qxmc);
            map_dbrz.put("value", dbrz);
            dbrzList.add(map_dbrz);

            Map map_dbrzl = new HashMap<String, Object>();
            map_dbrzl.put("qxmc", qxmc);
            map_dbrzl.put("value", dbrzl);
            dbrzlList.add(map_dbrzl);

            Map map_jrbw = new HashMap<String, Object>();
            map_jrbw.put("qxmc", qxmc);
            map_jrbw.put("value", jrbw);
            jrbwList.add(map_jrbw);
        }

        // Sorted largest first. Regions with equal values keep their query order because the sort
        // is stable.
        Collections.sort(dbrzList, new Comparator<Map<String, Object>>() {//降序
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                int v1 = Integer.valueOf(o1.get("value").toString());
                int v2 = Integer.valueOf(o2.get("value").toString());
                return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
            }
        });

        Collections.sort(dbrzlList, new Comparator<Map<String, Object>>() {//降序
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                int v1 = Integer.valueOf(o1.get("value").toString());
                int v2 = Integer.valueOf(o2.get("value").toString());
                return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
            }
        });

        Collections.sort(jrbwList, new Comparator<Map<String, Object>>() {//降序
            @Override
            public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                int v1 = Integer.valueOf(o1.get("value").toString());
                int v2 = Integer.valueOf(o2.get("value").toString());
                return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
            }
        });
        resultMap.put("dbrz", dbrzList);
        resultMap.put("dbrzl", dbrzlList);
        resultMap.put("jrbw", jrbwList);
        return resultMap;
    }


    /**
     * Returns true only when getDateInfo finds a row whose DATE_TYPE is "2". A missing or empty
     * row, or any other type, is treated as a working day. A row without DATE_TYPE throws
     * NullPointerException.
     */
    private boolean checkJjr(String dateStr) {
        Map map = ldzmNewMapper.getDateInfo(dateStr);
        if (MapUtils.isNotEmpty(map) && "2".equals(map.get("DATE_TYPE").toString())) {
            return true;
        } else {
            return false;
        }
    }

    @GetMapping(value = "/getJrwdxTj")
    @ResponseBody
    public List getJrwdxTj(String kssj, String jssj) {
        // Same seven-day default as the other range endpoints. It applies only when both bounds
        // are blank.
        if (StringUtils.isBlank(kssj) && StringUtils.isBlank(jssj)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
            Date today = calendar.getTime();
            kssj = CalendarUtil.sdf.format(today);
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        List resultList = new ArrayList();
        List<String> list;
        // The two lists are combined by position, not by name. Both queries must return the same
        // regions in the same order, and dbrzs must have at least as many rows as jrbws.
        List<Map> jrbws = ldzmNewMapper.getJrBwWdx(kssj, jssj);//获取无报文数量
        List<Map> dbrzs = ldzmNewMapper.getJrDbWdx(kssj, jssj);//获取无登簿日志数量

        // The first row is a header, the word product followed by the two series names. Each later
        // row is [QHMC, NOBWSL, NODBSL].
        List<String> product = new ArrayList<>();
        product.add("product");
        product.add("无报文区县数");
        product.add("无登簿日志区县数");
        resultList.add(product);

        for (int i = 0; i < jrbws.size(); i++) {
            list = new ArrayList<>();
            String qhmc = jrbws.get(i).get("QHMC").toString();
            list.add(qhmc);
            list.add(jrbws.get(i).get("NOBWSL").toString());
            list.add(dbrzs.get(i).get("NODBSL").toString());
            resultList.add(list);
        }

        return resultList;
    }

    @GetMapping(value = "/getJrwdxTjXq")
    @ResponseBody
    public List getJrwdxTjXq(String kssj, String jssj) {
        if (StringUtils.isBlank(kssj) && StringUtils.isBlank(jssj)) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
            Date today = calendar.getTime();
            kssj = CalendarUtil.sdf.format(today);
            jssj = CalendarUtil.getNowTime("yyyy-MM-dd");
        }
        // Same two queries as getJrwdxTj, but joined by QHMC instead of by position.
        List<Map> jrbws = ldzmNewMapper.getJrBwWdx(kssj, jssj);//获取无报文数量
        List<Map> dbrzs = ldzmNewMapper.getJrDbWdx(kssj, jssj);//获取无登簿日志数量

        // The rows returned by the mapper are changed in place and returned. A region missing from
        // dbrzs has no NODBSL key, and a null QHMC in either list throws NullPointerException.
        for(Map tmp:jrbws){
            for(Map flag:dbrzs){
                if(StringUtils.equals(tmp.get("QHMC").toString(),flag.get("QHMC").toString())){
                    tmp.put("NODBSL",flag.get("NODBSL"));
                }
            }
        }
        return jrbws;
    }

    /**
     * 获取全市得分情况
     *
     * @return
     */
    @GetMapping(value = "/getQsdfqkData")
    @ResponseBody
    public Object getQsdfqkData(HttpServletRequest request, String kssj, String jssj) {
        // Makes two independent remote calls with the same kssj and jssj. When one fails, its keys
        // are missing but the other's results are still returned.
        Map<String, String> resultMap = new HashMap<>();
        Map<String, String> serviceParam = new HashMap<>();
        serviceParam.put("kssj", kssj);
        serviceParam.put("jssj", jssj);

        // 请求header
        Cookie[] cookies = request.getCookies();

        try {
            // The reply must be an object whose data array holds the overall row first, followed
            // by one row per region.
            String data = HttpClientUtil.sendHttpClient(jrqsdfqkDbUrl, serviceParam, cookies);
            if (StringUtils.isNotBlank(data)) {
                //进行需要的数据转换-登簿总得分，得分详情，排名
                Map<String, Object> dataJosn = JSONObject.parseObject(data, new TypeReference<Map<String, Object>>() {
                });

                List<Map<String, Object>> datalist = (List<Map<String, Object>>) dataJosn.get("data");

                // dbpf comes from the first element's ZHPF. An empty data array makes get(0) throw
                // IndexOutOfBoundsException, which is not caught here.
                resultMap.put("dbpf", datalist.get(0).get("ZHPF") == null ? "0" : datalist.get(0).get("ZHPF").toString());

                // The overall row is removed before sorting, so only region rows are ranked.
                datalist.remove(0);
                // Sorted by ZHPF parsed as a double, highest first. A row without ZHPF throws
                // NullPointerException during the sort.
                Collections.sort(datalist, new Comparator<Map<String, Object>>() {//降序
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        double v1 = Double.parseDouble(o1.get("ZHPF").toString());
                        double v2 = Double.parseDouble(o2.get("ZHPF").toString());
                        return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
                    }
                });

                String DBZLGROUPZHCITY = "";
                if (CollectionUtils.isNotEmpty(datalist)) {
                    // Names are taken from the top of the descending list, each followed by a
                    // comma. The count taken is the list size minus 10, so 15 regions give the top
                    // 5 names and 10 or fewer give an empty string.
                    for (int i = 0; i < datalist.size() - 10; i++) {
                        DBZLGROUPZHCITY = DBZLGROUPZHCITY + datalist.get(i).get("QHMC").toString() + ",";
                    }
                }

                resultMap.put("dbcity", DBZLGROUPZHCITY);
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-本期全省得分情况-登薄评分  异常 /getQsdfqkData", e);
        }

        try {
            // Same parameters and cookies, sent to the quality-score service. Its rows use DF in
            // place of ZHPF.
            String data = HttpClientUtil.sendHttpClient(jrqsdfqkZldfUrl, serviceParam, cookies);
            if (StringUtils.isNotBlank(data)) {
                //进行需要的数据转换-接入质量总得分，得分详情，排名
                Map<String, Object> dataJosn = JSONObject.parseObject(data, new TypeReference<Map<String, Object>>() {
                });
                List<Map<String, Object>> datalist = (List<Map<String, Object>>) dataJosn.get("data");
                // jrzlpf comes from the overall row's DF, with the same get(0) requirement as
                // above.
                resultMap.put("jrzlpf", datalist.get(0).get("DF") == null ? "0" : datalist.get(0).get("DF").toString());

                datalist.remove(0);
                Collections.sort(datalist, new Comparator<Map<String, Object>>() {//降序
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        double v1 = Double.parseDouble(o1.get("DF").toString());
                        double v2 = Double.parseDouble(o2.get("DF").toString());
                        return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
                    }
                });

                String JRDFZHCITY = "";
                if (CollectionUtils.isNotEmpty(datalist)) {
                    // Same size-minus-10 rule as for dbcity, applied to the DF ranking.
                    for (int i = 0; i < datalist.size() - 10; i++) {
                        JRDFZHCITY = JRDFZHCITY + datalist.get(i).get("QHMC").toString() + ",";
                    }
                }

                resultMap.put("jrzlcity", JRDFZHCITY);
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-本期全省得分情况-接入质量评分异常 /getQsdfqkData", e);
        }

        return resultMap;
    }

    @GetMapping(value = "/getQsdfqkXqData")
    @ResponseBody
    public Object getQsdfqkXqData(HttpServletRequest request, String kssj, String jssj) {
        Map<String, String> serviceParam = new HashMap<>();
        serviceParam.put("kssj", kssj);
        serviceParam.put("jssj", jssj);

        // 请求header
        Cookie[] cookies = request.getCookies();

        // Filled from the registration-score call. The quality-score call only adds jrzlPf to rows
        // already in this list.
        List<Map<String, Object>> resultList = new ArrayList<>();

        try {
            String data = HttpClientUtil.sendHttpClient(jrqsdfqkDbUrl, serviceParam, cookies);
            if (StringUtils.isNotBlank(data)) {
                //进行需要的数据转换-登簿总得分，得分详情，排名
                Map<String, Object> dataJosn = JSONObject.parseObject(data, new TypeReference<Map<String, Object>>() {
                });

                List<Map<String, Object>> datalist = (List<Map<String, Object>>) dataJosn.get("data");
                List<Map<String, Object>> list = new ArrayList<>();
                // Uses the children list of the last data element that has a children key. If no
                // element has one, the list stays empty and nothing is added.
                for (Map<String, Object> flag : datalist) {
                    if (flag.containsKey("children")) {
                        list = (List<Map<String, Object>>) flag.get("children");
                    }
                }
                // Regions sorted by ZHPF, highest first. This order is the order of the returned
                // list.
                Collections.sort(list, new Comparator<Map<String, Object>>() {//降序
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        double v1 = Double.parseDouble(o1.get("ZHPF").toString());
                        double v2 = Double.parseDouble(o2.get("ZHPF").toString());
                        return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
                    }
                });
                // addAll adds the mapped children maps themselves, so jrzlPf is written into those
                // maps below.
                resultList.addAll(list);
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-本期全省得分情况-登薄评分  异常 /getQsdfqkXqData", e);
        }

        try {
            String data = HttpClientUtil.sendHttpClient(jrqsdfqkZldfUrl, serviceParam, cookies);
            if (StringUtils.isNotBlank(data)) {
                //进行需要的数据转换-接入质量总得分，得分详情，排名
                Map<String, Object> dataJosn = JSONObject.parseObject(data, new TypeReference<Map<String, Object>>() {
                });

                List<Map<String, Object>> datalist = (List<Map<String, Object>>) dataJosn.get("data");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> flag : datalist) {
                    if (flag.containsKey("children")) {
                        // Same children selection as above, applied to the quality-score reply.
                        list = (List<Map<String, Object>>) flag.get("children");
                    }
                }

                // Sorting by DF does not change the returned order. It only changes the order in
                // which rows are matched below.
                Collections.sort(list, new Comparator<Map<String, Object>>() {//降序
                    @Override
                    public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                        double v1 = Double.parseDouble(o1.get("DF").toString());
                        double v2 = Double.parseDouble(o2.get("DF").toString());
                        return v1 < v2 ? 1 : (v1 > v2 ? -1 : 0);
                    }
                });
                // Each result row whose QHMC matches a quality row gets jrzlPf, the DF value
                // truncated to an int; for example, 87.9 becomes 87. If the first call failed,
                // resultList is empty and nothing is written.
                for (Map<String, Object> flag : resultList) {
                    for (Map<String, Object> tmp : list) {
                        if (StringUtils.equals(CommonUtil.formatEmptyValue(flag.get("QHMC")), CommonUtil.formatEmptyValue(tmp.get("QHMC")))) {
                            int intValue = Double.valueOf(CommonUtil.formatEmptyValue(tmp.get("DF"))).intValue();
                            flag.put("jrzlPf", intValue);
                        }
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-本期全省得分情况-接入质量评分异常 /getQsdfqkXqData", e);
        }

        return resultList;
    }

    /**
     * 获取接入即时性
     *
     * @return
     */
    @GetMapping(value = "/getJrjsxData")
    @ResponseBody
    public Object getJrjsxData(HttpServletRequest request, String kssj, String jssj) {
        // Returns the remote JSON array mapped to Pjdfqk objects, or an empty list when the reply
        // is blank or the call throws IOException.
        List<Pjdfqk> resultList = new ArrayList<>();
        Map<String, String> Servicemap = new HashMap<>();
        Servicemap.put("kssj", kssj);
        Servicemap.put("jssj", jssj);

        // 请求header
        Cookie[] cookies = request.getCookies();

        try {

            String data = HttpClientUtil.sendHttpClient(jrjsxUrl, Servicemap, cookies);
            if (StringUtils.isNotBlank(data)) {
                resultList = JSONObject.parseArray(data, Pjdfqk.class);
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-获取接入及时性数据异常 /getJrjsxData", e);
        }

        return resultList;
    }

    /**
     * 获取共享接口调用量
     *
     * @return
     */
    @GetMapping(value = "/getGxjkdylData")
    @ResponseBody
    public Object getGxjkdylData(HttpServletRequest request, String kssj, String jssj) {
        // Copies the three chart keys from the remote reply object. A key missing from the reply
        // is stored as null, and a failed call returns an empty map.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> excuteData = new HashMap<>();
        // 请求header
        Cookie[] cookies = request.getCookies();


        try {

            // This call takes only the URL and the cookies, unlike the other remote calls, which
            // also send a parameter map.
            String data = HttpClientUtil.sendHttpClient(gxjkdylUrl, cookies);
            if (StringUtils.isNotBlank(data)) {

                excuteData = (Map<String, Object>) JSON.parse(data);
                resultMap.put("legendData", excuteData.get("legendData"));
                resultMap.put("seriesData", excuteData.get("seriesData"));
                resultMap.put("xAxisData", excuteData.get("xAxisData"));
            }
        } catch (IOException e) {
            LOGGER.error("领导桌面-今日共享接口调用量  异常 /getGxjkdylData", e);
        }

        return resultMap;
    }

    /**
     * 根据时间段获取日期
     *
     * @param kssj
     * @param jssj
     * @return
     * @throws ParseException
     */
    private List<String> getCalendars(String kssj, String jssj) throws ParseException {
        // Returns every date from kssj to jssj, both inclusive, as yyyy-MM-dd strings. A null or
        // unparseable bound throws from parse, and callers let that exception propagate.
        List<String> result = new ArrayList<>();
        // A new SimpleDateFormat per call, because instances of that class are not thread-safe and
        // a controller serves concurrent requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dBegin = sdf.parse(kssj);
        Date dEnd = sdf.parse(jssj);
        List<Date> listDate = getDatesBetweenTwoDate(dBegin, dEnd);
        for (int i = 0; i < listDate.size(); i++) {
            result.add(sdf.format(listDate.get(i)));
        }
        return result;
    }

    /**
     * 根据两个日期，获取日期区间内所有日期
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    public static List<Date> getDatesBetweenTwoDate(Date beginDate, Date endDate) {
        // Starts with beginDate, adds each following day strictly before endDate, then adds
        // endDate unless it equals beginDate. For example, day 1 to day 3 gives three dates, and
        // equal dates give one. An end before the start gives [begin, end].
        List<Date> lDate = new ArrayList<Date>();
        lDate.add(beginDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(beginDate);
        boolean bContinue = true;
        while (bContinue) {
            // Calendar.add carries day overflow into the month and year, so ranges spanning month
            // or year ends produce consecutive dates.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            // The comparison is strict, so endDate is never added inside the loop. Adding it after
            // the loop avoids a duplicate.
            if (endDate.after(cal.getTime())) {
                lDate.add(cal.getTime());
            } else {
                break;
            }
        }
        // Parsed dates fall at midnight, so equals reliably detects a single-day range and keeps
        // it to one element.
        if (!endDate.equals(beginDate)) {
            lDate.add(endDate);
        }
        return lDate;
    }

}
