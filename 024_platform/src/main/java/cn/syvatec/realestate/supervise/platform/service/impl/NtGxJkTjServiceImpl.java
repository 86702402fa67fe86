/*
 * Spring service behind two kinds of supervision statistics: call counts from a remote
 * shared-interface statistics endpoint, and row-count comparisons between shared and actual tables
 * for each administrative region. The two remote queries read their endpoint and token URLs from
 * region-keyed XML config. They POST for an access token, append it to the statistics URL, then
 * post a date range and reshape the reply into chart, table and summary data. The two comparison
 * queries take regions from a JSON config property, build table names through DataUtil, and count
 * rows twice through the mapper per region. Remote results come back as a map with code "1" or
 * "0", data and msg.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.NtGxJkTjMapper;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.TokenEntity;
import cn.syvatec.realestate.supervise.platform.model.ntgxjktj.Data;
import cn.syvatec.realestate.supervise.platform.model.ntgxjktj.Details;
import cn.syvatec.realestate.supervise.platform.model.ntgxjktj.GxjkTjResp;
import cn.syvatec.realestate.supervise.platform.service.NtGxJkTjService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 面向监督模块的共享接口统计服务对接impl
 */
@Service
public class NtGxJkTjServiceImpl implements NtGxJkTjService {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Mapper that supplies the department name list, the tables to compare and the row counts used
     * by the comparison queries.
     */
    @Autowired
    private NtGxJkTjMapper ntGxJkTjMapper;

    // 获取过去一周的每一天
    private static List<String> getLastWeekAllDays() {
        // Returns eight yyyy-MM-dd strings, oldest first, from seven days before today through
        // today; if today is day N the list is N-7, N-6, …, N-1, N.
        String now = CalendarUtil.getNowTime("yyyy-MM-dd");

        String day1 = CalendarUtil.subDay(now, 1);
        String day2 = CalendarUtil.subDay(now, 2);
        String day3 = CalendarUtil.subDay(now, 3);
        String day4 = CalendarUtil.subDay(now, 4);
        String day5 = CalendarUtil.subDay(now, 5);
        String day6 = CalendarUtil.subDay(now, 6);
        String day7 = CalendarUtil.subDay(now, 7);

        // Oldest-first order matters because queryLastWeekData pairs neighbouring entries into
        // one-day start/end ranges.
        List<String> days = new ArrayList<>();
        days.add(day7);
        days.add(day6);
        days.add(day5);
        days.add(day4);
        days.add(day3);
        days.add(day2);
        days.add(day1);
        days.add(now);

        return days;
    }

    /**
     * 获取共享接口调用统计数据
     * @param kssj,jssj,qxdm
     */
    @Override
    public Map<String, Object> queryGxjkInfo(String kssj, String jssj, String qxdm) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> dataMap = new HashMap<>();

        // The region code selects the config entry; "gxtjjkurl" is the statistics endpoint and
        // "tokenurl" the token endpoint.
        Map<String, String> urlMap = XmlUtil.getDjjkxxConfig(qxdm);
        String gxtjjkurl = urlMap.get("gxtjjkurl");
        String tokenUrl = urlMap.get("tokenurl");
        logger.info("queryGxjkInfo.tokenUrl：" + tokenUrl);
        try {
            // A failed token request is only logged, and the statistics call below is still made
            // with the URL left without the access_token parameter.
            String tokenResp = HttpClientUtil.sendPostHttpClient(tokenUrl);
            TokenEntity tokenEntity = JSON.parseObject(tokenResp, TokenEntity.class);
            String accessToken = tokenEntity.getAccess_token();
            // 拼接访问令牌
            gxtjjkurl = gxtjjkurl + "?access_token=" + accessToken;
        }catch (Exception e){
            logger.error(e.getMessage(), e);
        }

        // The "bmmc" parameter is always sent as an empty list.
        List<String> bmdmList =new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("qssj",kssj);
        param.put("jssj",jssj);
        param.put("bmmc",bmdmList);

