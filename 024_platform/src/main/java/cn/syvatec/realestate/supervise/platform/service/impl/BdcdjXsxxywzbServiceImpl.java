/*
 * Builds a per-region table of offline and online real-estate registration counts, with online
 * shares, and can stream it as an xlsx download. getXsxxywzbTable looks up the regions, fetches
 * one access token and runs one batchQuery task per region on a thread pool. Each task combines
 * counts from BdcdjXsxxywzbMapper with an online query count fetched over HTTP. The caller then
 * adds a total row and sorts the rows by their sort key. export renders those rows into a template
 * workbook, and getTableName schema-qualifies the table each region's query reads.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.BdcdjXsxxywzbMapper;
import cn.syvatec.realestate.supervise.platform.dao.HlwbdcdjywltjMapper;
import cn.syvatec.realestate.supervise.platform.service.BdcdjXsxxywzbService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Service;

/**
 * 线上线下业务量统计表 BdcdjXsxxywzbServiceImpl
 */
@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class BdcdjXsxxywzbServiceImpl implements BdcdjXsxxywzbService {


    private static final Logger LOGGER = LoggerFactory.getLogger(BdcdjXsxxywzbServiceImpl.class);
    /**
     * Read once when the class loads; export uses it to decide how to trim the template path taken
     * from configuration.
     */
    private static final String OSNAME = System.getProperty("os.name");
    private static final String SHENG = "江苏省";
    /**
     * batchQuery compares each region name with this value to relabel that row as 市本级 and give it
     * sort 0, so it lists first.
     */
    private static final String SHI = "南通市";
    /**
     * Rows for this region code are queried under NT_QHDM instead, both in the mapper parameters
     * and in the online count request.
     */
    private static final String CCQ_QHDM = "320602";
    private static final String NT_QHDM = "320600";

    @Autowired
    private BdcdjXsxxywzbMapper bdcdjXsxxywzbMapper;
    @Autowired
    private HlwbdcdjywltjMapper hlwbdcdjywltjMapper;



    /**
     * A non-blank qxdm limits the table to that region and leaves out the 合计 row. A blank qxdm
     * loads the child regions of the configured region.qhdm and appends a total row. The result is
     * ordered by sort: 0 for 市本级, then 1 for the other regions in lookup order, then 2 for the
     * total.
     */
    @Override
    public List<Map<String, Object>> getXsxxywzbTable(String kssj, String jssj, String qxdm) {
        List<Map<String, String>> xtRegion = new ArrayList<>();
        List<Map<String, Object>> resultList = new ArrayList<>();
        if (StringUtils.isNotBlank(qxdm)) {
            xtRegion = hlwbdcdjywltjMapper.selectQxByQhdm(qxdm);
        } else {
            xtRegion = hlwbdcdjywltjMapper.selectQxByFdm(AppConfig.getProperty("region.qhdm"));
        }
        // The token URL and its request parameters come from configuration; the parameters are
        // stored as a JSON string and parsed into a Map.
        String hlwTokenUrl = AppConfig.getProperty("platform.ntjgdp.hlw.token.url");
        Map tokenMap = JSON.parseObject(AppConfig.getProperty("platform.ntjgdp.hlw.token.para"), Map.class);
        String accessToken = "";
        // Any failure while fetching or unpacking the token is only logged, and accessToken stays
        // "". Each region's request then sends an empty access_token and still runs.
        try {
            String tokenResp = HttpClientUtil.sendHttpDataClient(hlwTokenUrl, tokenMap);
            LOGGER.info("互联网+获取TOKEN接口响应已返回");
            Map tokenRespMap = JSON.parseObject(tokenResp, Map.class);
            String tokenRespHead = CommonUtil.formatEmptyValue(tokenRespMap.get("head"));
            Map tokenRespHeadMap = JSON.parseObject(tokenRespHead, Map.class);
            accessToken = CommonUtil.formatEmptyValue(tokenRespHeadMap.get("access_token"));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        // Returning here before the pool is built matters, because Executors.newFixedThreadPool
        // rejects a size of zero with IllegalArgumentException.
        if (xtRegion.isEmpty()) {
            return resultList;
        }
        // One thread per region, so every region's database query and HTTP call run at the same
        // time; the finally block below shuts the pool down.
        ExecutorService executorService = Executors.newFixedThreadPool(xtRegion.size());
        List<Future<Map<String, Object>>> futures = new ArrayList<>();
        //业务总量合计:线下
        int ywzlhjxx = 0;
        //业务总量合计:线上
        int ywzlhjxs = 0;
        //业务总量合计:占比
        String ywzlhjzb = "";

        //商品房转移合计:线下
        int spfzylhjxx = 0;
        //商品房转移合计:线上
        int spfzylhjxs = 0;
        //商品房转移合计:占比
        String spfzylhjzb = "";

        //存量房转移合计:线下
        int clfzylhjxx = 0;
        //存量房转移合计:线上
        int clfzylhjxs = 0;
        //存量房转移合计:占比
        String clfzylhjzb = "";

        //抵押合计:线下
        int dylhjxx = 0;
        //抵押合计:线上
        int dylhjxs = 0;
        //抵押合计:占比
        String dylhjzb = "";

        //预告合计:线下
        int yglhjxx = 0;
        //预告合计:线上
        int yglhjxs = 0;
        //预告合计:占比
        String yglhjzb = "";

        //查封合计:线下
        int cflhjxx = 0;
        //查封合计:线上
        int cflhjxs = 0;
        //查封合计:占比
        String cflhjzb = "";

        //解封合计:线下
        int jflhjxx = 0;
        //解封合计:线上
        int jflhjxs = 0;
        //解封合计:占比
        String jflhjzb = "";

        //查询量合计:线上
        int zlcxlhjxs = 0;

        // The region rows come from HlwbdcdjywltjMapper with upper-case keys QHDM and QHMC.
        for (Map<String, String> flag : xtRegion) {
            String qhdm = flag.get("QHDM");
            String qhmc = flag.get("QHMC");

            Map param = new HashMap<>();
            // Blank start or end times go to the mapper as null, not as empty strings.
            param.put("qssj", StringUtils.isBlank(kssj) ? null : kssj);
            param.put("jssj", StringUtils.isBlank(jssj) ? null : jssj);
            if (StringUtils.equals(qhdm, CCQ_QHDM)) {
                param.put("qxdm", NT_QHDM);
            } else {
                param.put("qxdm", qhdm);
            }
            param.put("qxmc", qhmc);
            //拼接表名
            String bdc_xm = getTableName(qhdm, "bdc_xm");
            param.put("bdc_xm", bdc_xm);

            // Each task gets its own param map but shares the one accessToken string fetched
            // above.
            Future<Map<String, Object>> future = executorService.submit(new batchQuery(param, accessToken));
            futures.add(future);
        }

        try {
            // Futures are read in submission order, and get() blocks until that region finishes.
            // If any region throws, the exception lands in the catch below and is rethrown, so
            // the caller gets an error instead of a table with regions missing.
            for (Future<Map<String, Object>> future : futures) {
                Map<String, Object> dataMap = future.get();

                //业务总量
                Integer ywzlxx = CommonUtil.formatObjectToInteger(dataMap.get("ywzlxx"));
                Integer ywzlxs = CommonUtil.formatObjectToInteger(dataMap.get("ywzlxs"));
                //商品房转移
                Integer spfzylxx = CommonUtil.formatObjectToInteger(dataMap.get("spfzylxx"));
                Integer spfzylxs = CommonUtil.formatObjectToInteger(dataMap.get("spfzylxs"));
                //存量房转移
                Integer clfzylxx = CommonUtil.formatObjectToInteger(dataMap.get("clfzylxx"));
                Integer clfzylxs = CommonUtil.formatObjectToInteger(dataMap.get("clfzylxs"));
                //抵押
                Integer dylxx = CommonUtil.formatObjectToInteger(dataMap.get("dylxx"));
                Integer dylxs = CommonUtil.formatObjectToInteger(dataMap.get("dylxs"));
                //预告
                Integer yglxx = CommonUtil.formatObjectToInteger(dataMap.get("yglxx"));
                Integer yglxs = CommonUtil.formatObjectToInteger(dataMap.get("yglxs"));
                //查封
                Integer cflxx = CommonUtil.formatObjectToInteger(dataMap.get("cflxx"));
                Integer cflxs = CommonUtil.formatObjectToInteger(dataMap.get("cflxs"));
                //解封
                Integer jflxx = CommonUtil.formatObjectToInteger(dataMap.get("jflxx"));
                Integer jflxs = CommonUtil.formatObjectToInteger(dataMap.get("jflxs"));
                //查询量
                Integer zlcxlxs = CommonUtil.formatObjectToInteger(dataMap.get("zlcxlxs"));

                // Each region's per-category counts are added into the running totals, which later
                // fill the 合计 row.
                ywzlhjxx += ywzlxx;
                ywzlhjxs += ywzlxs;

                spfzylhjxx += spfzylxx;
                spfzylhjxs += spfzylxs;

                clfzylhjxx += clfzylxx;
                clfzylhjxs += clfzylxs;

                dylhjxx += dylxx;
                dylhjxs += dylxs;

                yglhjxx += yglxx;
                yglhjxs += yglxs;

                cflhjxx += cflxx;
                cflhjxs += cflxs;

                jflhjxx += jflxx;
                jflhjxs += jflxs;

                zlcxlhjxs += zlcxlxs;

                resultList.add(dataMap);
            }

            // The online share is computed only when offline plus online is above zero; otherwise
            // it stays "". For example, 70 offline and 30 online call formatPercent(30, 100).
            Integer ywzlhjTotal = ywzlhjxx + ywzlhjxs;
            if (ywzlhjTotal > 0) {
                ywzlhjzb = DataUtil.formatPercent(ywzlhjxs, ywzlhjTotal);
            }

            Integer spfzylhjTotal = spfzylhjxx + spfzylhjxs;
            if (spfzylhjTotal > 0) {
                spfzylhjzb = DataUtil.formatPercent(spfzylhjxs, spfzylhjTotal);
            }

            Integer clfzylhjTotal = clfzylhjxx + clfzylhjxs;
            if (clfzylhjTotal > 0) {
                clfzylhjzb = DataUtil.formatPercent(clfzylhjxs, clfzylhjTotal);
            }

            Integer dylhjTotal = dylhjxx + dylhjxs;
            if (dylhjTotal > 0) {
                dylhjzb = DataUtil.formatPercent(dylhjxs, dylhjTotal);
            }

            Integer yglhjTotal = yglhjxx + yglhjxs;
            if (yglhjTotal > 0) {
                yglhjzb = DataUtil.formatPercent(yglhjxs, yglhjTotal);
            }

            Integer cflhjTotal = cflhjxx + cflhjxs;
            if (cflhjTotal > 0) {
                cflhjzb = DataUtil.formatPercent(cflhjxs, cflhjTotal);
            }

            Integer jflhjTotal = jflhjxx + jflhjxs;
            if (jflhjTotal > 0) {
                jflhjzb = DataUtil.formatPercent(jflhjxs, jflhjTotal);
            }

            // sort 2 places this row after every region row when the list is sorted below.
            Map<String, Object> map = new HashMap<>();
            map.put("qhmc", "合计");
            map.put("sort", 2);
            map.put("ywzlxx", ywzlhjxx);
            map.put("ywzlxs", ywzlhjxs);
            map.put("ywzlzb", ywzlhjzb);

            map.put("spfzylxx", spfzylhjxx);
            map.put("spfzylxs", spfzylhjxs);
            map.put("spfzylzb", spfzylhjzb);

            map.put("clfzylxx", clfzylhjxx);
            map.put("clfzylxs", clfzylhjxs);
            map.put("clfzylzb", clfzylhjzb);

            map.put("dylxx", dylhjxx);
            map.put("dylxs", dylhjxs);
            map.put("dylzb", dylhjzb);

            map.put("yglxx", yglhjxx);
            map.put("yglxs", yglhjxs);
            map.put("yglzb", yglhjzb);

            map.put("cflxx", cflhjxx);
            map.put("cflxs", cflhjxs);
            map.put("cflzb", cflhjzb);

            map.put("jflxx", jflhjxx);
            map.put("jflxs", jflhjxs);
            map.put("jflzb", jflhjzb);

            map.put("zlcxlxs", zlcxlhjxs);

            // isEmpty differs from the isNotBlank test at the top. A whitespace-only qxdm takes
            // the child-region branch there, but it is not empty here, so no total row is added.
            if (StringUtils.isEmpty(qxdm)) {
                resultList.add(map);
            }

            //map排序
            Collections.sort(resultList, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    return o1.get("sort").toString().compareTo(o2.get("sort").toString());
                }
            });

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            // Wraps any task or aggregation failure, including an ExecutionException from get(),
            // so the caller receives no partial table.
            throw new IllegalStateException(e);
        } finally {
            // shutdown stops new submissions and lets running tasks finish; it does not wait for
            // them.
            executorService.shutdown();
        }
        return resultList;
    }


    /**
     * A non-static inner class, so call() can use the enclosing service's queryXsxxywzb and its
     * mapper. One instance runs per region.
     */
    class batchQuery implements Callable<Map<String, Object>> {
        private Map param;
        private String accessToken;

        public batchQuery(Map param, String accessToken) {
            this.param = param;
            this.accessToken = accessToken;
        }

        @Override
        public Map<String, Object> call() throws Exception {

            // Online query count used when the HTTP response gives no usable zs.
            String xscxl = "0";
            // qxdm already holds the code mapped at submission, so for the remapped region this is
            // NT_QHDM.
            String qhdm = (String) param.get("qxdm");
            String qhmc = (String) param.get("qxmc");
            String kssj = CommonUtil.formatEmptyValue(param.get("qssj"));
            String jssj = CommonUtil.formatEmptyValue(param.get("jssj"));
            // Each returned row has an LX key naming a count field such as ywzlxx and an SL value.
            // The loop below stores SL under that name, and a repeated LX overwrites the earlier
            // value.
            List<Map<String, Object>> res = queryXsxxywzb(param);
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("qhmc", qhmc);
            if (SHI.equals(qhmc)) {
                dataMap.put("qhmc", "市本级");
                dataMap.put("sort", 0);
            } else {
                dataMap.put("sort", 1);
            }
            for (Map<String, Object> tmp : res) {
                dataMap.put(CommonUtil.formatEmptyValue(tmp.get("LX")), tmp.get("SL"));
            }

            //业务总量
            Integer ywzlxx = CommonUtil.formatObjectToInteger(dataMap.get("ywzlxx"));
            Integer ywzlxs = CommonUtil.formatObjectToInteger(dataMap.get("ywzlxs"));
            Integer ywzlTotal = ywzlxs + ywzlxx;
            String ywzlzb = "";
            if (ywzlTotal > 0) {
                ywzlzb = DataUtil.formatPercent(ywzlxs, ywzlTotal);
            }
            dataMap.put("ywzlzb", ywzlzb);

            //商品房转移
            Integer spfzylxx = CommonUtil.formatObjectToInteger(dataMap.get("spfzylxx"));
            Integer spfzylxs = CommonUtil.formatObjectToInteger(dataMap.get("spfzylxs"));
            Integer spfzylTotal = spfzylxs + spfzylxx;
            String spfzylzb = "";
            if (spfzylTotal > 0) {
                spfzylzb = DataUtil.formatPercent(spfzylxs, spfzylTotal);
            }
            dataMap.put("spfzylzb", spfzylzb);

            //存量房转移
            Integer clfzylxx = CommonUtil.formatObjectToInteger(dataMap.get("clfzylxx"));
            Integer clfzylxs = CommonUtil.formatObjectToInteger(dataMap.get("clfzylxs"));
            Integer clfzylTotal = clfzylxs + clfzylxx;
            String clfzylzb = "";
            if (clfzylTotal > 0) {
                clfzylzb = DataUtil.formatPercent(clfzylxs, clfzylTotal);
            }
            dataMap.put("clfzylzb", clfzylzb);
            //抵押
            Integer dylxx = CommonUtil.formatObjectToInteger(dataMap.get("dylxx"));
            Integer dylxs = CommonUtil.formatObjectToInteger(dataMap.get("dylxs"));
            Integer dylTotal = dylxs + dylxx;
            String dylzb = "";
            if (dylTotal > 0) {
                dylzb = DataUtil.formatPercent(dylxs, dylTotal);
            }
            dataMap.put("dylzb", dylzb);
            //预告
            Integer yglxx = CommonUtil.formatObjectToInteger(dataMap.get("yglxx"));
            Integer yglxs = CommonUtil.formatObjectToInteger(dataMap.get("yglxs"));
            Integer yglTotal = yglxs + yglxx;
            String yglzb = "";
            if (yglTotal > 0) {
                yglzb = DataUtil.formatPercent(yglxs, yglTotal);
            }
            dataMap.put("yglzb", yglzb);
            //查封
            Integer cflxx = CommonUtil.formatObjectToInteger(dataMap.get("cflxx"));
            Integer cflxs = CommonUtil.formatObjectToInteger(dataMap.get("cflxs"));
            Integer cflTotal = cflxs + cflxx;
            String cflzb = "";
            if (cflTotal > 0) {
                cflzb = DataUtil.formatPercent(cflxs, cflTotal);
            }
            dataMap.put("cflzb", cflzb);
            //解封
            Integer jflxx = CommonUtil.formatObjectToInteger(dataMap.get("jflxx"));
            Integer jflxs = CommonUtil.formatObjectToInteger(dataMap.get("jflxs"));
            Integer jflTotal = jflxs + jflxx;
            String jflzb = "";
            if (jflTotal > 0) {
                jflzb = DataUtil.formatPercent(jflxs, jflTotal);
            }
            dataMap.put("jflzb", jflzb);

            //线上查询接口URL
            Map<String, String> urlMap = XmlUtil.getDjjkxxConfig(qhdm);
            String xscxlurl = urlMap.get("xscxlurl");

            // Request body is {head: {origin "1", token "", access_token}, data: {kssj, jssj,
            // xzqdm}}.
            Map xxcslParaMap = new HashMap();
            Map xxcslHeadParaMap = new HashMap();
            xxcslHeadParaMap.put("origin", "1");
            xxcslHeadParaMap.put("token", "");
            xxcslHeadParaMap.put("access_token", accessToken);

            Map xxcslDataParaMap = new HashMap();
            xxcslDataParaMap.put("kssj", kssj);
            xxcslDataParaMap.put("jssj", jssj);
            // Because qhdm is already mapped, xzqdm for the remapped region is NT_QHDM through
            // either branch.
            if (StringUtils.equals(qhdm, CCQ_QHDM)) {
                xxcslDataParaMap.put("xzqdm", NT_QHDM);
            } else {
                xxcslDataParaMap.put("xzqdm", qhdm);
            }
            xxcslParaMap.put("head", xxcslHeadParaMap);
            xxcslParaMap.put("data", xxcslDataParaMap);
            LOGGER.info(qhmc + "_" + "线上查询量接口地址：" + xscxlurl);
            LOGGER.info(qhmc + "_" + "线上查询量接口入参：" + JSON.toJSONString(xxcslDataParaMap));
            // call() declares Exception, so an HTTP failure here propagates into this region's
            // future. The caller's get() then fails the whole table.
            String xscxlResp = HttpClientUtil.sendHttpDataClient(xscxlurl, xxcslParaMap);
            LOGGER.info(qhmc + "_" + "线上查询量接口响应：" + xscxlResp);
            Map xscxlRespMap = JSON.parseObject(xscxlResp, Map.class);
            // A null response map yields an empty data string; the null check on the parsed data
            // map below guards the case where nothing parses.
            String xscxlRespData = xscxlRespMap == null ? "" : CommonUtil.formatEmptyValue(xscxlRespMap.get("data"));
            Map xscxlRespDataMap = JSON.parseObject(xscxlRespData, Map.class);
            if (xscxlRespDataMap != null && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(xscxlRespDataMap.get("zs")))) {
                xscxl = CommonUtil.formatEmptyValue(xscxlRespDataMap.get("zs"));
            }
            // A missing data or zs counts as 0. Otherwise zs must be an integer string; anything
            // else makes parseInt throw, which fails this region's future and the whole table.
            dataMap.put("zlcxlxs", Integer.parseInt(xscxl));

            return dataMap;
        }
    }

    /**
     * param carries qssj, jssj, qxdm, qxmc and bdc_xm, the schema-qualified table name built by
     * getTableName.
     */
    public List<Map<String, Object>> queryXsxxywzb(Map param) {
        return bdcdjXsxxywzbMapper.queryXsxxywzb(param);
    }


    /**
     * Fills the xlsx template with the table rows and streams it as an attachment. Errors after
     * the template is opened are logged and rethrown.
     */
    @Override
    public void export(HttpServletResponse response, String kssj, String jssj, String qxdm) throws IOException {
        // The table is built first, so all region queries and HTTP calls finish before the
        // template is opened.
        String excelName = "不动产线上线下业务量统计表";
        List<Map<String, Object>> list = getXsxxywzbTable(kssj, jssj, qxdm);

        String egovConf = AppConfig.getProperty("egov.conf");
        // The configured path is trimmed by platform. On Windows everything up to and including
        // the first "/" is removed, so "file:/C:/conf" becomes "C:/conf/...". Elsewhere everything
        // up to and including the first ":" is removed, so "file:/x/conf" becomes "/x/conf/...".
        // If the character is absent, indexOf gives -1 and nothing is removed.
        String filePath = egovConf + "/platform/model_xsxxyezb.xlsx";
        if (OSNAME.contains("Windows")) {
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }

        // kssj and jssj must contain "-", or split(...)[1] throws, and a null kssj throws too.
        // With month parts "03" and "06" the title reads 统计范围<year of kssj>年03-06月.
        String title = "统计范围" + kssj.split("-")[0] + "年" + kssj.split("-")[1] + "-" + jssj.split("-")[1] + "月";
        XSSFWorkbook wb;
        // The stream closes once the workbook is loaded. A read failure propagates from here,
        // before the try whose finally closes wb.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        try {
            //处理导出数据(数据源，)
            wb.setSheetName(0, excelName);
            XSSFSheet sheet = wb.getSheetAt(0);
            //得到工作表样式
            CellStyle style = wb.createCellStyle();//行样式
            style.setAlignment(HorizontalAlignment.CENTER);
            style.setVerticalAlignment(VerticalAlignment.CENTER);// 居中
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderLeft(BorderStyle.THIN);//左边框
            style.setBorderRight(BorderStyle.THIN);//右边框
            // The template must already have row 2 with cell 0, because getRow returns null for a
            // missing row. Rows 0 to 3 are the template's header area.
            XSSFRow row = sheet.getRow(2);
            row.getCell(0).setCellValue(title);
            // Data starts at row index 4, the fifth sheet row, in list order: 市本级, regions, then
            // 合计.
            int rowIndex = 4;

            for (Map map : list) {
                String qhmc = CommonUtil.formatEmptyValue(map.get("qhmc"));
                Integer ywzlxx = CommonUtil.formatObjectToInteger(map.get("ywzlxx"));
                Integer ywzlxs = CommonUtil.formatObjectToInteger(map.get("ywzlxs"));
                String ywzlzb = CommonUtil.formatEmptyValue(map.get("ywzlzb"));

                Integer spfzylxx = CommonUtil.formatObjectToInteger(map.get("spfzylxx"));
                Integer spfzylxs = CommonUtil.formatObjectToInteger(map.get("spfzylxs"));
                String spfzylzb = CommonUtil.formatEmptyValue(map.get("spfzylzb"));

                Integer clfzylxx = CommonUtil.formatObjectToInteger(map.get("clfzylxx"));
                Integer clfzylxs = CommonUtil.formatObjectToInteger(map.get("clfzylxs"));
                String clfzylzb = CommonUtil.formatEmptyValue(map.get("clfzylzb"));

                Integer dylxx = CommonUtil.formatObjectToInteger(map.get("dylxx"));
                Integer dylxs = CommonUtil.formatObjectToInteger(map.get("dylxs"));
                String dylzb = CommonUtil.formatEmptyValue(map.get("dylzb"));

                Integer yglxx = CommonUtil.formatObjectToInteger(map.get("yglxx"));
                Integer yglxs = CommonUtil.formatObjectToInteger(map.get("yglxs"));
                String yglzb = CommonUtil.formatEmptyValue(map.get("yglzb"));

                Integer cflxx = CommonUtil.formatObjectToInteger(map.get("cflxx"));
                Integer cflxs = CommonUtil.formatObjectToInteger(map.get("cflxs"));
                String cflzb = CommonUtil.formatEmptyValue(map.get("cflzb"));

                Integer jflxx = CommonUtil.formatObjectToInteger(map.get("jflxx"));
                Integer jflxs = CommonUtil.formatObjectToInteger(map.get("jflxs"));
                String jflzb = CommonUtil.formatEmptyValue(map.get("jflzb"));

                String zlcxlxs = CommonUtil.formatEmptyValue(map.get("zlcxlxs"));

                // Template rows are reused where present, and new rows are created past the end.
                row = sheet.getRow(rowIndex);
                if (row == null) {
                    row = sheet.createRow(rowIndex);
                }
                // createCell replaces any existing template cell at that index, so the template's
                // own value and style there are discarded. The layout is the name in column 0,
                // then three columns each (offline, online, share) for seven categories in 1 to
                // 21, then the query count in 22.
                row.createCell(0).setCellStyle(style);
                row.getCell(0).setCellValue(qhmc);
                row.createCell(1).setCellStyle(style);
                row.getCell(1).setCellValue(ywzlxx);
                row.createCell(2).setCellStyle(style);
                row.getCell(2).setCellValue(ywzlxs);
                row.createCell(3).setCellStyle(style);
                row.getCell(3).setCellValue(ywzlzb);

                row.createCell(4).setCellStyle(style);
                row.getCell(4).setCellValue(spfzylxx);
                row.createCell(5).setCellStyle(style);
                row.getCell(5).setCellValue(spfzylxs);
                row.createCell(6).setCellStyle(style);
                row.getCell(6).setCellValue(spfzylzb);

                row.createCell(7).setCellStyle(style);
                row.getCell(7).setCellValue(clfzylxx);
                row.createCell(8).setCellStyle(style);
                row.getCell(8).setCellValue(clfzylxs);
                row.createCell(9).setCellStyle(style);
                row.getCell(9).setCellValue(clfzylzb);

                row.createCell(10).setCellStyle(style);
                row.getCell(10).setCellValue(dylxx);
                row.createCell(11).setCellStyle(style);
                row.getCell(11).setCellValue(dylxs);
                row.createCell(12).setCellStyle(style);
                row.getCell(12).setCellValue(dylzb);

                row.createCell(13).setCellStyle(style);
                row.getCell(13).setCellValue(yglxx);
                row.createCell(14).setCellStyle(style);
                row.getCell(14).setCellValue(yglxs);
                row.createCell(15).setCellStyle(style);
                row.getCell(15).setCellValue(yglzb);

                row.createCell(16).setCellStyle(style);
                row.getCell(16).setCellValue(cflxx);
                row.createCell(17).setCellStyle(style);
                row.getCell(17).setCellValue(cflxs);
                row.createCell(18).setCellStyle(style);
                row.getCell(18).setCellValue(cflzb);

                row.createCell(19).setCellStyle(style);
                row.getCell(19).setCellValue(jflxx);
                row.createCell(20).setCellStyle(style);
                row.getCell(20).setCellValue(jflxs);
                row.createCell(21).setCellStyle(style);
                row.getCell(21).setCellValue(jflzb);

                row.createCell(22).setCellStyle(style);
                // The query count is written as a text cell because it was read through
                // formatEmptyValue, unlike the integer counts.
                row.getCell(22).setCellValue(zlcxlxs);

                //行号
                rowIndex++;
            }

            Date now = new Date();
            //输出
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx"); //显示的文件名
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");//文件名
            // The stream is closed right after the workbook is written; the workbook itself is
            // closed in finally.
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            LOGGER.error("msg", e);
            throw new IllegalStateException(e);
        } finally {
            // The workbook is closed even when writing fails. The template stream was closed once
            // the workbook was read.
            wb.close();
        }

    }

    /**
     * 按qhdm对应的库名拼接表名
     *
     * @param qhdm
     * @param tableName
     * @return
     */
    private String getTableName(String qhdm, String tableName) {
        // Configuration holds a JSON object from region code to schema, read and parsed on every
        // call. With {"A": "s"}, qhdm "A" gives "s.bdc_xm", and a code with no entry or an empty
        // schema gives the bare table name.
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if (StringUtils.isNotEmpty(schemaStr)) {
            return schemaStr + "." + tableName;
        }
        return tableName;
    }



}
