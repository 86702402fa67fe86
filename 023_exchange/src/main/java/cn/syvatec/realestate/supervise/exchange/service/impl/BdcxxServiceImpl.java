/*
 * Handles property-information query requests. It validates requests and records a query
 * application (GxCxsq) with its parameters indexed in ES. It builds paged per-document results
 * from GX_ tables filtered to configured flag fields, stores receipt files in GX_WS, seeds GX_WS
 * rows per requested document, and marks batches of application numbers through GxCxjgfkMapper.
 * The static cityVal is filled by setServletContext and changes how getApplyResult serialises
 * empty tables, so the servlet context must be set before results are built.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxjgfkMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxWsMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.ZdObjectMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxRespPlData;
import cn.syvatec.realestate.supervise.exchange.entity.GxWs;
import cn.syvatec.realestate.supervise.exchange.service.EsService;
import cn.syvatec.realestate.supervise.exchange.utils.FileUtil;
import cn.syvatec.realestate.supervise.exchange.utils.LogUtil;
import cn.syvatec.realestate.supervise.exchange.utils.QueryOrderUtil;
import cn.syvatec.realestate.supervise.exchange.utils.TimeUtils;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.context.ServletContextAware;

public class BdcxxServiceImpl extends DefaultServiceImpl implements ServletContextAware {

    private Logger logger = LoggerFactory.getLogger(BdcxxServiceImpl.class);
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    EsService esService;
    @Autowired
    GxJgYwlbRelServiceImpl gxJgYwlbRelService;
    @Autowired
    GxJgccbRelServiceImpl gxJgccbRelService;
    @Autowired
    GxJgcczdRelServiceImpl gxJgcczdRelService;
    @Autowired
    GxCxsqServiceImpl gxCxsqService;
    @Autowired
    GxWsMapper gxWsMapper;
    @Autowired
    GxCxjgfkMapper gxCxjgfkMapper;
    /**
     * Static, so every instance shares it; holds the servlet init parameter
     * spring.profiles.default, and only the exact value "city" changes output in getApplyResult.
     */
    private static String cityVal;

    /**
     * 请求参数校验
     *
     * @param gxReqData 查询请求
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        Map<String, Object> data = gxReqData.getData();
        String cxywlb = (String) data.get("cxywlb");
        String cxjgbs = gxReqData.getCxjgbs();
        // The cxjgbs/cxywlb pair must have a non-empty configuration entry, otherwise the request
        // is rejected with code 2004 before the batch size is looked at.
        Map<String, String> jgxx = JgxxMapper.getYwlbjg(cxjgbs, cxywlb);
        if (null == jgxx || jgxx.isEmpty()) {
            throw new AppException(2004);
        } else {
            //判断批量查询，个数控制在10个内
            JSONArray jsonArray = (JSONArray) data.get("cxywcs");
            // At most 10 query parameter entries per batch request; 11 or more raise 2007.
            if (jsonArray.size() > 10) {
                throw new AppException(2007);
            }
        }
        return true;
    }

    /**
     * 生成查询申请单号
     *
     * @param gxReqData 查询请求
     */
    @Override
    @Transactional
    public String excute(GxReqData gxReqData) {
        Map<String, Object> data = gxReqData.getData();
        String cxywlb = (String) data.get("cxywlb");
        String cxjgbs = gxReqData.getCxjgbs();
        String xzqdm = gxReqData.getXzqdm();
        String xz = gxReqData.getXz();
        String cxdw = gxReqData.getCxdw();
        // The generated order id becomes the application number (sqdh) returned to the caller and
        // the key of the ES document written below.
        String orderId = QueryOrderUtil.getBusinessOrder();
        String cxfw = gxReqData.getCxfw();
        String cxlb = gxReqData.getCxlb();
        //单位时间（24小时）
        Example gxJgExample = new Example(GxJg.class);
        gxJgExample.createCriteria().andEqualTo("cxjgbs", cxjgbs);
        List<GxJg> gxJgs = entityMapper.selectByExample(gxJgExample);
        //写cxsq表
        GxCxsq gxCxsq = new GxCxsq();
        gxCxsq.setSqdh(orderId);
        // New applications start with query status "0"; cxfw defaults to "1" and cxlb to "0" when
        // the request leaves them blank.
        gxCxsq.setCxzt("0");
        gxCxsq.setSqsj(new Date());
        gxCxsq.setCxjgbs(cxjgbs);
        gxCxsq.setXzqhdm(xzqdm);
        gxCxsq.setYwlbdm(cxywlb);
        gxCxsq.setXz(xz);
        gxCxsq.setCxdw(cxdw);
        if (StringUtils.isNotBlank(cxfw)) {
            gxCxsq.setCxfw(cxfw);
        } else {
            gxCxsq.setCxfw("1");
        }
        if (StringUtils.isNotBlank(cxlb)) {
            gxCxsq.setCxlb(cxlb);
        } else {
            gxCxsq.setCxlb("0");
        }
        if (CollectionUtils.isNotEmpty(gxJgs)) {
            // The task deadline is the first matching GxJg row's fkqx times 24, e.g. fkqx 3 gives
            // "72"; when no GxJg row matches cxjgbs, rwqx stays unset.
            gxCxsq.setRwqx(Integer.toString(gxJgs.get(0).getFkqx() * 24));
        }

        // Insert runs inside the @Transactional method, so a runtime failure in the ES call below
        // rolls this row back too.
        entityMapper.insertSelective(gxCxsq);


        //写入ES
        Map<String, Object> jsonStr = new HashMap<String, Object>();
        jsonStr.put("cxsqdh", orderId);
        jsonStr.put("cxywcs", data.get("cxywcs"));
        // Only the application number and the raw cxywcs parameters go to ES, linking the search
        // parameters to the stored application.
        esService.createIndex(jsonStr);
        return orderId;
    }

    /**
     * Builds one page of query results for an application: each document number (wsbh) on the page
     * gets a map from table code (bdm) to a JSON string of its rows, reduced to the flag fields
     * configured for that table. Fails with 3009 if the area has no interface for the business
     * type, 3001 if it has no result tables, 2010 if the page has no documents, and 3011 if no
     * flag fields are configured.
     */
    public GxRespData getApplyResult(GxCxsq gxCxsq, GxReqData gxReqData) {
        String cxjgbs = gxCxsq.getCxjgbs();
        String ywlbdm = gxCxsq.getYwlbdm();
        String cxsqdh = gxCxsq.getSqdh();
        //查找该地方对应的接口ID
        GxJgYwlbRel gxJgYwlbRel = gxJgYwlbRelService.getJgYwlbRelInfos(cxjgbs, ywlbdm);
        //判断该地方是否有该业务类型接口
        if (null == gxJgYwlbRel) {
            throw new AppException(3009);
        }
        //查询接口ID对应的查询字段表
        List<GxJgccbRel> gxJgccbInfos = gxJgccbRelService.getJgccbRelInfos(cxjgbs, ywlbdm);
        //判断该接口是否有对应的查询字段
        if (null == gxJgccbInfos || gxJgccbInfos.isEmpty()) {
            throw new AppException(3001);
        }
        //循环查询信息
        Map<String, List<Map<String, String>>> tableInfosMap = null;//多个wsbh和外网相同命名的字段表信息
        List<Map<String, List<Map<String, String>>>> tableList = new ArrayList<Map<String, List<Map<String, String>>>>();
        //进行分批
        Map<String, Object> head = gxReqData.getHead();
        // Paging is optional: page and size stay 0 unless the request head carries them, and page
        // 0 means the whole result set.
        int page = 0;
        int size = 0;
        if (head.containsKey("page")) {
            page = gxReqData.getPage();
        }
        if (head.containsKey("size")) {
            size = gxReqData.getSize();
        }
        Integer start = 0;
        Integer end = 0;
        if (page != 0) {
            // Converts the 1-based page into an inclusive row range, e.g. page 3 with size 10
            // gives rows 21 to 30.
            start = (page - 1) * size + 1;
            end = page * size;
        }
        List<GxWs> gxWsInfos = gxWsMapper.getGxWsInfos(cxsqdh, start, end);
        // Passing 0, 0 fetches the unpaged list, the same call used when page is 0; it serves only
        // to count records for the paging totals.
        List<GxWs> gxWsList = gxWsMapper.getGxWsInfos(cxsqdh, 0, 0);
        if (gxWsInfos.isEmpty()) {
            throw new AppException(2010);
        }
        // Collects one map per document on the page, holding for each result table the rows read
        // from GX_<bdm> for this application and document; both branches store the list, so every
        // table code appears even when its list is empty.
        for (GxWs gx : gxWsInfos) {
            String wsbh = gx.getWsbh();
            tableInfosMap = new HashMap<String, List<Map<String, String>>>();
            for (GxJgccbRel temp : gxJgccbInfos) {
                String bdm = temp.getBdm();
                String bmc = "GX_" + bdm;
                List<Map<String, String>> res = gxJgccbRelService.getAllTableInfos(bmc, cxsqdh, wsbh);
                if (CollectionUtils.isNotEmpty(res) && !StringUtils.equals(cityVal, "city")) {
                    tableInfosMap.put(bdm, res);
                } else {
                    tableInfosMap.put(bdm, res);
                }
            }
            if (null != tableInfosMap && !tableInfosMap.isEmpty()) {
                tableList.add(tableInfosMap);
            }
        }
        //查标识字段
        List<Map<String, Object>> gxjgcczdInfos = gxJgcczdRelService.getJgcczdRelInfos(cxjgbs, ywlbdm);
        if (null == gxjgcczdInfos || gxjgcczdInfos.isEmpty()) {
            throw new AppException(3011);
        }
        //符合条件的标识字段
        Map<String, List<String>> bmcInfos = new HashMap<String, List<String>>();
        for (GxJgccbRel obj : gxJgccbInfos) {
            String bdm = obj.getBdm();
            List<String> list = new ArrayList<String>();
            String zddm = null;
            Map<String, Object> temp = null;
            for (int i = 0; i < gxjgcczdInfos.size(); i++) {
                temp = gxjgcczdInfos.get(i);
                String bdmStr = temp.get("BDM").toString();
                if (bdmStr.equals(bdm)) {
                    zddm = temp.get("ZDDM").toString();
                    list.add(zddm);
                }
            }
            bmcInfos.put(bdm, list);
        }
        //整理返回的数据
        Map<String, Object> resMap = null;
        List<Map<String, String>> resList = null;
        List<Map<String, Object>> resListInfos = new ArrayList<Map<String, Object>>();
        for (GxWs gx : gxWsInfos) {
            String wsbh = gx.getWsbh();
            resMap = new HashMap<String, Object>();
            for (GxJgccbRel obj : gxJgccbInfos) {
                String bdm = obj.getBdm();
                List<String> bzdInfos = bmcInfos.get(bdm);
                // Every collected map is scanned for each document, and the WSBH check below keeps
                // only rows belonging to the current document.
                for (Map<String, List<Map<String, String>>> tableInfoMap : tableList) {
                    if (tableInfoMap.containsKey(bdm)) {
                        List<Map<String, String>> tableInfo = tableInfoMap.get(bdm);
                        resList = new ArrayList<Map<String, String>>();
                        for (int j = 0; j < tableInfo.size(); j++) {
                            Map<String, String> tempMap = tableInfo.get(j);
                            String wsbhStr = tempMap.get("WSBH");
                            Map<String, String> temp = new HashMap<String, String>();
                            for (String str : bzdInfos) {
                                // A column is copied only when it is a flag field present in the
                                // row and the row's WSBH equals the current document number.
                                if (tempMap.containsKey(str) && wsbhStr.equals(wsbh)) {
                                    Object value = tempMap.get(str);
                                    String tempVal = String.valueOf(value);
                                    // String.valueOf turns a null value into "null", so both nulls
                                    // and literal "null" strings become "", while Dates are
                                    // formatted through TimeUtils.
                                    if (StringUtils.equals("null", tempVal)) { //字段中为null则转为"",所有出现null的都转为""(方便前台处理)
                                        temp.put(str, "");
                                    } else if (value instanceof Date) {
                                        String strDate = TimeUtils.dateToStr((Date) value);
                                        temp.put(str, strDate);
                                    } else {
                                        temp.put(str, tempVal);
                                    }
                                }
                            }
                            // Rows that matched no flag field, or belonged to another document,
                            // are dropped rather than emitted as empty objects.
                            if (!temp.isEmpty() && temp.size() > 0) {
                                resList.add(temp);
                            }
                        }
                        //判断为null,则不进行转为json
                        if (CollectionUtils.isNotEmpty(resList) && !StringUtils.equals(cityVal, "city")) {
                            String resStr = JSONObject.toJSONString(resList);
                            resMap.put(bdm, resStr);
                            resList.clear();
                        }
                        //当市级出现上述情况时，将resStr放入[]中
                        if (StringUtils.equals(cityVal, "city")) {
                            if (CollectionUtils.isNotEmpty(resList)) {
                                String resStr = JSONObject.toJSONString(resList);
                                resMap.put(bdm, resStr);
                                resList.clear();
                            } else if (!resMap.containsKey(bdm)) {
                                String resStr = JSONObject.toJSONString(new ArrayList<Map<String, String>>());
                                resMap.put(bdm, resStr);
                                resList.clear();
                            }
                        }
                    }
                }
            }
            // Each result map also carries its own document number under "wsbh", so the caller can
            // pair results with documents.
            resMap.put("wsbh", wsbh);
            resListInfos.add(resMap);
        }

        GxRespData gxRespPlData = new GxRespData();
        Map tempMap = new HashMap();
        tempMap.put("cxsqjg", resListInfos);
        tempMap.put("cxsqdh", cxsqdh);
        gxRespPlData.setData(tempMap);
        gxRespPlData.setCode("0000");
        gxRespPlData.setMsg("success");

        int total = 0;
        int records = gxWsList.size();
        if (0 != size) {
            // Page count is a ceiling division, e.g. 25 records with size 10 gives 2 plus 1 for
            // the remainder, so 3.
            total = records / size;
            if (records % size > 0) {
                total += 1;
            }
        }
        // Without paging the response reports a single page, page 1, and a page size equal to the
        // number of documents returned.
        gxRespPlData.setTotal(total == 0 ? 1 : total);
        gxRespPlData.setPage(page == 0 ? 1 : page);
        gxRespPlData.setPageSize(size == 0 ? resListInfos.size() : size);
        gxRespPlData.setRecords(records);
        return gxRespPlData;
    }

    /**
     * 写入回执GX_WS
     *
     * @param gxData 请求数据
     */
    public synchronized void renewGxws(String gxData, String cxywlb, ZdObjectMapper zdObjectMapper) {
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        Map<String, Object> data = gxReqData.getData();
        //更新电子回执表
        Example gxWsExample = new Example(GxWs.class);
        gxWsExample.createCriteria().andEqualTo("cxsqdh", data.get("cxsqdh")).andEqualTo("wsbh", data.get("wsbh"));
        List<GxWs> gxWses = entityMapper.selectByExample(gxWsExample);
        if (CollectionUtils.isNotEmpty(gxWses)) {
            GxWs gxWs = null;
            for (GxWs gxWsTemp : gxWses) {
                // The first row with a blank serial number (xh) or the same xh is reused; data
                // must contain xh whenever a matching row already has a non-blank xh, since
                // toString is then called on it.
                if (StringUtils.isBlank(gxWsTemp.getXh()) || StringUtils.equals(gxWsTemp.getXh(), data.get("xh").toString())) {
                    gxWs = gxWsTemp;
                    break;
                }
            }

            // When every existing row has a different xh, a new row with a fresh 18-character id
            // is made for this cxsqdh/wsbh, so one document can hold several numbered receipts.
            if (null == gxWs) {
                gxWs = new GxWs();
                gxWs.setId(UUIDGenerator.generate18());
                gxWs.setWsbh(data.get("wsbh").toString());
                gxWs.setCxsqdh(data.get("cxsqdh").toString());
            }
            gxWs.setWjmc((String) data.get("wjmc"));
            gxWs.setXh(String.valueOf(data.get("xh")));
            gxWs.setZt("1");
            // FileUtil.getPath receives the raw request JSON and the business type, and the
            // returned path is stored as the file location.
            String path = FileUtil.getPath(gxData, cxywlb, zdObjectMapper);
            gxWs.setWjlj(path);

            entityMapper.saveOrUpdate(gxWs, gxWs.getId());
        }

    }

    /**
     * 初始化gx_ws信息
     *
     * @param cxsqdh    查询单号
     * @param gxReqData 请求Bean
     */
    public void initGxwsInfos(String cxsqdh, GxReqData gxReqData) {
        Map<String, Object> data = gxReqData.getData();

        JSONArray jsonArray =  (JSONArray) data.get("cxywcs");
        String wsbh = null;
        String chqy = null;
        // One GX_WS row per element of cxywcs, each keyed by a newly generated id, so repeated
        // calls for the same application add further rows rather than match existing ones.
        for (int i = 0; i < jsonArray.size(); i++) {
            Map<String, Object> temp = (Map<String, Object>) jsonArray.get(i);
            wsbh = (String) temp.get("wsbh");
            chqy = (String) temp.get("cxqy");
            GxWs gxWs = new GxWs();
            gxWs.setId(UUIDGenerator.generate18());
            gxWs.setCxsqdh(cxsqdh);
            gxWs.setWsbh(wsbh);
            if(StringUtils.isNotBlank(chqy)) {
                gxWs.setChqy(chqy);
            } else {
                // When an element has no cxqy, the region falls back to the fixed code shown.
                gxWs.setChqy("320000");//缺失参数，江苏查省
            }
            entityMapper.saveOrUpdate(gxWs, gxWs.getId());
        }
    }

    @Transactional
    public Object dataHandle(String gxData) {

        GxRespPlData gxRespData = new GxRespPlData();
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        Map<String, Object> dataMap = gxReqData.getData();
        Map<String, Object> head = gxReqData.getHead();
        String xzqdm = (String) head.get("xzqdm");
        if (null == dataMap || dataMap.isEmpty()) {
            return gxRespData;
        }
        Map<String, Object> headMap = Maps.newHashMap();
        try {
            List<String> cxsqdhs = gxCxsqService.getWfkCxSqByQxdm(xzqdm);
            // Acts as a set of the area's outstanding application numbers, used for constant-time
            // membership checks per requested number.
            Map<String, String> curMap = Maps.newHashMap();
            if (CollectionUtils.isNotEmpty(cxsqdhs)) {
                String sqdh = null;
                for (int j = 0; j < cxsqdhs.size(); j++) {
                    sqdh = cxsqdhs.get(j);
                    curMap.put(sqdh, sqdh);
                }
            }

            //循环，处理cxsqdhs
            JSONArray jsonArray = (JSONArray) dataMap.get("cxsqdhs");
            List<Map<String, String>> mapList = null;
            Map<String, String> tempMap = null;
            String cxsqdh = null;
            //如果集合长度大于500,就每次查询500条查询反馈接口
            List<Map<String, Object>> respList = Lists.newArrayList();
            int size = jsonArray.size();
            // Lists longer than 500 are sent to updateCxrwjszt in chunks of 500, e.g. 1203 numbers
            // give 2 full chunks and a remaining 203 handled by dataHandles; exactly 1000 leaves
            // nothing over, so dataHandles is skipped.
            if (500 < size) {
                int part = size / 500;
                Map<String, Object> resMap;
                for (int i = 0; i < part; i++) {
                    mapList = Lists.newArrayList();
                    List<Object> gxCxsqs = jsonArray.subList(0, 500);

                    for (int k = 0; k < gxCxsqs.size(); k++) {
                        cxsqdh = (String) gxCxsqs.get(k);
                        if (!curMap.containsKey(cxsqdh)) {
                            resMap = Maps.newHashMap();
                            resMap.put("cxsqdh", cxsqdh);
                            resMap.put("msg", "单号不存在或已反馈");
                            respList.add(resMap);
                        }
                        tempMap = Maps.newHashMap();
                        tempMap.put("cxsqdh", cxsqdh);
                        tempMap.put("xzqdm", xzqdm);
                        mapList.add(tempMap);
                    }
                    // Removing the processed head of the array makes the next pass's subList(0,
                    // 500) pick up the next chunk; the array itself is consumed.
                    jsonArray.subList(0, 500).clear();
                    Map<String, Object> param = Maps.newHashMap();
                    param.put("list", mapList);
                    param.put("xzqdm", xzqdm);
                    if (mapList.size() != 0) {
                        gxCxjgfkMapper.updateCxrwjszt(param);
                    }
                }
                if (!jsonArray.isEmpty()) {
                    dataHandles(jsonArray, curMap, xzqdm, respList);
                }
            } else {
                dataHandles(jsonArray, curMap, xzqdm, respList);
            }

            // Any unknown or already-answered number switches the response to code 2021 with the
            // list of such numbers as data, although the update has already run.
            if (CollectionUtils.isNotEmpty(respList)) {
                //返回信息
                int code = 2021;
                headMap.put("code", code);
                headMap.put("msg", Constant.getMsg(code));
                gxRespData.setHead(headMap);
                gxRespData.setData(respList);
                Object object = JSONObject.toJSON(gxRespData);
                LogUtil.saveJkRz("17", entityMapper, xzqdm, gxData, object.toString(), esService, null);
                return gxRespData;
            }
        } catch (Exception e) {
            logger.error("BdcxxServiceImpl.dataHandle Exception!{}", e);
            // The exception is caught here, so the transaction is marked rollback-only explicitly,
            // undoing chunk updates already made, and code 2020 is returned instead of
            // propagating.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            int code = 2020;
            headMap.put("code", code);
            headMap.put("msg", Constant.getMsg(code));
            gxRespData.setHead(headMap);
            Object object = JSONObject.toJSON(gxRespData);
            LogUtil.saveJkRz("17", entityMapper, xzqdm, gxData, object.toString(), esService, null);
            return gxRespData;
        }
        // Reached only when every number was outstanding; the response then carries code "0000"
        // and no data.
        String code = "0000";
        headMap.put("code", code);
        headMap.put("msg", Constant.getMsg(code));
        gxRespData.setHead(headMap);
        Object object = JSONObject.toJSON(gxRespData);
        LogUtil.saveJkRz("17", entityMapper, xzqdm, gxData, object.toString(), esService, null);
        return gxRespData;
    }


    /**
     * Processes one batch of application numbers of any length: unknown ones are appended to the
     * shared respList, and all of them are sent in a single updateCxrwjszt call with the area
     * code, skipped only for an empty array.
     */
    public void dataHandles(JSONArray jsonArray, Map<String, String> curMap, String xzqdm, List<Map<String, Object>> respList) {
        List<Map<String, String>> mapList = Lists.newArrayList();
        String cxsqdh;
        Map<String, String> tempMap;
        for (int i = 0; i < jsonArray.size(); i++) {
            cxsqdh = (String) jsonArray.get(i);
            if (!curMap.containsKey(cxsqdh)) {
                Map<String, Object> resMap = Maps.newHashMap();
                resMap.put("cxsqdh", cxsqdh);
                resMap.put("msg", "单号不存在或已反馈");
                respList.add(resMap);
            }
            tempMap = Maps.newHashMap();
            tempMap.put("cxsqdh", cxsqdh);
            tempMap.put("xzqdm", xzqdm);
            mapList.add(tempMap);
        }
        Map<String, Object> param = Maps.newHashMap();
        param.put("list", mapList);
        param.put("xzqdm", xzqdm);
        if (mapList.size() != 0) {
            gxCxjgfkMapper.updateCxrwjszt(param);
        }
    }


    @Override
    public void setServletContext(ServletContext servletContext) {
        // Runs once when the container sets the servlet context, and writes the static cityVal
        // shared by all instances.
        cityVal = servletContext.getInitParameter("spring.profiles.default");
    }


}