        try {
            logger.info("共享统计接口地址：" + gxtjjkurl);
            logger.info("共享统计接口入参：" + param);
            // Any exception from here on, whether network, parse or a null data list, lands in the
            // catch below and returns code "0".
            String resp = HttpClientUtil.sendHttpDataClient(gxtjjkurl, param);
            logger.info("共享统计接口响应：" + resp);
            GxjkTjResp gxjkTjResp = JSON.parseObject(resp, GxjkTjResp.class);

            String code = gxjkTjResp.getCode();
            // Only a remote code of exactly "1" is treated as success; any other code returns code
            // "0" with the remote message and an empty dataMap.
            if(StringUtils.equals(code, "1")){
                List<Data> datas = gxjkTjResp.getData();

                List<Map<String, Object>> echart1Data = new ArrayList<>();
                List<String> bmmcData = new ArrayList<>();
                List<Map<String, Object>> tableData = new ArrayList<>();

                //item
                Map<String, Object> itemMap = new HashMap<>();
                // Running totals across all departments for the summary item: total calls,
                // successes, failures and summed pjys.
                int dyzsAll = 0;
                int bmcgcs = 0;
                int bmsbcs = 0;
                int bmpjys = 0;

                // Each department record yields one pie slice (value dycs, name bmmc), one table
                // row, and contributions to the totals.
                for(Data data : datas){
                    Map<String, Object> echart1Map = new HashMap<>();
                    Map<String, Object> tableMap = new HashMap<>();
                    String bmmc = data.getBmmc();
                    bmmcData.add(bmmc);
                    int dycs = data.getDycs();
                    dyzsAll += dycs;
                    echart1Map.put("value",dycs);
                    echart1Map.put("name",bmmc);
                    echart1Data.add(echart1Map);

                    // Per-department sums over that department's detail entries.
                    int cgcsAll = 0;
                    int sbcsAll = 0;
                    int pjysAll = 0;
                    List<Details> detailsList = data.getDetails();
                    for(Details details : detailsList){
                        int cgcs = details.getCgcs();
                        cgcsAll += cgcs;
                        int sbcs = details.getSbcs();
                        sbcsAll += sbcs;
                        int pjys = details.getPjys();
                        pjysAll += pjys;
                    }
                    // Average pjys over the department's detail entries; pjys values 100 and 300
                    // across 2 details give 200.0. With no details this is 0.0/0, which gives NaN.
                    double pjhs = (double) pjysAll / detailsList.size();
                    tableMap.put("bmmc",bmmc);
                    tableMap.put("cgcs",cgcsAll);
                    tableMap.put("sbcs",sbcsAll);
                    // The row total "zs" is the department's own dycs value, not cgcs plus sbcs.
                    tableMap.put("zs",dycs);
                    tableMap.put("pjhs",pjhs);
                    tableData.add(tableMap);

                    bmcgcs += cgcsAll;
                    bmsbcs += sbcsAll;
                    bmpjys += pjysAll;
                 }
                // The overall average divides the summed pjys of every detail by the number of
                // departments, not by the number of details; departments summing 200 and 400 give
                // 300.0. An empty data list gives NaN.
                double bmpjhs = (double) bmpjys / datas.size();

                //itemMap
                itemMap.put("bmzs", bmmcData.size());
                // "bmzs" counts department records, since one name is added per record, and "jkzs"
                // sums their dycs.
                itemMap.put("jkzs", dyzsAll);
                itemMap.put("cgdycs",bmcgcs);
                itemMap.put("sbdycs",bmsbcs);
                itemMap.put("bmpjhs",bmpjhs);

                dataMap.put("echart1Data",echart1Data);//echart1 饼状图数据
                dataMap.put("bmmcData",bmmcData);//部门名称
                dataMap.put("tableData",tableData);//table
                dataMap.put("itemMap",itemMap);

                resultMap.put("code", "1");
                resultMap.put("data", dataMap);
                resultMap.put("msg", "success");

            }else{
                // Unlike the exception path, a non-success remote reply still returns an empty
                // dataMap rather than null.
                String message = gxjkTjResp.getMessage();
                resultMap.put("code", "0");
                resultMap.put("data", dataMap);
                resultMap.put("msg", message);

            }
        }catch (Exception e){
            // This path returns null data and does not log the exception.
            resultMap.put("code", "0");
            resultMap.put("data", null);
            resultMap.put("msg", e.getMessage());
        }

