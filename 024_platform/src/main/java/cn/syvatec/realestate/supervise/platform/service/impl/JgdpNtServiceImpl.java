/*
 * Builds per-region figures for a supervision dashboard: online and offline case counts,
 * certificate and proof counts, online and offline query counts, average transaction prices, and
 * per-district lists of registration centres. Each public getNtJgdp* method loads the child
 * regions of the configured "region.qhdm" and hands them to a private helper. For each region, the
 * helper builds a parameter map holding the date range, a district code (320602 is swapped for
 * 320600) and table names qualified by getTableName, then calls JgdpNtMapper. The query-count
 * helper first fetches one access token over HTTP, then runs one batchQuery task per region in a
 * thread pool, and every task shares that token.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.JgRegisCenter;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.JgVideoRegisMapper;
import cn.syvatec.realestate.supervise.platform.dao.JgdpNtMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.service.JgdpNtService;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Service;

@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class JgdpNtServiceImpl implements JgdpNtService {

    private static Logger logger = LoggerFactory.getLogger(JgdpNtServiceImpl.class);

    /**
     * The date-range queries replace this region code with NT_QHDM as "qxdm"; batchQuery's offline
     * query does the reverse and sends NT_QHDM as this code.
     */
    private static final String CCQ_QHDM = "320602";

    private static final String NT_QHDM = "320600";

    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Autowired
    private JgdpNtMapper jgdpNtMapper;

    @Autowired
    private JgVideoRegisMapper jgVideoRegisMapper;

    /**
     * 获取监管大屏不见面量数据
     *
     * @param kssj
     * @param jssj
     * @return
     */
    @Override
    public Map<String, Object> getNtJgdpBjl(String kssj, String jssj) {
        // Each child region becomes one entry of "bjlfx"; if no child regions come back, the list
        // is empty.
        List<XtRegion> xtRegions = xtRegionMapper.getQhxxByFdm(AppConfig.getProperty("region.qhdm"));

        List<Map<String, String>> bjlfx = getBjlfxData(kssj, jssj, xtRegions);

        Map<String, Object> jgdpMap = new HashMap<>();
        jgdpMap.put("bjlfx", bjlfx);
        return jgdpMap;
    }

    /**
     * 获取监管大屏证书证明量数据
     *
     * @param kssj
     * @param jssj
     * @return
     */
    @Override
    public Map<String, Object> getNtJgdpZszml(String kssj, String jssj) {
        // Unlike "bjlfx", the "zszmfx" entries are not sorted, so they keep the order in which the
        // mapper returned the regions.
        List<XtRegion> xtRegions = xtRegionMapper.getQhxxByFdm(AppConfig.getProperty("region.qhdm"));

        List<Map<String, String>> zszmfx = getZszmlfxData(kssj, jssj, xtRegions);

        Map<String, Object> jgdpMap = new HashMap<>();
        jgdpMap.put("zszmfx", zszmfx);
        return jgdpMap;
    }

    /**
     * 获取监管大屏线上、线下查询量数据
     *
     * @param kssj
     * @param jssj
     * @return
     */
    @Override
    public Map<String, Object> getNtJgdpXsxxcxl(String kssj, String jssj) {
        //获取下级区域
        List<XtRegion> xtRegions = xtRegionMapper.getQhxxByFdm(AppConfig.getProperty("region.qhdm"));

        // This call blocks until every per-region task has finished, and each task may make an
        // HTTP request.
        List<Map<String, String>> xsxxcxl = getXsxxcxlData(kssj, jssj, xtRegions);

        Map<String, Object> jgdpMap = new HashMap<>();
        jgdpMap.put("xsxxcxl", xsxxcxl);
        return jgdpMap;
    }

    /**
     * 获取监管大屏交易均价数据
     *
     * @param kssj
     * @param jssj
     * @return
     */
    @Override
    public Map<String, Object> getNtJgdpJyjj(String kssj, String jssj) {

        // Each entry of "jyjjfx" carries two price strings per region, which stay empty when the
        // mapper has no matching row.
        List<XtRegion> xtRegions = xtRegionMapper.getQhxxByFdm(AppConfig.getProperty("region.qhdm"));

        //用查询数据封装数据
        List<Map<String, String>> jyjjfx = getJyjjfxData(kssj, jssj, xtRegions);

        Map<String, Object> jgdpMap = new HashMap<String, Object>();

        jgdpMap.put("jyjjfx", jyjjfx);
        return jgdpMap;
    }



    /**
     * 获取某区县下的办事大厅列表
     *
     * @param qhdm
     * @return
     */
    @Override
    public Map<String, Object> getRegisListByQx(String qhdm) {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        List<XtRegion> xtRegionList = new ArrayList<XtRegion>();
        // Both branches call the same mapper, so a null or empty qhdm is passed on as "".
        if (StringUtils.isNotEmpty(qhdm)) {
            xtRegionList = jgdpNtMapper.getNtRegionList(qhdm);
        } else {
            xtRegionList = jgdpNtMapper.getNtRegionList("");
        }

        List<Map<String, Object>> regisCenterMapList = new ArrayList<>();

        for (XtRegion xtRegion : xtRegionList) {
            Map<String, Object> regisCenterMap = new HashMap<String, Object>();

            String qxdm = xtRegion.getQhdm();
            // When a region has no code, this map stays empty and the mapper receives no "qhdm"
            // key.
            Map<String, String> map = new HashMap<>(1);
            if (StringUtils.isNotEmpty(qxdm)) {
                map.put("qhdm", qxdm);
            }
            //传入区划代码获取视频登记中心数据
            List<JgRegisCenter> jgRegisCenterList = jgVideoRegisMapper.getRegisCenterByPage(map);

            // Regions with no registration centres are left out, so "data" can have fewer entries
            // than there are regions.
            if (CollectionUtils.isNotEmpty(jgRegisCenterList)) {
                regisCenterMap.put("regisCenterList", jgRegisCenterList);
                regisCenterMap.put("qhmc", xtRegion.getQhmc());
                regisCenterMapList.add(regisCenterMap);
            }
        }
        resultMap.put("data", regisCenterMapList);
        // "code" is set to "success" whenever the method returns normally; mapper exceptions
        // propagate to the caller instead.
        resultMap.put("code", "success");
        return resultMap;
    }




    /**
     * 获取不见面量数据-组装不见面量分析图数据
     *
     * @param kssj
     * @param jssj
     * @param xtRegions
     * @return
     */
    private List<Map<String, String>> getBjlfxData(String kssj, String jssj, List<XtRegion> xtRegions) {
        List<Map<String, String>> resultList = new ArrayList<>();
        for (XtRegion xtRegion : xtRegions) {
            Map<String, String> map = new HashMap<>();
            String qhdm = xtRegion.getQhdm();
            String qhmc = xtRegion.getQhmc();


            Map paraMap = new HashMap();
            paraMap.put("kssj", kssj);
            paraMap.put("jssj", jssj);

            // A region with code 320602 is queried as 320600, and every other region is queried
            // under its own code.
            if (StringUtils.equals(qhdm, CCQ_QHDM)) {
                paraMap.put("qxdm", NT_QHDM);
            } else {
                paraMap.put("qxdm", qhdm);
            }
            // The table name is derived from the mapped qxdm, so 320602 takes the schema
            // configured for 320600; the other helpers derive it from the raw qhdm.
            String bdc_xm = getTableName(paraMap.get("qxdm").toString(), "bdc_xm");
            paraMap.put("bdc_xm", bdc_xm);


            //查询线上、线下办件量
            Map<String, String> ywbjlMap = listYwbjsl(paraMap);
            // Integer.valueOf throws NumberFormatException if the formatted value is not a whole
            // number, and that aborts the whole method. If the mapper returns null, the get call
            // throws NullPointerException.
            int xsyw = Integer.valueOf(CommonUtil.formatEmptyValue(ywbjlMap.get("XSBJL")));//线上
            int xxyw = Integer.valueOf(CommonUtil.formatEmptyValue(ywbjlMap.get("XXBJL")));//线下

            map.put("qhmc", qhmc);
            map.put("xsyw", CommonUtil.formatEmptyValue(ywbjlMap.get("XSBJL")));
            map.put("xxyw", CommonUtil.formatEmptyValue(ywbjlMap.get("XXBJL")));

            // The total is the online count plus the offline count; for example, XSBJL 12 and
            // XXBJL 5 give bjzl "17".
            int bjzlInt = xsyw + xxyw;

            map.put("bjzl", String.valueOf(bjzlInt));

            resultList.add(map);
        }

        //按办件总量降序排序
        Collections.sort(resultList, new Comparator<Map<String, String>>(){
            @Override
            public int compare(Map<String, String> o1, Map<String, String> o2) {
                String bjzl1 = CommonUtil.formatEmptyValue(o1.get("bjzl"));
                String bjzl2 = CommonUtil.formatEmptyValue(o2.get("bjzl"));
                // Comparing o2 with o1 sorts in descending order, so totals 17 and 30 come out as
                // 30 first. Collections.sort is stable, so regions with equal totals keep their
                // original order.
                return Integer.valueOf(bjzl2).compareTo(Integer.valueOf(bjzl1));
            }
        });
        return resultList;
    }

    //获取线上、线下办件量
    public Map<String, String> listYwbjsl(Map paraMap) {
        // Public pass-through to the mapper; the map must already hold kssj, jssj, qxdm and the
        // qualified bdc_xm name.
        return jgdpNtMapper.listYwbjsl(paraMap);
    }

    /**
     * 获取证书证明量数据
     *
     * @param kssj
     * @param jssj
     * @param xtRegions
     * @return
     */
    private List<Map<String, String>> getZszmlfxData(String kssj, String jssj, List<XtRegion> xtRegions) {
        List<Map<String, String>> resultList = new ArrayList<>();
        for (XtRegion xtRegion : xtRegions) {
            Map<String, String> tempMap = new HashMap<>();

            String qhdm = xtRegion.getQhdm();
            String qhmc = xtRegion.getQhmc();


            Map param = new HashMap();
            param.put("kssj", kssj);
            param.put("jssj", jssj);
            if (StringUtils.equals(qhdm, CCQ_QHDM)) {
                param.put("qxdm", NT_QHDM);
            } else {
                param.put("qxdm", qhdm);
            }
            // These four names come from the raw qhdm, so 320602 uses its own schema entry even
            // though it is queried as qxdm 320600.
            String bdc_zs = getTableName(qhdm, "bdc_zs");
            String bdc_xm = getTableName(qhdm, "bdc_xm");
            String bdc_xm_zs_gx = getTableName(qhdm, "bdc_xm_zs_gx");
            String bdc_zhcx_log = getTableName(qhdm, "bdc_zhcx_log");

            param.put("bdc_zs", bdc_zs);
            param.put("bdc_xm", bdc_xm);
            param.put("bdc_xm_zs_gx", bdc_xm_zs_gx);
            param.put("bdc_zhcx_log", bdc_zhcx_log);

            // Only the ZSL and ZML columns are read; a missing column becomes whatever
            // formatEmptyValue returns.
            Map<String, String> zszmlMap = selectZszml(param);

            String zszl = CommonUtil.formatEmptyValue(zszmlMap.get("ZSL"));
            String zmzl = CommonUtil.formatEmptyValue(zszmlMap.get("ZML"));

            tempMap.put("qhmc", qhmc);
            tempMap.put("zszl", zszl);
            tempMap.put("zmzl", zmzl);

            resultList.add(tempMap);

        }
        return resultList;
    }

    private List<Map<String, String>> getXsxxcxlData(String kssj, String jssj, List<XtRegion> xtRegions) {
        List<Map<String, String>> resultList = new ArrayList<>();
        //获取token
        String hlwTokenUrl = AppConfig.getProperty("platform.ntjgdp.hlw.token.url");
        // The token request parameters are stored as a JSON object in configuration and parsed
        // into a Map here.
        Map tokenMap = JSON.parseObject(AppConfig.getProperty("platform.ntjgdp.hlw.token.para"), Map.class);

        //先取得access_token，再传入多线程
        String accessToken = "";
        // Any failure while fetching the token is only logged; accessToken keeps its initial
        // value, and every task still runs and sends it.
        try {
            if (StringUtils.isNotEmpty(hlwTokenUrl)) {
                String tokenResp = HttpClientUtil.sendHttpDataClient(hlwTokenUrl, tokenMap);
                logger.info("互联网+获取TOKEN接口已响应");
                Map tokenRespMap = JSON.parseObject(tokenResp, Map.class);
                // The response is expected to look like {"head":{"access_token":...}}. The head
                // value is turned into text and parsed again to read the token.
                String tokenRespHead = CommonUtil.formatEmptyValue(tokenRespMap.get("head"));
                Map tokenRespHeadMap = JSON.parseObject(tokenRespHead, Map.class);
                accessToken = CommonUtil.formatEmptyValue(tokenRespHeadMap.get("access_token"));
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        //开始查询
        // 按区域数量创建线程池
        ExecutorService executorService = Executors.newFixedThreadPool(Math.max(1, xtRegions.size()));
        // The pool has one thread per region, or one thread when there are no regions, so every
        // region task can run at once. Futures are kept in submission order, so results follow the
        // order of the regions.
        List<Future<Map<String, String>>> futures = new ArrayList<Future<Map<String, String>>>();
        for (XtRegion xtRegion : xtRegions) {
            String qhdm = xtRegion.getQhdm();
            Map param = new HashMap();
            param.put("kssj", kssj);
            param.put("jssj", jssj);
            //320602 统一按 320600 查询
            if (StringUtils.equals(qhdm, CCQ_QHDM)) {
                param.put("qxdm", NT_QHDM);
            } else {
                param.put("qxdm", qhdm);
            }
            // Same as in getZszmlfxData: these names come from the raw qhdm, while qxdm uses the
            // mapped code.
            String bdc_zs = getTableName(qhdm, "bdc_zs");
            String bdc_xm = getTableName(qhdm, "bdc_xm");
            String bdc_xm_zs_gx = getTableName(qhdm, "bdc_xm_zs_gx");
            String bdc_zhcx_log = getTableName(qhdm, "bdc_zhcx_log");

            param.put("bdc_zs", bdc_zs);
            param.put("bdc_xm", bdc_xm);
            param.put("bdc_xm_zs_gx", bdc_xm_zs_gx);
            param.put("bdc_zhcx_log", bdc_zhcx_log);

            // 实例化Callable对象并提交给线程池执行
            Future<Map<String, String>> future = executorService.submit(new batchQuery(param, xtRegion, accessToken));
            futures.add(future);
        }
        // future.get() rethrows a task's failure. That failure is logged and its region is
        // skipped, while the regions after it are still gathered.
        try {
            // 获取所有线程执行的结果
            for (Future<Map<String, String>> future : futures) {
                try {
                    // 阻塞主线程，等待线程池中所有任务执行完成
                    Map<String, String> temp = future.get();
                    // A region appears in the result only if its task completed without throwing.
                    resultList.add(temp);
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            // shutdown in finally stops the pool from taking new tasks. It does not interrupt
            // tasks that are still running, for example after an interrupt while waiting in get.
            logger.error(e.getMessage(), e);
        } finally {
            // 关闭线程池
            executorService.shutdown();
        }
        // The list can hold fewer entries than xtRegions, one entry for each task that succeeded.
        return resultList;
    }


    /**
     * 按区域查询线上、线下查询量的 Callable 实现
     */
    class batchQuery implements Callable<Map<String, String>> {

        /**
         * Built in getXsxxcxlData; call reads only kssj, jssj and bdc_zhcx_log from it. The class
         * is an inner class, so each task reaches the mapper through the enclosing service.
         */
        private Map param;

        private XtRegion xtRegion;

        private String accessToken;

        /**
         * Runs on a pool thread. Results are the offline count from the database and the online
         * count from an optional per-region HTTP interface.
         */
        @Override
        public Map<String, String> call() throws Exception {
            // These stay "0" when no online interface is configured for the region; the offline
            // value is replaced by the query result.
            String xscxl = "0";
            String xxcxl = "0";
            Map<String, String> tempMap = new HashMap<>();

            String qhdm = xtRegion.getQhdm();
            String qhmc = xtRegion.getQhmc();
            String kssj = CommonUtil.formatEmptyValue(param.get("kssj"));
            String jssj = CommonUtil.formatEmptyValue(param.get("jssj"));


            // The offline query maps codes the opposite way to the other queries: region 320600 is
            // looked up as 320602.
            Map<String, String> xxclxMap = new HashMap<>();
            //线下查询量中 320600 按 320602 查询
            if (StringUtils.equals(qhdm, NT_QHDM)) {
                xxclxMap.put("qxdm", CCQ_QHDM);
            } else {
                xxclxMap.put("qxdm", qhdm);
            }

            xxclxMap.put("kssj", kssj);
            xxclxMap.put("jssj", jssj);
            xxclxMap.put("bdc_zhcx_log", CommonUtil.formatEmptyValue(param.get("bdc_zhcx_log")));
            // Calls from different tasks reach the mapper at the same time, one call per region.
            Map<String, String> xxcxlMap = selectXxcxl(xxclxMap);
            xxcxl = CommonUtil.formatEmptyValue(xxcxlMap.get("XXCXL"));

            //先看区县是否配置了查询量的接口地址
            Map<String, String> urlMap = XmlUtil.getDjjkxxConfig(qhdm);
            // If the region's configuration has no xscxlurl, the HTTP request is skipped and xscxl
            // stays "0".
            String xscxlurl = urlMap.get("xscxlurl");

            if (StringUtils.isNotEmpty(xscxlurl)) {
                Map xxcslParaMap = new HashMap();
                Map xxcslHeadParaMap = new HashMap();

                // The request body has the form
                // {"head":{origin,token,access_token},"data":{kssj,jssj,xzqdm}}.
                xxcslHeadParaMap.put("origin", "1");
                xxcslHeadParaMap.put("token", "");
                xxcslHeadParaMap.put("access_token", accessToken);

                Map xxcslDataParaMap = new HashMap();
                xxcslDataParaMap.put("kssj", kssj);
                xxcslDataParaMap.put("jssj", jssj);
                // Here 320602 is sent as 320600, matching qxdm in the database queries.
                if (StringUtils.equals(qhdm, CCQ_QHDM)) {
                    xxcslDataParaMap.put("xzqdm", NT_QHDM);
                } else {
                    xxcslDataParaMap.put("xzqdm", qhdm);
                }

                xxcslParaMap.put("head", xxcslHeadParaMap);
                xxcslParaMap.put("data", xxcslDataParaMap);

                logger.info(qhmc + "_线上查询量接口地址：" + xscxlurl);
                logger.info(qhmc + "_线上查询量接口入参：" + JSON.toJSONString(xxcslDataParaMap));
                // Any exception from the HTTP call or the parsing leaves call, so the future fails
                // and the whole region, including its offline count, is dropped from the result.
                String xscxlResp = HttpClientUtil.sendHttpDataClient(xscxlurl, xxcslParaMap);
                logger.info(qhmc + "_线上查询量接口响应：" + xscxlResp);
                Map xscxlRespMap = JSON.parseObject(xscxlResp, Map.class);
                // The response is expected to look like {"data":{"zs":...}}; data is turned into
                // text and parsed again.
                String xscxlRespData = CommonUtil.formatEmptyValue(xscxlRespMap.get("data"));
                Map xscxlRespDataMap = JSON.parseObject(xscxlRespData, Map.class);
                xscxl = CommonUtil.formatEmptyValue(xscxlRespDataMap.get("zs"));
            }

            tempMap.put("qhmc", qhmc);
            tempMap.put("xxcxl", xxcxl);
            tempMap.put("xscxl", xscxl);
            return tempMap;
        }

        // 构造方法传入查询参数、区域和access_token
        public batchQuery(Map param, XtRegion xtRegion, String accessToken) {
            // Each task gets its own param map, while accessToken is the same string for all
            // tasks.
            this.param = param;
            this.xtRegion = xtRegion;
            this.accessToken = accessToken;
        }
    }

    /**
     * No sorting is done; entries keep the order of the regions.
     */
    private List<Map<String, String>> getJyjjfxData(String kssj, String jssj, List<XtRegion> xtRegions) {
        List<Map<String, String>> resultList = new ArrayList<Map<String, String>>();
        for (XtRegion xtRegion : xtRegions) {
            String qhdm = xtRegion.getQhdm();
            String qhmc = xtRegion.getQhmc();

            Map<String, String> tempMap = new HashMap<>();
            Map dataParam = new HashMap();
            dataParam.put("jssj", jssj);
            dataParam.put("kssj", kssj);

            if (StringUtils.equals(qhdm, CCQ_QHDM)) {
                dataParam.put("qxdm", NT_QHDM);
            } else {
                dataParam.put("qxdm", qhdm);
            }
            // These stay empty strings when no returned row has the matching LX value.
            String ysfjj = "";
            String esfjj = "";
            String bdc_fdcq = getTableName(qhdm, "bdc_fdcq");
            String bdc_xm = getTableName(qhdm, "bdc_xm");
            String bdc_zd_fwyt = getTableName(qhdm, "bdc_zd_fwyt");

            dataParam.put("bdc_fdcq", bdc_fdcq);
            dataParam.put("bdc_xm", bdc_xm);
            dataParam.put("bdc_zd_fwyt", bdc_zd_fwyt);


            List<Map<String, Object>> array = selectJgList(dataParam);
            // A row whose LX is "商品房" sets ysfjj and one whose LX is "存量房" sets esfjj; other rows
            // are ignored. If two rows share an LX, the later row wins.
            for (Map<String, Object> flag : array) {
                String lx = CommonUtil.formatEmptyValue(flag.get("LX"));
                String jj = CommonUtil.formatEmptyValue(flag.get("JJ"));
                if (StringUtils.equals(lx, "商品房")) {
                    ysfjj = jj;
                } else if (StringUtils.equals(lx, "存量房")) {
                    esfjj = jj;
                }
            }

            tempMap.put("qhmc", qhmc);
            tempMap.put("ysfjj", ysfjj);
            tempMap.put("esfjj", esfjj);
            resultList.add(tempMap);
        }
        return resultList;
    }


    /**
     * Public pass-throughs to the mapper, each taking the parameter map built by the matching
     * helper.
     */
    public List<Map<String, Object>> selectJgList(Map dataParam) {
        return jgdpNtMapper.selectJgList(dataParam);
    }

    public Map<String, String> selectZszml(Map dataParam) {
        return jgdpNtMapper.selectZszml(dataParam);
    }

    public Map<String, String> selectXxcxl(Map dataParam) {
        return jgdpNtMapper.selectXxcxl(dataParam);
    }

    /**
     * Reads the property "nt.qhdm.schema.rel" as a JSON object from region code to schema, parsing
     * it again on every call. With {"320600":"s1"}, ("320600","bdc_xm") gives "s1.bdc_xm"; a code
     * with no entry or an empty value gives "bdc_xm".
     */
    private String getTableName(String qhdm, String tableName) {
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if (StringUtils.isNotEmpty(schemaStr)) {
            return schemaStr + "." + tableName;
        } else {
            return tableName;
        }
    }
}
