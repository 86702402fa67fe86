/*
 * Spring MVC controller behind the exchange query and monitoring pages. It renders views that
 * carry the configured exchange.url, serves paged JSON through repository.selectPaging using named
 * statements, assembles bar-chart and line-chart data per institution and per date, adds
 * per-district fetch and feedback counts and a feedback rate, and streams Excel exports. Endpoints
 * share no mutable state beyond the injected services and mappers; each request builds its own
 * parameter maps. The statistics and timeout endpoints fill missing start or end dates from the
 * earliest stored date, today, or a trailing window before querying.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.BdcCxrzMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.JgxxMapper;
import cn.syvatec.realestate.supervise.exchange.service.EsService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxjgfkService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxsqService;
import cn.syvatec.realestate.supervise.exchange.service.QxxxService;
import cn.syvatec.realestate.supervise.exchange.utils.AccountDate;
import cn.syvatec.realestate.supervise.exchange.utils.ExportUtils;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class BdcCxJkController {
    /**
     * Used only by the two export handlers to record an IOException before rethrowing it.
     */
    private Logger logger = LoggerFactory.getLogger(BdcCxJkController.class);

    @Autowired
    EsService esService;
    @Autowired
    private Repo repository;
    @Autowired
    private JgxxMapper jgxxMapper;
    @Autowired
    private BdcCxrzMapper bdcCxrzMapper;
    @Autowired
    private GxCxsqService gxCxsqService;
    @Autowired
    private QxxxService qxxxService;
    @Autowired
    private GxCxjgfkService gxCxjgfkService;

    /**
     * 共享库 申请查询
     *
     * @return
     */
    @RequestMapping("sqcx")
    public Object sqcx(Model model) {
        // Read on every request rather than cached, so a change to the property is picked up by
        // the next page load.
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        String cxsqcsFlag = AppConfig.getProperty("exchange.cxsqcs.flag");
        // Institution dictionary rows for the page's filter control; passed to the view unchanged.
        List<Map<String, String>> jgList = jgxxMapper.getJgxxZd();

        model.addAttribute("cxsqcsFlag", cxsqcsFlag);
        model.addAttribute("exchangeUrl", exchangeUrl);
        model.addAttribute("jgList", jgList);

        return "query/gxCxsq";
    }

    /**
     * 共享库申请查询分页
     *
     * @param pageable
     * @param cxjg
     * @param cxsqdh
     * @param cxzt
     * @return
     */
    @ResponseBody
    @RequestMapping("/sqcx/getSqcxPageJson")
    public Object getSqcxPageJson(Pageable pageable, String cxjg, String cxsqdh, String cxzt) {
        // Only non-blank filters are put in the map, so the paging statement receives no key at
        // all for an empty field rather than an empty string.
        Map<String, String> paraMap = new HashMap<>(3);
        if (StringUtils.isNotBlank(cxjg)) {
            paraMap.put("cxjgbs", cxjg);
        }
        if (StringUtils.isNotBlank(cxsqdh)) {
            // deleteWhitespace removes every whitespace character, inner ones included, so a
            // pasted number with spaces inside still matches.
            paraMap.put("cxsqdh", StringUtils.deleteWhitespace(cxsqdh));
        }
        if (StringUtils.isNotBlank(cxzt)) {
            paraMap.put("cxzt", cxzt);
        }
        // selectPaging runs the named statement with the filter map and the Pageable's page and
        // size and returns one page of rows.
        return repository.selectPaging("getSqcxByPage", paraMap, pageable);
    }

    /**
     * 查询报文
     *
     * @param cxsqdh
     * @return
     */
    @ResponseBody
    @RequestMapping("/sqcx/getCxcs")
    public Object getCxcs(String cxsqdh) {
        Map<String, String> resultMap = new HashMap<>(1);
        String result = "";
        // A blank number skips the lookup, so the response is then always {"bw": ""} instead of a
        // call with an empty key.
        if (StringUtils.isNotBlank(cxsqdh)) {
            result = esService.getData(cxsqdh);
        }
        resultMap.put("bw", result);
        return resultMap;
    }

    //获取收件记录
    @ResponseBody
    @RequestMapping("/sqcx/getWslb")
    public Object getWslb(Pageable pageable, String cxsqdh) {
        Map<String, String> paraMap = new HashMap<>(1);
        if (StringUtils.isNotBlank(cxsqdh)) {
            paraMap.put("cxsqdh", cxsqdh);
        }
        // Blank cxsqdh leaves the map empty, so the statement runs unfiltered.
        return repository.selectPaging("getGxWssByPage", paraMap, pageable);
    }

    //获取回执记录
    @ResponseBody
    @RequestMapping("/sqcx/getReceive")
    public Object getReceive(Pageable pageable, String sqdh, String right, String cxjgbs) {
        Map<String, String> paraMap = new HashMap<>(2);
        if (StringUtils.isNotBlank(sqdh)) {
            paraMap.put("sqdh", sqdh);
        }
        if(StringUtils.isNotBlank(cxjgbs)){
            paraMap.put("cxjgbs",cxjgbs);
        }
        // Any non-blank value of right, whatever its content, selects the R statement; blank or
        // missing selects the L statement, with the same filters in both cases.
        if (StringUtils.isNotBlank(right)) {
            return repository.selectPaging("getReceiveQxRByPage", paraMap, pageable);
        } else {
            return repository.selectPaging("getReceiveQxLByPage", paraMap, pageable);
        }
    }

    //获取反馈记录
    @ResponseBody
    @RequestMapping("/sqcx/getBack")
    public Object getBack(Pageable pageable, String sqdh, String right, String cxjgbs) {
        Map<String, String> paraMap = new HashMap<>(3);
        if (StringUtils.isNotBlank(sqdh)) {
            paraMap.put("sqdh", sqdh);
        }
        if(StringUtils.isNotBlank(cxjgbs)){
            paraMap.put("cxjgbs",cxjgbs);
        }
        // Same switch as getReceive: a non-blank right chooses the R statement, otherwise the L
        // one.
        if (StringUtils.isNotBlank(right)) {
            return repository.selectPaging("getBackQxRByPage", paraMap, pageable);
        } else {
            return repository.selectPaging("getBackQxLByPage", paraMap, pageable);
        }
    }

    /**
     * 不动产共享统计
     *
     * @param model
     * @return
     */
    @RequestMapping("/gxbmjk")
    public String monitorStatis(Model model) {
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        model.addAttribute("exchangeUrl",exchangeUrl);
        // Only the page shell is rendered here; the chart data comes from the gxbmjk/query
        // endpoints.
        return "/query/monitorStatis";
    }


    /**
     * 不动产共享监控统计（第二版）
     *
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @return 查询结果
     */
    @ResponseBody
    @RequestMapping("gxbmjk/v2/query")
    public Object queryStatisV2(@RequestParam("kssj") String kssj, @RequestParam("jssj") String jssj) {
        // nkssj and njssj are the effective range; they start as the request values and are
        // replaced only in the branches below that fill a missing bound.
        String nkssj = kssj, njssj = jssj;
        List<String> dateList;
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            //获取开始日期至结束日期的所有日期
            dateList = AccountDate.getEveryday(kssj, jssj);
        } else if (StringUtils.isBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            nkssj = gxCxsqService.getMinDate();
            //未查询到最早日期时取结束日期前30天
            if (StringUtils.isBlank(nkssj)) {
                // The fallback is 30 days before the given end date, with "-" as the date
                // separator passed to getPastDays.
                Map<String, String> startEndTime = AccountDate.getPastDays(30, jssj, "-");
                nkssj = startEndTime.get("begin");
            }
            //获取开始日期至结束日期的所有日期
            dateList = AccountDate.getEveryday(nkssj, njssj);
        } else if (StringUtils.isBlank(jssj) && StringUtils.isNotBlank(kssj)) {
            // End is missing: the date axis runs from kssj to today formatted as yyyy-MM-dd, but
            // njssj keeps the request's blank value, so the per-institution queries below receive
            // that blank end.
            Calendar cal = Calendar.getInstance();
            Date now = cal.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowStr = sdf.format(now);
            //获取开始日期至现在的日期
            dateList = AccountDate.getEveryday(nkssj, nowStr);
        } else {
            // Neither bound given: both come from getPastDays(30), so the axis covers a trailing
            // 30-day window.
            Map<String, String> startEndTime = AccountDate.getPastDays(30);
            nkssj = startEndTime.get("begin");
            njssj = startEndTime.get("end");
            //获取开始日期至结束日期的所有日期
            dateList = AccountDate.getEveryday(nkssj, njssj);
        }

        // Every institution returned here gets one bar entry and one line series, even if it has
        // no data in the range.
        List<Map<String, String>> jgmcs = gxCxsqService.getAllJgmc();
        //一级统计 key主体数据 val 关联值
        Map<String, List<Integer>> firStaValMap = new HashMap<>();
        // One map is reused across the loop: cxjgbs, kssj and jssj are overwritten each pass, and
        // dateList, once put in after the first institution's totals query, stays in the map for
        // all later calls.
        Map<String, Object> param = Maps.newHashMap();
        List<String> firStaKeyList = new ArrayList<>();
        List<Integer> firStaCxsqList = new ArrayList<>();
        List<Integer> firStaSqwcList = new ArrayList<>();
        Map<String, List<Integer>> lineValue = new HashMap<>();
        //按机构统计
        if (CollectionUtils.isNotEmpty(jgmcs)) {
            for (Map<String, String> jg : jgmcs) {
                firStaKeyList.add(MapUtils.getString(jg, "CXJGMC"));
                param.put("cxjgbs", MapUtils.getString(jg, "CXJGBS"));
                // Dashes are stripped before the query, so 2021-03-05 is sent as 20210305;
                // queryStatis passes the dashed form instead.
                param.put("kssj", StringUtils.replace(nkssj, "-", ""));
                param.put("jssj", StringUtils.replace(njssj, "-", ""));
                // ZL and YFK of the returned row become the request and completion totals;
                // MapUtils.getInteger yields null when the row or key is absent, and that null is
                // added to the list.
                Map<String, Object> gxCxsq = gxCxsqService.getDataByCxjgbs(param);
                firStaCxsqList.add(MapUtils.getInteger(gxCxsq, "ZL"));
                firStaSqwcList.add(MapUtils.getInteger(gxCxsq, "YFK"));
                param.put("dateList", dateList);
                List<Map<String, Object>> gxCxsqList = gxCxsqService.listTjDataFromKssjToJssj(param);
                // Series are keyed by institution name, so two institutions with the same CXJGMC
                // share one entry and the later one wins.
                lineValue.put(MapUtils.getString(jg, "CXJGMC"), getDataByDate(jg, gxCxsqList, dateList));
            }
        }
        // The two escaped keys name the two bar series; both lists are index-aligned with
        // firStaKeyList because all three are appended in the same loop pass.
        firStaValMap.put("\u7533\u8bf7\u67e5\u8be2\u91cf", firStaCxsqList);
        firStaValMap.put("\u7533\u8bf7\u5b8c\u6210\u91cf", firStaSqwcList);
        //饼状图数据
        Map returnMap = new HashMap<>();
        returnMap.put("firStaKeyList", firStaKeyList);
        returnMap.put("firStaValMap", firStaValMap);

        //折线图日期
        returnMap.put("secondXList", dateList);
        //折线图数据
        returnMap.put("secondYList", lineValue);
        // The map is serialised here and returned as a JSON string, not left to the message
        // converter.
        return JSON.toJSONString(returnMap);
    }

    /**
     * 从dataList中抽取数据，没有数据的值补零
     *
     * @param jg       机构信息
     * @param dataList
     * @param dateList
     * @return
     */
    private List<Integer> getDataByDate(Map<String, String> jg, List<Map<String, Object>> dataList, List<String> dateList) {
        // Returns one count per date in dateList order, using 0 for dates with no row; jg is not
        // read.
        List<Integer> value = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (String date : dateList) {
                boolean flag = false;
                // Every row whose DATESTR equals the date appends its ZL, so duplicate rows for
                // one date add more than one entry; e.g. dates [d1, d2, d3] with one row d2 = 5
                // give [0, 5, 0].
                for (Map<String, Object> data : dataList) {
                    if (StringUtils.equals(MapUtils.getString(data, "DATESTR"), date)) {
                        value.add(MapUtils.getInteger(data, "ZL"));
                        flag = true;
                    }
                }
                if (!flag) {
                    value.add(0);
                }
            }
        } else {
            // With no rows at all, the result is dateList.size() zeros, so the series still lines
            // up with the x axis.
            for (int i = 0; i < dateList.size(); i++) {
                value.add(0);
            }
        }
        return value;
    }

    /**
     * 不动产共享监控统计查询
     *
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @return 查询结果
     */
    @ResponseBody
    @RequestMapping("gxbmjk/query")
    public Object queryStatis(@RequestParam("kssj") String kssj, @RequestParam("jssj") String jssj) {
        // First version of the statistics; the date-defaulting branches match queryStatisV2, but
        // counting is done here in memory instead of by aggregate queries.
        List<String> dateList = null;
        String nkssj = kssj, njssj = jssj;
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            //获取开始日期至结束日期的所有日期
            dateList = AccountDate.getEveryday(kssj, jssj);
        } else if (StringUtils.isBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            nkssj = gxCxsqService.getMinDate();
            //未查询到最早日期时取结束日期前30天
            if (StringUtils.isBlank(nkssj)) {
                Map<String, String> startEndTime = AccountDate.getPastDays(30, jssj, "-");
                nkssj = startEndTime.get("begin");
            }
            //获取开始日期至结束日期的所有日期
            dateList = AccountDate.getEveryday(nkssj, njssj);
        } else if (StringUtils.isBlank(jssj) && StringUtils.isNotBlank(kssj)) {
            Calendar cal = Calendar.getInstance();
            Date now = cal.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowStr = sdf.format(now);
            //获取开始日期至现在的日期
            dateList = AccountDate.getEveryday(nkssj, nowStr);
        } else {
            Map<String, String> startEndTime = AccountDate.getPastDays(30);
            nkssj = startEndTime.get("begin");
            njssj = startEndTime.get("end");
            //获取开始日期至结束日期的所有日期
            dateList = AccountDate.getEveryday(nkssj, njssj);
        }
        /**
         * 实例化一个HashMap 参数
         */

        Map map = new HashMap();
        // Holds two name-to-count maps under cxsqsl and sqwcsl, built from the two row lists
        // fetched below.
        Map<String, Map<String, Integer>> statisMap = new HashMap<String, Map<String, Integer>>();

        // Dates go to the service with their dashes, unlike queryStatisV2 which strips them.
        map.put("kssj", nkssj);
        map.put("jssj", njssj);

        // Each row is one request; the loop below counts rows per CXJGMC, so three rows for one
        // institution give a count of 3.
        List<LinkedHashMap<String, String>> mps = gxCxsqService.getCxsqTjByCxjgsj(map);
        List<Map<String, String>> jgmcs = gxCxsqService.getAllJgmc();
        List<Map<String, String>> sqWcMaps = gxCxsqService.getCxqsWcTjByCxsqsj(map);

        List<String> jgmcList = new ArrayList<String>();
        // jgmcList is filled here and not read afterwards; the line chart iterates jgmcs directly.
        for (Map jgmc : jgmcs) jgmcList.add((String) jgmc.get("CXJGMC"));

        /*处理申请查询量数据*/
        Map<String, Integer> childMap = new HashMap<>();
        // childMap and childmap refer to the same map object, put in statisMap before it is
        // filled, so the counts below land directly in statisMap.
        statisMap.put("cxsqsl", childMap);
        Map childmap = statisMap.get("cxsqsl");
        boolean contains = false;

        // The first row for a name stores 1 and each further row adds 1 to the stored count.
        for (Map mp : mps) {
            contains = childmap.containsKey(mp.get("CXJGMC"));
            if (contains) {
                childmap.put((String) mp.get("CXJGMC"), childMap.get(mp.get("CXJGMC")) + 1);
            } else {
                childmap.put((String) mp.get("CXJGMC"), 1);
            }
        }
        /*处理申请完成量数据*/
        statisMap.put("sqwcsl", new HashMap<String, Integer>());
        // Same per-name counting as above, applied to the completed-request rows.
        Map<String, Integer> childmap1 = statisMap.get("sqwcsl");
        for (Map np : sqWcMaps) {
            boolean contains1 = childmap1.containsKey(np.get("CXJGMC"));
            if (contains1) {
                childmap1.put((String) np.get("CXJGMC"), childmap1.get(np.get("CXJGMC")) + 1);
            } else {
                childmap1.put((String) np.get("CXJGMC"), 1);
            }
        }

        /*组装折线图数据*/
        Map<String, List<Integer>> lineValue = new HashMap<String, List<Integer>>();
        // One service call per institution per date, so N institutions over D days issue N times D
        // count queries.
        for (Map jgmc : jgmcs) {
            String cxjgmc = (String) jgmc.get("CXJGMC");
            String cxjgbs = jgmc.get("CXJGBS").toString();
            List<Integer> tempList = new ArrayList<Integer>();

            for (String dateStr : dateList) {
                Map<String, String> paraMap = new HashMap<String, String>();
                paraMap.put("cxjgbs", cxjgbs);
                paraMap.put("sqsj", dateStr);
                // sqsj is sent in the dashed yyyy-MM-dd form produced by getEveryday.
                int count = gxCxsqService.getJgcountByjgbssj(paraMap);
                tempList.add(count);
            }
            lineValue.put(cxjgmc, tempList);
        }

        /**组装返回数据**/
        List<String> firStaKeyList = new ArrayList<>();
        // Only institutions that appear in cxsqsl get a bar, in HashMap iteration order;
        // institutions with no requests in the range are left out of the bar chart.
        List<Integer> firStaCxsqList = new ArrayList<>();
        List<Integer> firStaSqwcList = new ArrayList<>();
        Map<String, Integer> cxsqsl = statisMap.get("cxsqsl");
        Map<String, Integer> sqwcsl = statisMap.get("sqwcsl");
        for (Map.Entry<String, Integer> entry : cxsqsl.entrySet()) {
            Object cxjgmc = entry.getKey();
            firStaKeyList.add((String) cxjgmc);
            firStaCxsqList.add(entry.getValue());
            // Completion counts are looked up by the same name so the two series stay aligned,
            // with 0 for an institution that has requests but no completions.
            if (sqwcsl.containsKey(cxjgmc)) {
                firStaSqwcList.add(sqwcsl.get(cxjgmc));
            } else {
                firStaSqwcList.add(0);
            }
        }

        Map<String, List<Integer>> firStaValMap = new HashMap<String, List<Integer>>();
        firStaValMap.put("\u7533\u8bf7\u67e5\u8be2\u91cf", firStaCxsqList);
        firStaValMap.put("\u7533\u8bf7\u5b8c\u6210\u91cf", firStaSqwcList);

        Map returnMap = new HashMap<>();
        returnMap.put("firStaKeyList", firStaKeyList);
        returnMap.put("firStaValMap", firStaValMap);
        returnMap.put("secondXList", dateList);
        returnMap.put("secondYList", lineValue);

        // Same JSON shape as queryStatisV2, so the page can use either endpoint.
        return JSON.toJSONString(returnMap);
    }

    /**
     * 地市接口监控统计
     *
     * @param model
     * @return
     */
    @RequestMapping("qxjk")
    public String dsJkTj(Model model) {
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        model.addAttribute("exchangeUrl",exchangeUrl);
        // Page shell only; the table data comes from qxjk/tableStatis and the timeout lists from
        // the qxjk/cxxz and qxjk/cxfk endpoints.
        return "/query/dsjK";
    }

    /**
     * 区县监控统计分页数据，附带各区县的获取、反馈数量及反馈率
     *
     * @param pageable
     * @param xzqhmc 行政区划名称
     * @return
     */
    @ResponseBody
    @RequestMapping("qxjk/tableStatis")
    public Object tableStatis(Pageable pageable, String xzqhmc) {
        // xzqhmc is put even when null or blank, so the filtering is left to the getQxdmmcByPage
        // statement.
        Map paraMap = new HashMap();
        paraMap.put("xzqhmc", xzqhmc);

        //分页查询区县代码信息
        Page<Map> datapaging = repository.selectPaging("getQxdmmcByPage", paraMap, pageable);

        // The three count lists are loaded in full with empty parameter maps, not limited to the
        // current page, and then matched against each page row by XZQHDM.
        List<Map<String, String>> llFkSl = qxxxService.getFkLlSl(new HashMap<>());

        List<Map<String, String>> sjHqSl = gxCxjgfkService.getSjHqSl(new HashMap<>());

        List<Map<String, String>> sjFkSl = gxCxjgfkService.getSjFkSl(new HashMap<>());

        // Rows of the returned page are mutated in place, so the added llCount, sjhqCount, sjCount
        // and fkl keys go out with the page.
        for (Map map : datapaging.getRows()) {
            if (llFkSl.size() != 0) {
                //循环获取被反馈区域的反馈数量
                for (Map fkllsl : llFkSl) {
                    // Codes are compared through toString, so numeric and string column types
                    // still match; the first matching entry wins because of the break.
                    String xzqhdmOuter = map.get("XZQHDM").toString();
                    String xzqhdmInner = fkllsl.get("XZQHDM").toString();
                    if (xzqhdmOuter.equals(xzqhdmInner)) {
                        map.put("llCount", fkllsl.get("LLCOUNT"));
                        break;
                    }
                }
                // If no entry matched, llCount is set to 0 so the rate step below always finds the
                // key.
                boolean contains = map.containsKey("llCount");
                if (!contains) {
                    //该区域不存在反馈记录
                    map.put("llCount", 0);
                }
            } else {
                map.put("llCount", 0);
            }

            if (sjHqSl.size() != 0) {
                //获取地市反馈数据
                for (Map sjhqsl : sjHqSl) {
                    String xzqhdmOuter = map.get("XZQHDM").toString();
                    String xzqhdmInner = sjhqsl.get("XZQHDM").toString();

                    if (xzqhdmOuter.equals(xzqhdmInner)) {
                        map.put("sjhqCount", sjhqsl.get("SJHQCOUNT"));
                        break;
                    }
                }
                boolean contains = map.containsKey("sjhqCount");
                if (!contains) {
                    //行政区域没有地市反馈
                    map.put("sjhqCount", 0);
                }
            } else {
                map.put("sjhqCount", 0);
            }

            if (sjFkSl.size() != 0) {
                for (Map sjfksl : sjFkSl) {
                    String xzqhdmOuter = map.get("XZQHDM").toString();
                    String xzqhdmInner = sjfksl.get("XZQHDM").toString();

                    if (xzqhdmOuter.equals(xzqhdmInner)) {
                        map.put("sjCount", sjfksl.get("CGCOUNT"));
                        break;
                    }
                }
                boolean contains = map.containsKey("sjCount");
                if (!contains) {
                    //行政区域没有查询处理结果反馈
                    map.put("sjCount", 0);
                }
            } else {
                map.put("sjCount", 0);
            }

            //获取反馈率
            if (Integer.parseInt(map.get("sjhqCount").toString()) == 0) {
                map.put("fkl", 0.0);
            } else {
                BigDecimal sjCount = new BigDecimal(map.get("sjCount").toString());
                BigDecimal sjhqCount = new BigDecimal(map.get("sjhqCount").toString());

                BigDecimal sjCountn = sjCount.multiply(new BigDecimal(100));
                // Rate is sjCount times 100 divided by sjhqCount at two decimals, with rounding
                // mode 4, which is ROUND_HALF_UP; e.g. 3 feedbacks of 7 fetched gives 300 / 7 =
                // 42.857..., stored as "42.86".
                BigDecimal fkl = sjCountn.divide(sjhqCount, 2, 4);
                map.put("fkl", fkl.toString());
            }

        }

        return datapaging;
    }

    /**
     * 获取不动产查询超时详细信息
     *
     * @param pageable
     * @param kssj     开始时间
     * @param jssj     结束时间
     * @return
     */
    @ResponseBody
    @RequestMapping("/qxjk/cxxz")
    public Object getNotCxxz(Pageable pageable, String kssj, String jssj) {
        // qxcxmrts must parse as an integer; the default window is computed on every call even
        // when the caller supplies dates.
        String qxcxmrts = AppConfig.getProperty("qxcxmrts");
        Map<String, String> pastDays = AccountDate.getPastDays(Integer.parseInt(qxcxmrts));
        // Defaults apply only when both dates are blank; if one is given, the other is passed
        // through as received.
        if (StringUtils.isBlank(kssj) && StringUtils.isBlank(jssj)) {
            kssj = pastDays.get("begin");
            jssj = pastDays.get("end");
        }
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("kssj", kssj);
        paraMap.put("jssj", jssj);
        return repository.selectPaging("getNotCxxzByPage", paraMap, pageable);
    }

    /**
     * 获取反馈超时详细信息
     *
     * @param pageable
     * @param kssj     开始时间
     * @param jssj     结束时间
     * @return
     */
    @ResponseBody
    @RequestMapping("/qxjk/cxfk")
    public Object getNotCxfk(Pageable pageable, String kssj, String jssj) {
        String qxcxmrts = AppConfig.getProperty("qxcxmrts");
        Map<String, String> pastDays = AccountDate.getPastDays(Integer.parseInt(qxcxmrts));
        // Same defaulting rule as getNotCxxz, using the same qxcxmrts window.
        if (StringUtils.isBlank(kssj) && StringUtils.isBlank(jssj)) {
            kssj = pastDays.get("begin");
            jssj = pastDays.get("end");
        }
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("kssj", kssj);
        paraMap.put("jssj", jssj);

        return repository.selectPaging("getNotCxfkByPage", paraMap, pageable);
    }

    /*导出区县监控上面部分*/
    @RequestMapping("/export/top")
    public void exportQxjkTop(String xzqhmc, HttpServletRequest request, HttpServletResponse response) {
        //获取数据
        Map paraMap = new HashMap();
        paraMap.put("xzqhmc", xzqhmc);
        List<Map<String, String>> qxjkTopList = gxCxjgfkService.exportTopData(paraMap);

        // Each entry is a header and the row key it reads; the last four keys are the names
        // tableStatis adds to its rows.
        List<String[]> titleList = new ArrayList<String[]>();

        //行政区划代码
        titleList.add(new String[]{"\u884c\u653f\u533a\u5212\u4ee3\u7801", "XZQHDM"});
        //行政区划名称
        titleList.add(new String[]{"\u884c\u653f\u533a\u5212\u540d\u79f0", "XZQHMC"});
        //包含行政区
        titleList.add(new String[]{"\u5305\u542b\u884c\u653f\u533a", "BZ"});
        //应获取
        titleList.add(new String[]{"\u5e94\u83b7\u53d6", "llCount"});
        //已获取
        titleList.add(new String[]{"\u5df2\u83b7\u53d6", "sjhqCount"});
        //已反馈
        titleList.add(new String[]{"\u5df2\u53cd\u9988", "sjCount"});
        //反馈率
        titleList.add(new String[]{"\u53cd\u9988\u7387", "fkl"});

        try {
            // The operation log entry is written before the workbook, so it is recorded even if
            // writing the response then fails.
            OperationalLogUtil.log(request,"1","\u533a\u53bf\u76d1\u63a7\u7edf\u8ba1\u5bfc\u51fa-\u5404\u533a\u53bf\u8bf7\u6c42\u5904\u7406\u60c5\u51b5\u7edf\u8ba1","\u5171\u4eab\u4ea4\u6362\u7cfb\u7edf");
            ExportUtils.ExportExcelTop(response, "\u533a\u53bf\u76d1\u63a7\u7edf\u8ba1", titleList, qxjkTopList);
        } catch (IOException e) {
            logger.error("BdcCxJkController.exportQxjkTop.IOException", e);
            throw new IllegalStateException(e);
        }
    }

    /*导出区县监控下面部分*/
    @RequestMapping("/export/bottom")
    public void exportQxjkBottom(String kssj, String jssj, HttpServletRequest request, HttpServletResponse response) {
        //获取数据
        Map<String, Object> qxjkBotMap = gxCxjgfkService.exportBottomData(kssj, jssj);

        // Only row keys are listed here, with no header text; the rest of the layout comes from
        // the map returned by exportBottomData.
        List<String> titleList = new ArrayList<String>();

        //行政区划代码
        titleList.add("XZQHDM");
        //行政区划名称
        titleList.add("XZQHMC");

        try {
            // As with the top export, the log entry comes first and an IOException is logged and rethrown.
            OperationalLogUtil.log(request,"1","\u533a\u53bf\u76d1\u63a7\u7edf\u8ba1\u5bfc\u51fa-\u5404\u533a\u53bf\u8bf7\u6c42\u5904\u7406\u60c5\u51b5\u76d1\u63a7","\u5171\u4eab\u4ea4\u6362\u7cfb\u7edf");
            ExportUtils.ExportExcelBottom(response, "\u533a\u53bf\u76d1\u63a7\u7edf\u8ba1", titleList, qxjkBotMap);
        } catch (IOException e) {
            logger.error("BdcCxJkController.exportQxjkBottom.IOException", e);
            throw new IllegalStateException(e);
        }
    }


    /**
     * 共享库 交换记录
     *
     * @return
     */
    @RequestMapping("/jkrz")
    public String gxJkrz(Model model) {
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        // Operator and operation-type lists used to fill the log page's filter choices.
        List<Map<String, String>> czyh = bdcCxrzMapper.getCzyhMC();
        List<Map<String, String>> czlx = bdcCxrzMapper.getCzlx();
        model.addAttribute("exchangeUrl",exchangeUrl);
        model.addAttribute("czyh", czyh);
        model.addAttribute("czlx", czlx);
        return "/query/gxJkrz";
    }

    @ResponseBody
    @RequestMapping("/jkrz/getJkrzPagesJson")
    public Object getJkrzPagesJson(Pageable pageable, String startTime, String endTime, String czyh, String jkmc) {
        //根据条件分页查询记录
        Map<String, String> paraMap = new HashMap<String, String>();
        // All four filters are put even when null or blank, unlike the other paging handlers, so
        // the getJkrzByPage statement must handle empty values itself.
        paraMap.put("startTime", startTime);
        paraMap.put("endTime", endTime);
        paraMap.put("czyh", czyh);
        paraMap.put("jkmc", jkmc);
        return repository.selectPaging("getJkrzByPage", paraMap, pageable);
    }

    @ResponseBody
    @RequestMapping("/jkrz/getCzJson")
    public String getCzJson(String id, String flag) {
        String result = "";
        String resultPro = "";
        // flag is passed to getRzData unchanged, so that call decides which record the id refers
        // to.
        if ("1".equals(flag)) {
            result = esService.getRzData(flag, id);
        } else {
            result = esService.getRzData(flag, id);
        }
        // A blank result returns an empty string rather than JSON; otherwise the text is wrapped
        // as {"msg": result}.
        if (StringUtils.isNotBlank(result)) {
            Map<String, Object> resMap = Maps.newHashMap();
            resMap.put("msg", result);
            resultPro = JSON.toJSONString(resMap);
        }
        return resultPro;
    }

}