        return  resultMap;
    }

    /**
     * 获取上周部委调用接口数量统计
     * @param qxdm
     */
    @Override
    public Map<String, Object> queryLastWeekData(String qxdm) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> dataMap = new HashMap<>();

        // Config lookup and token handling follow queryGxjkInfo: a token failure is logged and the
        // calls go ahead without the token.
        Map<String, String> urlMap = XmlUtil.getDjjkxxConfig(qxdm);
        String gxtjjkurl = urlMap.get("gxtjjkurl");
        String tokenUrl = urlMap.get("tokenurl");
        logger.info("queryLastWeekData.tokenUrl：" + tokenUrl);
        try {
            String tokenResp = HttpClientUtil.sendPostHttpClient(tokenUrl);
            TokenEntity tokenEntity = JSON.parseObject(tokenResp, TokenEntity.class);
            String accessToken = tokenEntity.getAccess_token();
            // 拼接访问令牌
            gxtjjkurl = gxtjjkurl + "?access_token=" + accessToken;
        }catch (Exception e){
            logger.error(e.getMessage(), e);
        }

        // 查询委办局名称列表
        List<String> bmmcList = ntGxJkTjMapper.getBmmcList();
        // The remote "bmmc" parameter is again an empty list; the department names from the mapper
        // only shape the output series.
        List<String> bmdmList =new ArrayList<>();

        //查询过去一周的每一天
        Map<String, Object> param = new HashMap<>();
        // Eight dates give seven one-day ranges; the param map is reused, and each iteration
        // overwrites its entries.
        List<String> days = getLastWeekAllDays();
        // One line series per department name from the mapper, each starting with an empty data
        // list. Departments the remote returns under other names are never added.
        List<Map<String, Object>> echart2Data = new ArrayList<>();
        for (String bmmc:bmmcList){
            Map<String, Object> bmMap = new HashMap<>();
            bmMap.put("name",bmmc);
            bmMap.put("type","line");
            bmMap.put("data",new ArrayList<>());
            echart2Data.add(bmMap);
        }

        try {
            // Iteration i queries the range days[i-1] to days[i]; i runs from 1 to 7, so seven
            // remote calls are made and each series should end with seven values.
            for(int i = 1; i < days.size(); i++){
                String kssj = days.get(i-1);
                String jssj = days.get(i);

                param.put("qssj",kssj);
                param.put("jssj",jssj);
                param.put("bmmc",bmdmList);
                logger.info("上周数据查询，共享统计接口地址：" + gxtjjkurl);
                logger.info("上周数据查询，共享统计接口入参：" + param);
                String resp = HttpClientUtil.sendHttpDataClient(gxtjjkurl, param);
                logger.info("上周数据查询，共享统计接口响应：" + resp);

                GxjkTjResp gxjkTjResp = JSON.parseObject(resp, GxjkTjResp.class);
                // The reply code is not checked here; a reply without a data list fails on
                // iteration and the whole result becomes code "0".
                List<Data> datas = gxjkTjResp.getData();

                for (Data data : datas){
                    String bmmc = data.getBmmc();
                    int dycs = data.getDycs();
                    // The match is by exact name, so the day's dycs is appended to every series
                    // carrying that name.
                    for(Map<String, Object> bmMap1 : echart2Data){
                        String bmmcTemp = CommonUtil.formatEmptyValue(bmMap1.get("name"));
                        if(StringUtils.equals(bmmcTemp, bmmc)){
                            List<Integer> csList = (List<Integer>) bmMap1.get("data");
                            csList.add(dycs);
                        }
                    }

                }

                //没有数据的天补上0
                for(Map<String, Object> bmMap1 : echart2Data){
                    // After iteration i each series should hold i values; a series the day's reply
                    // did not cover gets a single 0. At i=3, a series holding 2 values becomes 3.
                    List<Integer> csList = (List<Integer>) bmMap1.get("data");
                    if(csList.size() < i){
                        csList.add(0);
                    }
                }
            }

            // The labels are the first seven dates, the start of each one-day range, so label k
            // lines up with the k-th value in each series.
            dataMap.put("rqData",days.subList(0,7));
            dataMap.put("echart2Data",echart2Data);
            resultMap.put("code", "1");
            resultMap.put("data", dataMap);
            resultMap.put("msg", "success");

        }catch (Exception e){
            logger.error(e.getMessage(), e);
            resultMap.put("code", "0");
            resultMap.put("data", null);
            resultMap.put("msg", e.getMessage());
        }

        return  resultMap;
    }

    /**
     * 根据库名查询数据库表
     * @param databaseName
     */
    @Override
    public List<String> queryBdcTableList(String databaseName) {
        // Delegates straight to the mapper.
        return ntGxJkTjMapper.queryBdcTableList(databaseName);
    }

    /**
     * 查询共享库与数据库表的统计数据
     * @param xzq,databaseName,tableName,sfcy
     */
    @Override
    public List<Map<String, String>> queryBdcTbsjbd(String xzq, String databaseName, String tableName, String sfcy) {
        // One row per region and table, unless the sfcy filter below drops it.
        List<Map<String, String>> resultList = new ArrayList<>();
        //按行政区依次查询共享表与实际表的数据量，进行数据比对

        //查询需要同步的表
        List<Map<String, String>> tableList = ntGxJkTjMapper.queryBdcTableXxList(tableName, databaseName);

        List<Map> qhList = new ArrayList<>();

        // A non-empty xzq keeps only regions whose qhdm equals it exactly, and an unmatched code
        // yields an empty result. An empty xzq keeps every configured region.
        List<Map> xzqMapList = queryBdcXzqList();
        if(StringUtils.isNotEmpty(xzq)){
            for(Map<String, String> xzqMap : xzqMapList){
                if(StringUtils.equals(CommonUtil.formatEmptyValue(xzqMap.get("qhdm")), xzq)){
                    qhList.add(xzqMap);
                }
            }
        }else{
            qhList = xzqMapList;
        }
        // Each region is crossed with each table row from the mapper, which is read for its
        // TABLENAME and DATABASENAME columns.
        for(Map<String, String> qhMap : qhList){
            String qhdm = qhMap.get("qhdm");
            String qhmc = qhMap.get("qhmc");
            for(Map<String, String> tableXxMap : tableList){
                Map<String, String> tjMap = new HashMap<>();
                int jgSum = 0;//共享数量
                int sjSum = 0;//实际数量
                String tbName = CommonUtil.formatEmptyValue(tableXxMap.get("TABLENAME"));
                String dbName = CommonUtil.formatEmptyValue(tableXxMap.get("DATABASENAME"));
                try{
                // Database "bdcdj" counts through DataUtil's registration-library name builders;
                // any other name counts through the Sl variants. The name is then replaced by its
                // display label.
                if(StringUtils.equals(dbName , "bdcdj")){
                    dbName = "登记库";
                    //查登记库
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("tableName",DataUtil.getTableName(qhdm,tbName));
                    // The same count query runs twice: jgSum against the name from getTableName,
                    // and sjSum against the name from getDblinkName.
                    jgSum = ntGxJkTjMapper.queryBdcJgDataCount(paramMap);
                    paramMap.put("tableName",DataUtil.getDblinkName(qhdm,tbName));
                    sjSum = ntGxJkTjMapper.queryBdcJgDataCount(paramMap);

                }else {
                    dbName = "受理库";
                    //查受理库
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("tableName", DataUtil.getSlTableName(qhdm, tbName));
                    jgSum = ntGxJkTjMapper.queryBdcJgDataCount(paramMap);
                    paramMap.put("tableName", DataUtil.getSlDblinkName(qhdm, tbName));
                    sjSum = ntGxJkTjMapper.queryBdcJgDataCount(paramMap);

                }
            }catch (Exception e){
                    // If a query fails, the whole comparison fails with the error instead of
                    // returning a row with counts that were not read.
                    logger.error("查询" + qhmc + "数据表" + tbName + "异常" + e.getMessage());
                    throw new RuntimeException("查询" + qhmc + "数据表" + tbName + "异常", e);
                }

                // The difference is actual minus shared, so actual 120 against shared 100 gives
                // 20; it goes negative when the shared side holds more rows.
                int sjc = sjSum - jgSum;

                tjMap.put("qhmc",qhmc);
                tjMap.put("databaseName",dbName);
                tjMap.put("tableName",tbName);
                tjMap.put("jgSum",String.valueOf(jgSum));
                tjMap.put("sjSum",String.valueOf(sjSum));
                tjMap.put("sjc",String.valueOf(sjc));

                // sfcy "1" keeps only rows with a non-zero difference and "0" keeps only equal
                // rows. Any other non-empty value drops every row, and an empty value keeps all of
                // them.
                if (StringUtils.isNotEmpty(sfcy)) {
                    if (StringUtils.equals(sfcy, "1") && sjc != 0) {
                        resultList.add(tjMap);
                    }
                    if (StringUtils.equals(sfcy, "0") && sjc == 0) {
                        resultList.add(tjMap);
                    }
                } else {
                    resultList.add(tjMap);
                }

            }
        }

        return resultList;
    }

    /**
     * 获取行政区列表
     */
    @Override
    public List<Map> queryBdcXzqList() {
        // The property is parsed as a JSON array of maps; callers read their "qhdm" and "qhmc"
        // keys.
        String bdcXzqJson = AppConfig.getProperty("platform.tbsjbd.xzq.array");
        return JSONArray.parseArray(bdcXzqJson, Map.class);
    }

    /**
     * 受理共享库与登记库项目表数据统计
     * @param xzq,kssj,jssj
     */
    @Override
    public List<Map<String, String>> queryBdcXmTbsjbd(String xzq, String kssj, String jssj) {
        List<Map<String, String>> resultList = new ArrayList<>();

        List<Map> qhList = new ArrayList<>();
        // The region filter works as in queryBdcTbsjbd: an exact qhdm match, or all regions when
        // xzq is empty.
        List<Map> xzqMapList = queryBdcXzqList();
        if(StringUtils.isNotEmpty(xzq)){
            for(Map<String, String> xzqMap : xzqMapList){
                if(StringUtils.equals(CommonUtil.formatEmptyValue(xzqMap.get("qhdm")), xzq)){
                    qhList.add(xzqMap);
                }
            }
        }else{
            qhList = xzqMapList;
        }

        for(Map<String, String> xzqMap : qhList){
            String qhmc = xzqMap.get("qhmc");
            String qhdm = xzqMap.get("qhdm");

            // One row per region, comparing BDC_XM counts limited to kssj..jssj between the
            // getTableName and getDblinkName tables.
            int jgSum = 0;
            int sjSum = 0;
            try{
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("tableName",DataUtil.getTableName(qhdm,"BDC_XM"));
                paramMap.put("kssj",kssj);
                paramMap.put("jssj",jssj);
                jgSum = ntGxJkTjMapper.queryBdcXmDataCount(paramMap);

                paramMap.put("tableName",DataUtil.getDblinkName(qhdm,"BDC_XM"));
                sjSum = ntGxJkTjMapper.queryBdcXmDataCount(paramMap);

            }catch (Exception e){
                logger.error("查询" + qhmc + "项目表数据异常" + e.getMessage());
                // A failure for any region aborts the whole comparison, keeping the original
                // exception as the cause.
                throw new RuntimeException("查询" + qhmc + "项目表数据异常", e);
            }

            // Actual minus shared as above; this method applies no sfcy-style filter.
            int sjc = sjSum - jgSum;
            Map<String, String> tjMap = new HashMap<>();
            tjMap.put("qhmc",qhmc);
            tjMap.put("jgSum",String.valueOf(jgSum));
            tjMap.put("sjSum",String.valueOf(sjSum));
            tjMap.put("sjc",String.valueOf(sjc));
            resultList.add(tjMap);

        }
        return resultList;
    }


}
