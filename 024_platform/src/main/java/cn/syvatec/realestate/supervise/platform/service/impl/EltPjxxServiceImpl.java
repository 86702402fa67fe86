/*
 * Pulls evaluation records for the previous day from a remote HTTP interface for each district and
 * saves them, then builds satisfaction and evaluation-rate statistics from the stored data. The
 * scheduled fetch loops over the child district codes of a given region, posts one request per
 * district and writes one entity per returned record. The statistics methods read per-person,
 * per-district or per-outlet counts through the mapper and turn them into parallel lists or
 * percentage strings. Several of them compare the current month with the previous one through
 * countPercent, which guards against a zero denominator.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.EltPjxxMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.model.JgEltPjxx;
import cn.syvatec.realestate.supervise.platform.service.EltPjxxService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EltPjxxServiceImpl implements EltPjxxService {

    private static final Logger LOGGER = LoggerFactory.getLogger(EltPjxxServiceImpl.class);

    /**
     * Mapper for every read query used here: district lists, outlet lists and the aggregated count
     * queries.
     */
    @Autowired
    private EltPjxxMapper eltPjxxMapper;

    /**
     * Generic mapper used only for writing the fetched evaluation entities.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Region table lookups: name-to-code resolution and the child districts of the configured
     * region.
     */
    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Override
    public void getEltPjxxByDate(String regionQhdm) {
        // The fetch window is yesterday 00:00:00 up to today 00:00:00; for example, a run on the
        // 15th asks for the 14th 00:00:00 through the 15th 00:00:00. A day that is never fetched
        // is not picked up by a later run, because the window always depends on the current date.
        String dateStr = CalendarUtil.subDay(CalendarUtil.formateDatetoStr(new Date()), 1);
        String nowDateStr = CalendarUtil.formateDatetoStr(new Date());
        // Each row is expected to carry a QHDM key; one request is sent per row.
        List<Map<String, String>> qhdms = eltPjxxMapper.getQxdmsByFdm(regionQhdm);
        String startDate = dateStr + " 00:00:00";
        String endDate = nowDateStr + " 00:00:00";
        // Credentials and URL are read from configuration on every call and are the same for every
        // district in the loop.
        String userName = AppConfig.getProperty("platform.eltpjxx.quartz.username");
        String passWord = AppConfig.getProperty("platform.eltpjxx.quartz.password");
        String pjxxUrl = AppConfig.getProperty("platform.eltpjxx.quartz.pjxxUrl");
        for (Map qhMap : qhdms) {
            String xzqhdm = CommonUtil.formatEmptyValue(qhMap.get("QHDM"));
            Map paraMap = new HashMap();
            // paraMap holds this same dataMap object, so later edits to dataMap still reach the
            // request body.
            Map dataMap = new HashMap(5);
            dataMap.put("startdate", startDate);
            dataMap.put("enddate", endDate);
            dataMap.put("username", userName);
            dataMap.put("password", passWord);
            dataMap.put("xzqdm", xzqhdm);
            paraMap.put("data", dataMap);
            // The request for 320602 is sent with 320601 instead, but the saved records below
            // still store the original xzqhdm from the district row.
            if(StringUtils.equals(xzqhdm,"320602")){
                dataMap.put("xzqdm","320601");
            }
            // Every failure for one district, including a malformed response, is caught here so
            // the loop goes on with the next district.
            try {
                LOGGER.info("评价接口地址：{}",pjxxUrl);
                // 日志中不输出密码
                Map logDataMap = new HashMap(dataMap);
                logDataMap.put("password", "******");
                Map logParaMap = new HashMap();
                logParaMap.put("data", logDataMap);
                LOGGER.info("评价接口入参：{}", JSON.toJSONString(logParaMap));
                String resultStr = HttpClientUtil.sendHttpDataGBKClient(pjxxUrl, paraMap);
                LOGGER.info("评价接口出参：{}", resultStr);
                if (StringUtils.isNotBlank(resultStr)) {
                    // If the parsed response lacks head, data or eltpjxxList, the resulting
                    // exception ends this district through the outer catch.
                    JSONObject resultJson = JSON.parseObject(resultStr);
                    JSONObject headJson = resultJson.getJSONObject("head");
                    // Only head code "0000" counts as success; any other code logs the whole
                    // response and saves nothing for this district.
                    if (StringUtils.equals("0000", headJson.getString("code"))) {
                        JSONObject dataJson = resultJson.getJSONObject("data");
                        JSONArray eltpjxxList = dataJson.getJSONArray("eltpjxxList");
                        for (int i = 0; i < eltpjxxList.size(); i++) {
                            JSONObject pjxxJson = eltpjxxList.getJSONObject(i);
                            // 业务编号
                            String ywbh = pjxxJson.getString("ywbh");
                            // 节点名称
                            String jdmc = pjxxJson.getString("jdmc");
                            // 满意度
                            String myd = pjxxJson.getString("myd");
                            // 评价时间
                            Date pjsj = CalendarUtil.getHMSDateByString(pjxxJson.getString("pjsj"));
                            // 办理人员
                            String blry = pjxxJson.getString("blry");
                            // 评价次数
                            String pjcs = pjxxJson.getString("pjcs");
                            // 更新时间
                            Date gxsj = CalendarUtil.getHMSDateByString(pjxxJson.getString("gxsj"));
                            // 网点编号
                            String wdbs = pjxxJson.getString("wdbs");
                            // 不满意原因
                            String bmyyy = pjxxJson.getString("bmyyy");
                            // 申请人姓名
                            String sqrxm = pjxxJson.getString("sqrxm");
                            // 申请人联系方式
                            String sqrlxfs = pjxxJson.getString("sqrlxfs");
                            JgEltPjxx jgEtlPjxx = new JgEltPjxx();
                            // Each record gets a newly generated id, and that id is also the key
                            // passed to saveOrUpdate.
                            jgEtlPjxx.setId(UUIDGenerator.generate18());
                            jgEtlPjxx.setYwbh(ywbh);
                            jgEtlPjxx.setJdmc(jdmc);
                            jgEtlPjxx.setMyd(myd);
                            jgEtlPjxx.setPjsj(pjsj);
                            jgEtlPjxx.setBlry(blry);
                            jgEtlPjxx.setPjcs(pjcs);
                            jgEtlPjxx.setGxsj(gxsj);
                            jgEtlPjxx.setWdbs(wdbs);
                            jgEtlPjxx.setXzqdm(xzqhdm);
                            jgEtlPjxx.setBmyyy(bmyyy);
                            jgEtlPjxx.setSqrxm(sqrxm);
                            jgEtlPjxx.setSqrlxfs(sqrlxfs);
                            // A failed save is logged and skipped so the remaining records of the
                            // same response are still stored.
                            try {
                                entityMapper.saveOrUpdate(jgEtlPjxx, jgEtlPjxx.getId());
                            } catch (Exception e) {
                                LOGGER.error("数据保存异常：" + e.getMessage(), e);
                            }
                        }
                    } else {
                        LOGGER.error("EltPjxxServiceImpl getEltPjxxByDate httpError 接口响应结果异常: " + resultJson);
                    }
                } else {
                    LOGGER.error("EltPjxxServiceImpl getEltPjxxByDate httpError 接口响应结果异常, null。");
                }
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    @Override
    public Map<String, Object> getPjxxBlryTj(String xzqmc, String kssj, String jssj) {
        Map<String, Object> resultMap = new HashMap();
        List<String> blrys = new ArrayList();
        // With a district name, only people of that district are listed, found by resolving the
        // name to a code first; otherwise every person is used.
        if (StringUtils.isNotBlank(xzqmc)) {
            String xzqdm = eltPjxxMapper.getQxdmByQxmc(xzqmc);
            blrys = eltPjxxMapper.getSlrxxByQxdm(xzqdm);
        } else {
            blrys = eltPjxxMapper.getAllSlrxx();
        }
        List<Integer> myList = new ArrayList();
        List<Integer> ybmyList = new ArrayList();
        List<Integer> bmyList = new ArrayList();
        for (String blry : blrys) {
            // One count query per person, so the number of queries grows with the size of the
            // list.
            Map<String, Integer> mydMap = eltPjxxMapper.getMyxxByBlry(blry, kssj, jssj);
            int myCount = Integer.valueOf(CommonUtil.formatEmptyValue(mydMap.get("MYD1")));
            int ybmyCount = Integer.valueOf(CommonUtil.formatEmptyValue(mydMap.get("MYD2")));
            int bmyCount = Integer.valueOf(CommonUtil.formatEmptyValue(mydMap.get("MYD3")));
            myList.add(myCount);
            ybmyList.add(ybmyCount);
            bmyList.add(bmyCount);
        }
        resultMap.put("blry", blrys);
        resultMap.put("myCount", myList);
        resultMap.put("ybmyCount", ybmyList);
        resultMap.put("bmyCount", bmyList);
        return resultMap;
    }

    @Override
    public Map<String, Object> getPjxxByDate(String xzqdm, String kssj, String jssj) {
        Map<String, Object> resultMap = new HashMap();
        List<Map<String, String>> qhMaps = new ArrayList();
        // An empty code means all child districts of the configured region; otherwise the list
        // covers only the district matching xzqdm.
        if (StringUtils.isEmpty(xzqdm)) {
            String regionQhdm = AppConfig.getProperty("region.qhdm");
            qhMaps = eltPjxxMapper.getQxdmsByFdm(regionQhdm);
        } else {
            qhMaps = eltPjxxMapper.getQxxxByQhdm(xzqdm);
        }
        List<String> qhmcs = new ArrayList();
        List<Integer> myList = new ArrayList();
        List<Integer> ybmyList = new ArrayList();
        List<Integer> bmyList = new ArrayList();
        for (Map<String, String> qhMap : qhMaps) {
            Map<String, Integer> mydMap = eltPjxxMapper.getMyxxByDate(qhMap.get("QHDM"), kssj, jssj);
            int myCount = Integer.valueOf(CommonUtil.formatEmptyValue(mydMap.get("MYD1")));
            int ybmyCount = Integer.valueOf(CommonUtil.formatEmptyValue(mydMap.get("MYD2")));
            int bmyCount = Integer.valueOf(CommonUtil.formatEmptyValue(mydMap.get("MYD3")));
            qhmcs.add(qhMap.get("QHMC"));
            myList.add(myCount);
            ybmyList.add(ybmyCount);
            bmyList.add(bmyCount);
        }
        resultMap.put("qhmc", qhmcs);
        resultMap.put("myCount", myList);
        resultMap.put("ybmyCount", ybmyList);
        resultMap.put("bmyCount", bmyList);
        return resultMap;
    }

    @Override
    public List<Map<String, String>> getPjxxInfo(String qhmc, String kssj, String jssj, String wdmc) {
        List<Map<String, String>> pjxxMaps = new ArrayList();
        String nowDate = CalendarUtil.getNowTime("yyyy-MM-dd");
        String ycDate = CalendarUtil.getFirstDayOfMonth();
        String lastMonthFristDay = "";
        String lastMonthEndDay = "";
        Boolean compareFalg = false;
        // The month comparison is switched on only when the range is exactly the first day of this
        // month through today; any other range leaves SFUP unset.
        if (StringUtils.equals(kssj, ycDate) && StringUtils.equals(nowDate, jssj)) {
            compareFalg = true;
            lastMonthFristDay = CalendarUtil.getPreviousMonthFirst();
            lastMonthEndDay = CalendarUtil.getPreviousMonthEnd();
        }
        String qhdm = "";
        if (StringUtils.isNotEmpty(qhmc)) {
            qhdm = xtRegionMapper.getQhdmByQhmc(qhmc);
        }

        // An outlet name takes precedence over the district name; with neither, every outlet is
        // queried one by one and the results are concatenated.
        if (StringUtils.isNotEmpty(wdmc)) {
            Map<String, String> wdMap = eltPjxxMapper.getWdbsByWdmc(wdmc);
            String djjmc = wdMap.get("DJJGMC");
            String djjdm = wdMap.get("DJJGDM");
            pjxxMaps = eltPjxxMapper.getPjxxInfo(kssj, jssj, djjdm, djjmc);
        } else {
            if (StringUtils.isNotEmpty(qhdm)) {
                List<Map<String, String>> wdList = eltPjxxMapper.getWdbsByQhdm(qhdm);
                for (Map<String, String> wdMap : wdList) {
                    String djjmc = wdMap.get("DJJGMC");
                    String djjdm = wdMap.get("DJJGDM");
                    pjxxMaps.addAll(eltPjxxMapper.getPjxxInfo(kssj, jssj, djjdm, djjmc));
                }
            } else {
                List<Map<String, String>> wdbsList = eltPjxxMapper.getAllWdbs();
                for (Map<String, String> wdMap : wdbsList) {
                    String djjmc = wdMap.get("DJJGMC");
                    String djjdm = wdMap.get("DJJGDM");
                    pjxxMaps.addAll(eltPjxxMapper.getPjxxInfo(kssj, jssj, djjdm, djjmc));
                }
            }
        }
        for (Map<String, String> pjxxMap : pjxxMaps) {
            int zs = Integer.valueOf(CommonUtil.formatEmptyValue(pjxxMap.get("ZS")));
            int mysl = Integer.valueOf(CommonUtil.formatEmptyValue(pjxxMap.get("MYSL")));
            int wpjsl = Integer.valueOf(CommonUtil.formatEmptyValue(pjxxMap.get("WPJSL")));
            String wdbs = CommonUtil.formatEmptyValue(pjxxMap.get("WDBS"));
            // Evaluated count is the total minus the unevaluated ones: ZS 20 and WPJSL 5 give pjsl
            // 15, so PJL is built from 15 out of 20.
            int pjsl = zs - wpjsl;
            String myd = DataUtil.formatPercentOne(mysl, zs) + "%";
            String pjl = DataUtil.formatPercentOne(pjsl, zs) + "%";
            pjxxMap.put("MYD", myd);
            pjxxMap.put("PJL", pjl);
            //当查询为当月数据时
            if (compareFalg) {
                // Last month's counts are looked up by the outlet's WDBS value taken from the
                // current row.
                Map<String, Object> syPjxxMap = eltPjxxMapper.getPjslXx(lastMonthFristDay, lastMonthEndDay, wdbs);
                int syzs = Integer.valueOf(CommonUtil.formatEmptyValue(syPjxxMap.get("ZS")));
                int sywpjsl = Integer.valueOf(CommonUtil.formatEmptyValue(syPjxxMap.get("WPJSL")));
                int sypjsl = syzs - sywpjsl;
                // Raw ratios are compared, not the formatted strings, and equal values count as
                // up: 15/20 this month against 12/16 last month is 0.75 against 0.75, so SFUP is
                // "1".
                if (countPercent(pjsl, zs) >= countPercent(sypjsl, syzs)) {
                    pjxxMap.put("SFUP", "1");
                } else {
                    pjxxMap.put("SFUP", "0");
                }
            }
        }
        return pjxxMaps;
    }

    @Override
    public Map<String, Object> getPjxxJbxx(String qhmc) {
        Map<String, Object> pjxxMaps = new HashMap<>();
        String nowDate = CalendarUtil.getNowTime("yyyy-MM-dd");
        String ycDate = CalendarUtil.getFirstDayOfMonth();
        String lastMonthFristDay = CalendarUtil.getPreviousMonthFirst();
        String lastMonthEndDay = CalendarUtil.getPreviousMonthEnd();
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        // A district that is not a child of the configured region never matches qhmc, which leaves
        // jbxxData empty.
        List<XtRegion> regionList = xtRegionMapper.getQhxxByFdm(regionQhdm);
        Map<String, String> jbxxMap = new HashMap();
        List<Map<String, Object>> mapXxList = new ArrayList<>();
        for (XtRegion xtRegion : regionList) {
            String qhdmStr = xtRegion.getQhdm();
            String qhmcStr = xtRegion.getQhmc();
            Map<String, String> pjMap = eltPjxxMapper.getMydByDate(ycDate, nowDate, qhdmStr);
            int zs = Integer.valueOf(CommonUtil.formatEmptyValue(pjMap.get("ZS")));
            int mysl = Integer.valueOf(CommonUtil.formatEmptyValue(pjMap.get("MYSL")));
            int wpjsl = Integer.valueOf(CommonUtil.formatEmptyValue(pjMap.get("WPJSL")));
            int pjsl = zs - wpjsl;
            // Unlike getPjxxInfo, no percent sign is appended here, because the map value must go
            // through Double.parseDouble.
            String myl = DataUtil.formatPercentOne(mysl, zs);
            String pjl = DataUtil.formatPercentOne(pjsl, zs);
            //给地图赋值
            Map<String, Object> mapXx = new HashMap();
            mapXx.put("name", qhmcStr);
            mapXx.put("value", Double.parseDouble(myl));
            mapXxList.add(mapXx);
            // Only the district whose name equals qhmc gets the extra previous-month query; the
            // others contribute only their map entry.
            if (StringUtils.equals(qhmc, qhmcStr)) {
                jbxxMap.put("MYL", myl);
                jbxxMap.put("PJL", pjl);
                //获取上月的数据和当月的数据进行对比
                Map<String, String> sypjMap = eltPjxxMapper.getMydByDate(lastMonthFristDay, lastMonthEndDay, qhdmStr);
                int syzs = Integer.valueOf(CommonUtil.formatEmptyValue(sypjMap.get("ZS")));
                int symysl = Integer.valueOf(CommonUtil.formatEmptyValue(sypjMap.get("MYSL")));
                int sywpjsl = Integer.valueOf(CommonUtil.formatEmptyValue(sypjMap.get("WPJSL")));
                int sypjsl = syzs - sywpjsl;
                // MYLUP and PJLUP are "1" when this month's ratio is at least last month's; a
                // month with no records has ratio 0.0, so any current ratio counts as up against
                // it.
                if (countPercent(mysl, zs) >= countPercent(symysl, syzs)) {
                    jbxxMap.put("MYLUP", "1");
                } else {
                    jbxxMap.put("MYLUP", "0");
                }
                if (countPercent(pjsl, zs) >= countPercent(sypjsl, syzs)) {
                    jbxxMap.put("PJLUP", "1");
                } else {
                    jbxxMap.put("PJLUP", "0");
                }
            }
        }
        // With no district name, the same figures are computed once with an empty district code,
        // and only this call fills jbxxData.
        if (StringUtils.isEmpty(qhmc)) {
            Map<String, String> pjMap = eltPjxxMapper.getMydByDate(ycDate, nowDate, "");
            int zs = Integer.valueOf(CommonUtil.formatEmptyValue(pjMap.get("ZS")));
            int mysl = Integer.valueOf(CommonUtil.formatEmptyValue(pjMap.get("MYSL")));
            int wpjsl = Integer.valueOf(CommonUtil.formatEmptyValue(pjMap.get("WPJSL")));
            int pjsl = zs - wpjsl;
            String myl = DataUtil.formatPercentOne(mysl, zs);
            String pjl = DataUtil.formatPercentOne(pjsl, zs);
            jbxxMap.put("MYL", myl);
            jbxxMap.put("PJL", pjl);
            //获取上月的数据和当月的数据进行对比
            Map<String, String> sypjMap = eltPjxxMapper.getMydByDate(lastMonthFristDay, lastMonthEndDay, "");
            int syzs = Integer.valueOf(CommonUtil.formatEmptyValue(sypjMap.get("ZS")));
            int symysl = Integer.valueOf(CommonUtil.formatEmptyValue(sypjMap.get("MYSL")));
            int sywpjsl = Integer.valueOf(CommonUtil.formatEmptyValue(sypjMap.get("WPJSL")));
            int sypjsl = syzs - sywpjsl;
            if (countPercent(mysl, zs) >= countPercent(symysl, syzs)) {
                jbxxMap.put("MYLUP", "1");
            } else {
                jbxxMap.put("MYLUP", "0");
            }
            if (countPercent(pjsl, zs) >= countPercent(sypjsl, syzs)) {
                jbxxMap.put("PJLUP", "1");
            } else {
                jbxxMap.put("PJLUP", "0");
            }
        }
        pjxxMaps.put("mapData", mapXxList);
        pjxxMaps.put("jbxxData", jbxxMap);
        return pjxxMaps;
    }

    @Override
    public List<Map<String, String>> getWdmcList(String qhdm) {
        return eltPjxxMapper.getWdmcList(qhdm);
    }

    /**
     * Returns fz divided by fm as a fraction, for example 3 and 4 give 0.75, and returns 0.0 when
     * fm is zero so an empty period compares without a division by zero.
     */
    private static double countPercent(int fz, int fm) {
        if (fm == 0) {
            return 0.0d;
        }
        return (double) fz / fm;
    }
}
