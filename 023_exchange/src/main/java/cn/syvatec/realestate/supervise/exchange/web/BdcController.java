/*
 * Spring MVC controller under /api/v1/bdc that moves real-estate query work between querying
 * institutions and district registries, mostly as JSON in a single gxData parameter. Institutions
 * file an application (queryApply returns a cxsqdh), then send documents and applicant details
 * keyed by that cxsqdh. Districts pull tasks and documents, confirm receipt and push back results,
 * which institutions later read through getApplyResult. A second path (realtime, gzbmQuery,
 * gsbmQuery) calls district URLs synchronously through getRsultCode or callQxRealTime and stores
 * what they return. Most JSON endpoints answer with a code and message and record the exchange
 * through LogUtil.saveJkRz, each endpoint passing its own type string.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxWsMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.QxxxMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.ZdObjectMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCbrxx;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxrwjs;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.entity.GxReqPlData;
import cn.syvatec.realestate.supervise.exchange.entity.GxRespPlData;
import cn.syvatec.realestate.supervise.exchange.entity.GxWs;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdWjlx;
import cn.syvatec.realestate.supervise.exchange.model.Bdccxjg;
import cn.syvatec.realestate.supervise.exchange.model.Bdccxqq;
import cn.syvatec.realestate.supervise.exchange.model.BdccxqqList;
import cn.syvatec.realestate.supervise.exchange.model.BdcfkList;
import cn.syvatec.realestate.supervise.exchange.model.RequestData;
import cn.syvatec.realestate.supervise.exchange.model.RequestMessage;
import cn.syvatec.realestate.supervise.exchange.model.ResponseData;
import cn.syvatec.realestate.supervise.exchange.model.ResponseHead;
import cn.syvatec.realestate.supervise.exchange.model.ResponseMessage;
import cn.syvatec.realestate.supervise.exchange.service.ApiService;
import cn.syvatec.realestate.supervise.exchange.service.DwwfkService;
import cn.syvatec.realestate.supervise.exchange.service.EsService;
import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.exchange.service.GxCbrxxService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxHandleService;
import cn.syvatec.realestate.supervise.exchange.service.JgxxService;
import cn.syvatec.realestate.supervise.exchange.service.RealTimeService;
import cn.syvatec.realestate.supervise.exchange.service.impl.BdcxxServiceImpl;
import cn.syvatec.realestate.supervise.exchange.service.impl.CheckRuleServiceImpl;
import cn.syvatec.realestate.supervise.exchange.service.impl.DefaultServiceImpl;
import cn.syvatec.realestate.supervise.exchange.service.impl.GxCxsqServiceImpl;
import cn.syvatec.realestate.supervise.exchange.service.impl.QueryApplyServiceImpl;
import cn.syvatec.realestate.supervise.exchange.service.impl.QueryReceiveApplyImpl;
import cn.syvatec.realestate.supervise.exchange.utils.CheckJrbm;
import cn.syvatec.realestate.supervise.exchange.utils.FileUtil;
import cn.syvatec.realestate.supervise.exchange.utils.HttpClientUtils;
import cn.syvatec.realestate.supervise.exchange.utils.LogUtil;
import cn.syvatec.realestate.supervise.exchange.utils.QueryOrderUtil;
import cn.syvatec.realestate.supervise.exchange.utils.TimeUtils;
import cn.syvatec.realestate.supervise.exchange.utils.XmlEntityConvertUtil;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;
import cn.syvatec.realestate.supervise.utils.CheckToken;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;
import cn.syvatec.realestate.supervise.utils.OpenIdPool;
import cn.syvatec.realestate.supervise.utils.OpenIdPoolFactory;
import cn.syvatec.realestate.supervise.utils.TokenPool;
import cn.syvatec.realestate.supervise.utils.TokenPoolFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiParam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 共享接口
 */
@Controller
@RequestMapping("/api/v1/bdc")
@Api(value = "/bdc", description = "共享接口")
public class BdcController {

    private static final Logger LOGGER = LoggerFactory.getLogger(BdcController.class);

    @Autowired
    private QxxxMapper qxxxMapper;

    @Autowired
    private GxWsMapper gxWsMapper;

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private GxCxHandleService gxCxHandleService;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;

    @Autowired
    private DwwfkService dwwfkService;

    @Autowired
    ApiService apiService;

    /**
     * Injected by bean name, so this field holds the bean registered as defaultServiceImpl;
     * queryApply uses it for the first of its two required-field checks.
     */
    @Resource(name = "defaultServiceImpl")
    DefaultServiceImpl defaultService;

    @Autowired
    EsService esService;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    GxCbrxxService gxCbrxxService;

    @Autowired
    GxCxsqServiceImpl gxCxsqService;

    /**
     * Injected by bean name; besides checks it creates and updates document records, builds apply
     * results and handles the commit-apply payload.
     */
    @Resource(name = "bdcxxServiceImpl")
    BdcxxServiceImpl bdcxxService;

    @Autowired
    JgxxService jgxxService;

    @Autowired
    QueryApplyServiceImpl queryApplyService;

    @Autowired
    QueryReceiveApplyImpl queryReceiveApply;

    /**
     * Serves the realtime paths: district URL lookup, result-group names, storing district answers
     * and reading stored results back.
     */
    @Autowired
    private RealTimeService realTimeService;

    /**
     * Package prefix that gzbmQuery and gsbmQuery join with "Zs" and "ZsList" to load result
     * classes by reflection; renaming or moving those model classes breaks both endpoints at run
     * time, not at compile time.
     */
    private String ENTITY_PATH = "cn.syvatec.realestate.supervise.exchange.model.";
    /**
     * 查询申请接收接口
     */
    @ResponseBody
    @RequestMapping(value = "/query/apply")
    @cn.syvatec.realestate.supervise.utils.CheckToken
    @CheckJrbm(checkArea = 2, receiveClass = GxReqData.class)
    @ApiOperation(value = "查询申请接收接口", httpMethod = "POST", response = GxRespData.class, notes = "查询申请接收接口")
    public GxRespData queryApply(@ApiParam(required = true, name = "gxData", value = "统一格式入参") String gxData) {
        // The service for cxywlb is chosen first, then the checks run, then the service creates
        // the application and returns its cxsqdh, and finally document records are created for
        // that cxsqdh. Any AppException from these steps becomes the response code and message
        // with an empty data map; other exception types are not caught here. Both outcomes are
        // logged with type "5" before returning.
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        Map<String, Object> data = gxReqData.getData();
        String cxywlb = (String) data.get("cxywlb");
        ExcuteService excuteService = null;
        //查询机构标识
        String cxjgbs = gxReqData.getCxjgbs();
        //查询申请代号
        String cxsqdh = "";
        // The checks run before excute, so a request that fails one of them throws before any
        // application is created; initGxwsInfos needs the cxsqdh that excute returns, so it has to
        // stay last.
        try {
            //获取业务类型对应的服务 并执行实现接口
            excuteService = apiService.getService(cxywlb);
            //校验必填项
            defaultService.checkInfos(gxReqData);
            bdcxxService.checkInfos(gxReqData);
            //校验业务类型
            checkRuleService.checkYwlb(cxywlb);
            //校验文书编号
            checkRuleService.checkWsbh(gxReqData);
            //校验文书编号重复
            checkRuleService.checkWsbhcf(gxReqData);
            //处理service中的信息
            cxsqdh = (String) apiService.excute(excuteService, gxReqData);
            //初始化文书信息
            bdcxxService.initGxwsInfos(cxsqdh, gxReqData);

        } catch (AppException a) {
            LOGGER.error("BdcController.queryApply.AppException!{}", a);
            // The AppException's own code and message go to the caller unchanged, with an empty
            // map so the data field is still present.
            GxRespData resData = new GxRespData(String.valueOf(a.getCode()), a.getMessage());
            resData.setData(new HashMap<>());
            Object object = JSONObject.toJSON(resData);
            //保存日志
            LogUtil.saveJkRz("5", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
            return resData;
        }
        String success = "0000";
        // The message comes from Constant.RESP_INFO under the string key "0000".
        GxRespData res = new GxRespData(success, Constant.RESP_INFO.get(success));
        // The only payload field is the new cxsqdh, which the later document, applicant and result
        // endpoints in this controller read from their data.
        Map dataMap = new HashMap<String, Object>();
        dataMap.put("cxsqdh", cxsqdh);
        res.setData(dataMap);
        Object object = JSONObject.toJSON(res);
        //保存日志
        LogUtil.saveJkRz("5", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
        return res;

    }

    /**
     * 查询任务下发通知服务 根据行政区代码
     */
    @RequestMapping(value = "/query/receive/apply")
    @ResponseBody
    @CheckToken
    @CheckJrbm(checkArea = 1, receiveClass = GxReqData.class)
    @ApiOperation(value = "查询任务下发接口", httpMethod = "POST", response = GxRespData.class, notes = "查询任务下发接口")
    public Object queryReceiveApply(@ApiParam(required = true, name = "gxData", value = "统一格式入参") String gxData){
        // Hands a district its pending applications and records that they were handed out. Each
        // entry carries cxsqdh, cxjgbs, cxywlb, cxfw and the stored query parameters cxywcs, and
        // is sent as one element of the data list.
        LOGGER.info("-----共享系统.查询任务下发接口入口-----------");
        GxRespPlData gxRespPlData = new GxRespPlData();
        if(StringUtils.isNotBlank(gxData)){
            GxReqData gxData1 = JSONObject.parseObject(gxData, GxReqData.class);
            String xzqdm = gxData1.getXzqdm();
            // Two lookups by district code: the applications to hand out, and a list of cxsqdh
            // values from getWfkCxSqByQxdm; the second list only decides below whether a receipt
            // record is written.
            List<GxCxsq> gxCxsqList = gxCxsqService.getWjsCxsqByCxsq(xzqdm);
            List<String> cxsqLst = gxCxsqService.getWfkCxSqByQxdm(xzqdm);
            // Used as a set, so each containsKey check in the loop is a constant-time lookup.
            Map<String,String> cxsqMap = new HashMap<String, String>();
            if(CollectionUtils.isNotEmpty(cxsqLst)){
                for(String cxsq : cxsqLst){
                    cxsqMap.put(cxsq,cxsq);
                }
            }
            // Code and message are set before the list is filled, so a district with nothing
            // pending still gets 0000 with an empty data list.
            gxRespPlData.setCode("0000");
            gxRespPlData.setMsg("success");
            if(CollectionUtils.isNotEmpty(gxCxsqList)){
                // Entries are added to the list held by gxRespPlData itself, which relies on
                // getData() of a new GxRespPlData returning a writable list.
                List<Map<String,Object>> datalst = gxRespPlData.getData();
                // Keyed by cxsqdh, so if the lookup returns the same cxsqdh twice only the entry
                // built last is sent; output order follows HashMap iteration, not the order of the
                // lookup.
                Map<String,Map<String,Object>> singleMap = new HashMap<String, Map<String, Object>>();
                for (GxCxsq gxCxsq : gxCxsqList) {
                    Map<String, Object> dataMap = new HashMap<String, Object>();
                    String cxjgbs = gxCxsq.getCxjgbs();
                    dataMap.put("cxsqdh",gxCxsq.getSqdh());
                    //添加接口编码
                    dataMap.put("cxjgbs",cxjgbs);
                    dataMap.put("cxywlb",gxCxsq.getYwlbdm());
                    dataMap.put("cxfw",gxCxsq.getCxfw());
                    // cxywcs is fetched from esService by cxsqdh as JSON text and parsed back; a
                    // null parse result is sent as an empty list rather than as a missing value.
                    String cxywcs =  esService.getData(gxCxsq.getSqdh());
                    Object jsonArray =  JSONArray.parse(cxywcs);
                    if(null == jsonArray || "".equals(jsonArray)){
                        dataMap.put("cxywcs",Lists.newArrayList());
                    }else{
                        dataMap.put("cxywcs",jsonArray);
                    }
                    singleMap.put(gxCxsq.getSqdh(),dataMap);
                    // cxsqdh values found in cxsqMap are still returned but skip addJsLog, so they
                    // get no new receipt record; every other returned application gets one on each
                    // call.
                    if(cxsqMap.containsKey(gxCxsq.getSqdh())){
                        continue;
                    }
                    addJsLog(xzqdm,gxCxsq.getSqdh());

                }
                //线程安全
                synchronized (this){
                    // Copies the deduplicated entries into the response list held by gxRespPlData.
                    Set<Map.Entry<String, Map<String,Object>>>  entrySet = singleMap.entrySet();
                    for (Map.Entry<String, Map<String,Object>> entry : entrySet) {
                        datalst.add(entry.getValue());
                    }
                }
            }
            // Only the non-blank branch writes a log, with type "6" and the district code as the
            // caller identifier.
            Object object = JSONObject.toJSON(gxRespPlData);
            LogUtil.saveJkRz("6", entityMapper, xzqdm, gxData, object.toString(), esService, null);
            LOGGER.info("-----共享系统.查询任务下发接口出口-----------");
            return gxRespPlData;
        }else{
            // A blank body gets 1001 with a literal message and no log record.
            gxRespPlData.setCode("1001");
            gxRespPlData.setMsg("查询条件为空");
            LOGGER.info("-----共享系统.查询任务下发接口出口-----------");
            return gxRespPlData;
        }
    }


    /**
     * 查询结果反馈接口
     */
    @RequestMapping(value = "/query/commit/result")
    @ResponseBody
    @CheckToken(receiveClass = GxReqPlData.class)
    @CheckJrbm(checkArea = 1, receiveClass = GxReqPlData.class)
    @ApiOperation(value = "查询结果反馈结果", httpMethod = "POST", response = GxRespData.class, notes = "查询结果反馈结果")
    public Object queryCommitResult(@ApiParam(required = true, name = "gxData", value = "统一格式入参")
                                            String gxData){
        // Processes a batch of result records from a district. Each record with a cxsqdh goes
        // through two checks, records passing both are stored, and each record that yields a code
        // gets one entry in the returned list plus a rewritten receive log. Records lacking cxsqdh
        // are skipped without any entry.
        LOGGER.info("-----共享系统.查询结果反馈结果入口-----------");
        List<GxRespPlData> gxRespPlDatas =  new ArrayList<GxRespPlData>();
        GxRespPlData gxRespPlData = null;
        if(StringUtils.isNotBlank(gxData)){
            GxReqPlData gxReqPlData = JSONObject.parseObject(gxData, GxReqPlData.class);
            String xzqdm = gxReqPlData.getXzqdm();
            LOGGER.info("区县"+xzqdm+"已经开始反馈，开始时间："+System.currentTimeMillis());
            List<Map<String, Object>> dataMapLst = gxReqPlData.getData();
            LOGGER.info("区县"+xzqdm+"共反馈"+(dataMapLst == null ? 0 : dataMapLst.size())+"记录");
            // Millisecond totals summed over all records and printed only in the closing log line;
            // for example checks taking 3 ms and 5 ms give checkTime 8. They do not affect the
            // response.
            BigDecimal checkTime = new BigDecimal(0);
            BigDecimal insertTime = new BigDecimal(0);
            if(CollectionUtils.isNotEmpty(dataMapLst)){
                for(Map<String,Object> dataMap : dataMapLst){
                    if(dataMap.containsKey("cxsqdh")){
                        //获取查询申请单号
                        String sqdh = (String) dataMap.get("cxsqdh");
                        //获取查询结果
                        JSONArray cxsqjg = (JSONArray) dataMap.get("cxsqjg");
                        Long startTime = System.currentTimeMillis();
                        //判断查询结果返回是否有null
                        Map<String, Object> checkResInfos = checkRuleService.checkQxfkjg(sqdh,cxsqjg);
                        Long endTime = System.currentTimeMillis();
                        checkTime = checkTime.add(new BigDecimal(endTime - startTime));
                        if(null != checkResInfos && !checkResInfos.isEmpty()){
                            if(checkResInfos.containsKey("code")){
                                String code = checkResInfos.get("code").toString();
                                 gxRespPlData =  new GxRespPlData(checkResInfos.get("code").toString(),checkResInfos.get("msg").toString(),sqdh);
                                 gxRespPlDatas.add(gxRespPlData);
                                 startTime = System.currentTimeMillis();
                                // Same pair of calls as in the second stage: the receive log for
                                // this sqdh, district and code is cleared and then written with
                                // the check's message.
                                gxCxHandleService.deleteReceiveLog(sqdh,xzqdm,code);
                                gxCxHandleService.addReceiveLog(sqdh,xzqdm,code,checkResInfos.get("msg").toString());
                                endTime = System.currentTimeMillis();
                                insertTime = insertTime.add(new BigDecimal(endTime - startTime));
                            }
                            continue;
                        }
                        startTime = System.currentTimeMillis();
                        //必填字段验证
                        Map<String, Object> checkMap = checkRuleService.checkBtzd(sqdh,cxsqjg);
                        endTime = System.currentTimeMillis();
                        checkTime = checkTime.add(new BigDecimal(endTime - startTime));
                        if(checkMap.containsKey("code")){
                            String code = checkMap.get("code").toString();
                            if(StringUtils.equals(code,"0000")){
                                    startTime = System.currentTimeMillis();
                                    //处理并写入数据到数据库
                                    try{
                                        // A failure here returns at once with the entries gathered
                                        // so far plus a failure entry; later records in the batch
                                        // are not processed and the type "7" call log is not
                                        // written.
                                        gxCxHandleService.handleData(sqdh,cxsqjg,xzqdm);
                                    }catch (Exception e){
                                        LOGGER.error("查询反馈内容验证完成后将查询结果入库异常:",e);
                                        gxRespPlData = new GxRespPlData("failure",e.getMessage(),sqdh);
                                        gxRespPlDatas.add(gxRespPlData);
                                        return gxRespPlDatas;
                                    }
                                    endTime = System.currentTimeMillis();
                                    insertTime = insertTime.add(new BigDecimal(endTime - startTime));

                            }
                            // Added for stored (0000) and rejected records alike, so the caller
                            // sees one entry for each record that reached this stage with a code.
                            gxRespPlData =  new GxRespPlData(checkMap.get("code").toString(),checkMap.get("msg").toString(),sqdh);
                            gxRespPlDatas.add(gxRespPlData);
                            startTime = System.currentTimeMillis();
                            // The delete and add run under the controller's monitor; Spring
                            // controllers are singletons by default, so concurrent batches cannot
                            // interleave these two calls with each other.
                            synchronized (this){
                                gxCxHandleService.deleteReceiveLog(sqdh,xzqdm,code);
                                gxCxHandleService.addReceiveLog(sqdh,xzqdm,code,checkMap.get("msg").toString());
                            }
                            endTime = System.currentTimeMillis();
                            insertTime = insertTime.add(new BigDecimal(endTime - startTime));
                        }
                    }
                }
            }
            // The totals are printed with longValue(), so they show whole milliseconds.
            LOGGER.info("区县"+xzqdm+"反馈结束，结束时间："+System.currentTimeMillis()+"其中检查共用时："+checkTime.longValue()+"；入库用时:"+insertTime.longValue());
            Object object = JSONObject.toJSON(gxRespPlDatas);
            LogUtil.saveJkRz("7", entityMapper, xzqdm, gxData, object.toString(), esService, null);
        }else{
            // Blank body: a single entry with code 2005 and its message from Constant, and no call
            // log.
            gxRespPlData = new GxRespPlData(String.valueOf(2005), Constant.getMsg(String.valueOf(2005)));
            gxRespPlDatas.add(gxRespPlData);
        }
        LOGGER.info("-----共享系统.查询结果反馈结果出口-----------");
        return gxRespPlDatas;
    }


    /**
     * 查询文书接收接口
     */
    @ResponseBody
    @RequestMapping(value = "/query/doc")
    @CheckToken
    @CheckJrbm(checkArea = 2, receiveClass = GxReqData.class)
    @ApiOperation(value = "查询文书接收接口", httpMethod = "POST", response = GxRespData.class, notes = "查询文书接收接口")
    public GxRespData queryDoc(@ApiParam(required = true, name = "gxData", value = "统一格式入参")
                                    String gxData) {
        //去除其中在空字符串
        gxData = StringUtils.deleteWhitespace(gxData);
        // Receives a document for an application. The body has already lost every whitespace
        // character, including those inside values, since deleteWhitespace removes them all. wsbh
        // is then required and the sqdh checked; only if that check passes is the content written
        // to disk under the application's business-type folder and the document record updated.
        // Every exit logs type "8" with wsnr removed from the copy of the request.
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        Map<String, Object> data = gxReqData.getData();
        boolean flag = false;
        GxRespData resData = new GxRespData();
        String cxjgbs = gxReqData.getCxjgbs();

        // MapUtils.getString returns null for a missing key or a null map, so both end in the 1001
        // branch.
        String wsbh = MapUtils.getString(gxReqData.getData(), "wsbh");
        //wsbh为空直接响应错误信息
        if (StringUtils.isBlank(wsbh)) {
            resData.setCode(String.valueOf(1001));
            resData.setMsg(Constant.getMsg(1001));
            resData.setData(new HashMap<>());
            Object object = JSONObject.toJSON(resData);
            // removeWsnr parses the stripped body again, so the document content itself is not
            // copied into the log.
            String gxDataStr = removeWsnr(gxData);
            //保存日志
            LogUtil.saveJkRz("8", entityMapper, cxjgbs,gxDataStr, object.toString(), esService, null);
            return resData;
        }

        try {
            // checkSqdh may throw AppException, which is mapped to its code; a false result skips
            // the file write and record update yet still falls through to the 0000 reply.
            flag = checkRuleService.checkSqdh(gxReqData);
            String cxsqdh = (String) data.get("cxsqdh");
            LOGGER.info("进入查询文书接口：CXSQDH = "+cxsqdh+"; CXJGBS = "+cxjgbs);
            // Loaded before the flag test; its ywlbdm picks the output folder only when flag is
            // true.
            GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(cxsqdh);
            if (flag) {
                //得到业务类型代码
                String cxywlb = gxCxsq.getYwlbdm();
                //根据业务类型代码在不同文件夹下生成结果文件
                FileUtil.saveToLocal(gxData, cxywlb,zdObjectMapper);
                //更新表中内容状态
                bdcxxService.renewGxws(gxData, cxywlb, zdObjectMapper);
            }
        } catch (AppException a) {
            LOGGER.error("BdcController.queryDoc.AppException!{}", a);
            resData.setCode(a.getCode() + "");
            resData.setMsg(a.getMessage());
            resData.setData(new HashMap<>());
            Object object = JSONObject.toJSON(resData);
            String gxDataStr = removeWsnr(gxData);
            //保存日志
            LogUtil.saveJkRz("8", entityMapper, cxjgbs,gxDataStr, object.toString(), esService, null);
            return resData;
        }
        // Success carries an empty data map; nothing about the stored file is returned.
        resData.setCode("0000");
        resData.setMsg("success");
        resData.setData(new HashMap<>());
        Object object = JSONObject.toJSON(resData);
        String gxDataStr = removeWsnr(gxData);
        //保存日志
        LogUtil.saveJkRz("8", entityMapper, cxjgbs,gxDataStr, object.toString(), esService, null);
        return resData;
    }

    /**
     * 承办人信息接收接口
     */
    @ResponseBody
    @RequestMapping(value = "/query/applicant")
    @CheckToken
    @CheckJrbm(checkArea = 2, receiveClass = GxReqData.class)
    @ApiOperation(value = "承办人信息接收接口", httpMethod = "POST", response = GxRespData.class, notes = "承办人信息接收接口")
    public GxRespData undertakerInfoRecive(@ApiParam(required = true, name = "gxData", value = "统一格式入参")
                                                    String gxData) {

        // Stores applicant details for an application and can write two certificate files to disk.
        // The applicant record is found by gzzbh, or by cxsqdh when gzzbh is blank, then inserted
        // or updated, and the application is linked to that gzzbh. Files go under
        // exchange.file.path/cbrzj/cxjgbs/gzzbh, each path is checked to stay inside the cbrzj
        // folder, and every exit logs type "12".
        String rootPath = AppConfig.getProperty("exchange.file.path");

        //去除其中在空字符串
        gxData = StringUtils.deleteWhitespace(gxData);
        // Parsed after whitespace removal, so every value below is already free of spaces and line
        // breaks.
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        Map<String, Object> data = gxReqData.getData();
        // cxjgbs is read from the head map here instead of through getCxjgbs() as in the other
        // endpoints.
        Map<String, Object> head = gxReqData.getHead();
        //查询申请代号
        String cxsqdh = (String) data.get("cxsqdh");
        //承办人名称
        String cbrmc = (String) data.get("cbrmc");
        //工作证编号
        String gzzbh = (String) data.get("gzzbh");
        //工作证文件格式
        String gzzwjs = (String) data.get("gzzwjgs");
        //公务证编号
        String gwzbh = (String) data.get("gwzbh");
        //公务证文件格式
        String gwzwjgs = (String) data.get("gwzwjgs");
        //工作证文件格式
        String gzzwjgs = (String) data.get("gzzwjgs");
        //工作证内容
        String gzznr = (String) data.get("gzznr");
        //公务证内容
        String gwznr = (String) data.get("gwznr");
        //查询机构标识
        String cxjgbs = (String) head.get("cxjgbs");
        // gzzwjs and gzzwjgs above both read the gzzwjgs key, so they always hold the same value;
        // the first goes into the stored record, the second gates the file write.
        LOGGER.info("进入承办人接收接口：CXSQDH = "+cxsqdh+"; CXJGBS = "+cxjgbs+"; CBRMC"+cbrmc);
        GxRespData resData = new GxRespData();
        // Branch order: with both values present processing continues; otherwise a blank cxsqdh
        // gives 1001, and a blank cbrmc alone gives 2015.
        if (StringUtils.isNotBlank(cxsqdh) && StringUtils.isNotBlank(cbrmc)) {
            GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(cxsqdh);
            // The application must exist before any applicant data is stored; 2006 is returned
            // otherwise.
            if (gxCxsq == null) {
                resData.setCode(String.valueOf(2006));
                resData.setMsg(Constant.RESP_INFO.get(2006));
                resData.setData(new HashMap<>());
                Object object = JSONObject.toJSON(resData);
                //保存日志
                LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                return resData;
            } else {
                Map<String, String> paraMap = new HashMap<>();
                paraMap.put("gzzwjgs", gzzwjs);
                paraMap.put("gwzbh", gwzbh);
                paraMap.put("gwzwjgs", gwzwjgs);
                paraMap.put("cbrmc", cbrmc);
                paraMap.put("cxjgbs", cxjgbs);
                //判断工作证编号是否为空，若为空则用传入的查询申请代号代替
                GxCbrxx gxCbrxx = null;
                // With no work-certificate number, cxsqdh stands in as the lookup key, the stored
                // gzzbh and the folder name, so a repeat call for the same application without
                // gzzbh finds and updates the same record.
                if (StringUtils.isBlank(gzzbh)) {
                    gxCbrxx = gxCbrxxService.selectCbrxxByGzzbh(cxsqdh);
                    paraMap.put("gzzbh", cxsqdh);
                    gzzbh = cxsqdh;
                } else {
                    gxCbrxx = gxCbrxxService.selectCbrxxByGzzbh(gzzbh);
                    paraMap.put("gzzbh", gzzbh);
                }
                //判断表中是否存在数据
                if (null == gxCbrxx) {
                    // A new record gets a fresh id from UUIDGenerator.generate18; an existing one
                    // keeps its id and is updated in place.
                    String id = UUIDGenerator.generate18();
                    paraMap.put("id", id);
                    gxCbrxxService.insertCbrxx(paraMap);
                } else {
                    paraMap.put("id", gxCbrxx.getId());
                    gxCbrxxService.updateCbrxx(paraMap);
                }
                //更新gx_cxsq
                gxCxsqService.updateGzzbhBySqbh(cxsqdh, gzzbh);
                //将工作证文件保存到本地
                if (StringUtils.isNotBlank(gzzwjgs)) {
                    String gzzwjlj = null;
                    if (StringUtils.isNotBlank(gzznr)) {
                        // Example: rootPath /data, cxjgbs J1 and gzzbh G1 give the folder
                        // /data/cbrzj/J1/G1.
                        gzzwjlj = rootPath + '/' + "cbrzj" + '/' + cxjgbs + '/' + gzzbh;
                        // Normalising catches dot segments in cxjgbs or gzzbh: gzzbh "../.." with
                        // cxjgbs J1 resolves to /data, which is outside /data/cbrzj, so the
                        // request ends with 2017 before the path is recorded or any file is
                        // written.
                        if (!isUnderDirectory(rootPath + '/' + "cbrzj", gzzwjlj)) {
                            resData.setCode(String.valueOf(2017));
                            resData.setMsg(Constant.RESP_INFO.get(2017));
                            resData.setData(new HashMap<>());
                            Object object = JSONObject.toJSON(resData);
                            //保存日志
                            LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                            return resData;
                        }
                        paraMap.put("gzzwjlj", gzzwjlj);
                        paraMap.put("zt", "1");
                        //更新承办人表中工作证文件路径
                        gxCbrxxService.updateCbrxxLj(paraMap);
                        // The file suffix comes from the file-type dictionary, with gzzwjgs as the
                        // lookup key and wjlxmc as the suffix, so a dictionary entry named pdf
                        // gives gzznr.pdf.
                        GxZdWjlx gxZdWjlx = zdObjectMapper.getWjlxZd(gzzwjgs);
                        String fileName = "gzznr." + gxZdWjlx.getWjlxmc();
                        try {
                            // A write failure is logged and answered with 2017, the same code as a
                            // rejected path.
                            FileUtil.saveFile(gzzwjlj, fileName, gzznr);
                        } catch (Exception e) {
                            LOGGER.error("BdcController.undertakerInfoRecive.Exception!{}", e);
                            resData.setCode(String.valueOf(2017));
                            resData.setMsg(Constant.RESP_INFO.get(2017));
                            resData.setData(new HashMap<>());
                            Object object = JSONObject.toJSON(resData);
                            //保存日志
                            LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                            return resData;
                        }

                    }
                }
                //将公务证文件保存到本地
                if (StringUtils.isNotBlank(gwzwjgs) && StringUtils.isNotBlank(gwznr)) {
                    String gwzwjlj = rootPath + '/' + "cbrzj" + '/' + cxjgbs + '/' + gzzbh;
                    if (!isUnderDirectory(rootPath + '/' + "cbrzj", gwzwjlj)) {
                        resData.setCode(String.valueOf(2018));
                        resData.setMsg(Constant.RESP_INFO.get(2018));
                        resData.setData(new HashMap<>());
                        Object object = JSONObject.toJSON(resData);
                        //保存日志
                        LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                        return resData;
                    }
                    // paraMap still holds gzzwjlj if the work certificate was saved, so this
                    // second updateCbrxxLj call sends both paths.
                    paraMap.put("gwzwjlj", gwzwjlj);
                    paraMap.put("zt", "1");
                    //更新承办人表中公务证文件路径
                    gxCbrxxService.updateCbrxxLj(paraMap);
                    // Same dictionary lookup as for the work certificate, keyed by gwzwjgs.
                    GxZdWjlx gxZd = zdObjectMapper.getWjlxZd(gwzwjgs);
                    String fileName = "gwznr." + gxZd.getWjlxmc();
                    try {
                        FileUtil.saveFile(gwzwjlj, fileName, gwznr);
                    } catch (Exception e) {
                        LOGGER.error("BdcController.undertakerInfoRecive.Exception2!{}", e);
                        resData.setCode(String.valueOf(2018));
                        resData.setMsg(Constant.RESP_INFO.get(2018));
                        resData.setData(new HashMap<>());
                        Object object = JSONObject.toJSON(resData);
                        //保存日志
                        LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                        return resData;
                    }

                }
            }
            // Reached after the record upsert and any file writes succeed; blank certificate
            // fields simply skip their file.
            resData.setCode("0000");
            resData.setMsg("success");
            resData.setData(new HashMap<>());
            Object object = JSONObject.toJSON(resData);
            //保存日志
            LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
            return resData;
        } else if (StringUtils.isBlank(cxsqdh)) {
            resData.setCode(String.valueOf(1001));
            resData.setMsg(Constant.RESP_INFO.get(1001));
            resData.setData(new HashMap<>());
            Object object = JSONObject.toJSON(resData);
            //保存日志
            LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
            return resData;
        } else {
            resData.setCode(String.valueOf(2015));
            resData.setMsg(Constant.RESP_INFO.get(2015));
            resData.setData(new HashMap<>());
            Object object = JSONObject.toJSON(resData);
            //保存日志
            LogUtil.saveJkRz("12", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
            return resData;
        }
    }

    /**
     * 查询文书下发接口
     */
    @ResponseBody
    @RequestMapping(value = "/query/receive/doc")
    @CheckToken
    @CheckJrbm(checkArea = 1, receiveClass = GxReqData.class)
    @ApiOperation(value = "查询文书下发接口", httpMethod = "POST", response = GxRespData.class, notes = "查询文书下发接口")
    public GxRespData queryReceiveDoc(@ApiParam(required = true, name = "gxData", value = "统一格式入参")
                                            String gxData) {
        //去除其中在空字符串
        gxData = StringUtils.deleteWhitespace(gxData);
        // Serves stored documents for an application to a district. cxsqdh and wsbh are required,
        // the application must exist, and every matching document file must be present on disk;
        // each document is returned with xh, wjmc, a file-type code and its content. Every exit
        // logs type "9", with document content removed from logged responses.
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        Map<String, Object> data = gxReqData.getData();
        //查询申请代号
        String cxsqdh = (String) data.get("cxsqdh");
        //文书编号
        String wsbh = (String) data.get("wsbh");
        GxRespData resData = new GxRespData();

        // The district code from the request is used only as the log identifier.
        String xzqhdm = gxReqData.getXzqdm();
        //申请代号和文书编号不能为空
        if (StringUtils.isNotBlank(cxsqdh) && StringUtils.isNotBlank(wsbh)) {
            // The application must exist (2006) before documents are looked up by wsbh and cxsqdh.
            GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(cxsqdh);
            if (null == gxCxsq) {
                resData.setCode(String.valueOf(2006));
                resData.setMsg(Constant.RESP_INFO.get(2006));
                resData.setData(new HashMap<>());
                Object object = JSONObject.toJSON(resData);
                //保存日志
                LogUtil.saveJkRz("9", entityMapper, xzqhdm, gxData, object.toString(), esService, null);
                return resData;
            }
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("wsbh", wsbh);
            paraMap.put("cxsqdh", cxsqdh);
            //根据wsbh在表中查找符合条件的ws
            List<GxWs> gxWses = gxWsMapper.getGxWss(paraMap);
            List<Map<String, Object>> cxjgList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(gxWses)) {
                String base64;
                for (GxWs gxWs : gxWses) {
                    //存入至data中
                    Map<String, Object> cxjg = new HashMap<>();
                    String wjlj = gxWs.getWjlj();
                    // One missing file aborts the whole reply with 2016, even when other documents
                    // for the application are present.
                    if(!FileUtil.checkFileEx(wjlj)){
                        resData.setCode(String.valueOf(2016));
                        resData.setMsg(Constant.RESP_INFO.get(2016));
                        resData.setData(new HashMap<>());
                        Object object = JSONObject.toJSON(resData);
                        //保存日志
                        LogUtil.saveJkRz("9", entityMapper, xzqhdm, gxData, object.toString(), esService, null);
                        return resData;
                    }
                    //代表wjlx
                    String wjlx = wjlj.substring(wjlj.indexOf(".") + 1, wjlj.length());
                    // wjlx first holds the text after the first dot in the stored path, so
                    // /ws/123.pdf gives pdf; it is then replaced by the dictionary's wjlxdm code
                    // before being sent.
                    GxZdWjlx gxZdWjlx = zdObjectMapper.getWjlxZd(wjlx);
                    wjlx = gxZdWjlx.getWjlxdm();
                    cxjg.put("xh", gxWs.getXh());
                    cxjg.put("wjmc", gxWs.getWjmc());
                    cxjg.put("wjlx", wjlx);
                    // The file content as returned by FileUtil.getByteArray goes into wsnr;
                    // removeWsnrs strips it from the logged copy below.
                    base64 = FileUtil.getByteArray(wjlj);
                    cxjg.put("wsnr", base64);
                    cxjgList.add(cxjg);
                }
                // The request's own data map is reused as the reply payload, so cxsqdh and wsbh
                // are echoed back next to cxjg.
                data.put("cxjg", cxjgList);
                resData.setData(data);
                resData.setCode("0000");
                resData.setMsg(Constant.RESP_INFO.get("0000"));
                Object object = JSONObject.toJSON(resData);
                String json = removeWsnrs(object.toString());
                //保存日志
                LogUtil.saveJkRz("9", entityMapper, xzqhdm, gxData, json, esService, null);
                return resData;
            } else {
                // No document matched: 2008 with empty data.
                resData.setData(new HashMap<>());
                resData.setCode(String.valueOf(2008));
                resData.setMsg(Constant.RESP_INFO.get(2008));
                Object object = JSONObject.toJSON(resData);
                String json = removeWsnrs(object.toString());
                //保存日志
                LogUtil.saveJkRz("9", entityMapper, xzqhdm, gxData, json, esService, null);
                return resData;
            }
        }
        // Reached when cxsqdh or wsbh is blank.
        resData.setCode(String.valueOf(1001));
        resData.setMsg(Constant.RESP_INFO.get(1001));
        resData.setData(new HashMap<>());
        Object object = JSONObject.toJSON(resData);
        //保存日志
        LogUtil.saveJkRz("9", entityMapper, xzqhdm, gxData, object.toString(), esService, null);
        return resData;
    }

    /**
     * 根据provider提供的username和password获取安全令牌
     */
    @RequestMapping(value = "/token")
    @ResponseBody
    @CheckJrbm(checkArea = 0, receiveClass = GxReqData.class)
    @ApiOperation(value = "根据提供的用户名密码获取安全令牌", httpMethod = "POST", response = GxRespData.class, notes = "根据提供的用户名密码获取安全令牌")
    public Object getToken(@ApiParam(required = true, name = "gxData", value = "统一格式入参") String gxData) {
        // Exchanges a username and password for a token from the shared TokenPool. A blank body or
        // a missing data map returns the newly built GxRespData with no code set by this method,
        // and this endpoint writes no call log.
        String token = "";
        GxRespData gxRespData = new GxRespData();
        if (StringUtils.isNotBlank(gxData)) {
            GxReqData gxData1 = JSONObject.parseObject(gxData, GxReqData.class);
            Map<String, Object> data = gxData1.getData();
            if (null != data) {
                String userName = null;
                String password = null;
                if (data.containsKey("username")) {
                    userName = (String) data.get("username");
                }
                if (data.containsKey("password")) {
                    password = (String) data.get("password");
                }
                if (StringUtils.isNotBlank(userName) && StringUtils.isNotBlank(password)) {
                    // validUser gives a map for a matching account; a null or empty result is
                    // answered with 2009, the same code as missing credentials.
                    Map<String, String> userMap = qxxxMapper.validUser(userName, password);
                    if (null != userMap && userMap.size() > 0) {
                        //用户信息验证通过
                        //获取令牌
                        TokenPool tokenPool = TokenPoolFactory.getTokenPoolInstance();
                        // The token is issued by the singleton TokenPool for this userName.
                        token = tokenPool.getToken(userName);
                        gxRespData.setCode("0000");
                        gxRespData.setMsg(Constant.getMsg("0000"));
                        // Writes into the map from getData(), which relies on a new GxRespData
                        // starting with a non-null map.
                        Map<String, Object> dataMap = gxRespData.getData();
                        dataMap.put("token", token);
                    } else {
                        //用户信息验证失败
                        gxRespData.setCode(String.valueOf(2009));
                        gxRespData.setMsg(Constant.getMsg(2009));
                    }
                } else {
                    //用户信息验证失败
                    gxRespData.setCode(String.valueOf(2009));
                    gxRespData.setMsg(Constant.getMsg(2009));
                }
            }
        }
        return gxRespData;
    }

    /**
     * 根据SQDH获取查询结果
     */
    @RequestMapping(value = "/query/apply-result")
    @ResponseBody
    @CheckJrbm(checkArea = 2, receiveClass = GxReqData.class)
    @CheckToken
    @ApiOperation(value = "共享部门查询申请结果", httpMethod = "POST", response = GxRespData.class, notes = "共享部门查询申请结果")
    public GxRespData getApplyResult(@ApiParam(required = true, name = "gxData", value = "统一格式入参") String gxData) {
        // Returns results of an application to the institution that filed it. The application and
        // institution are checked together; results are returned at once when checkQxfkjl allows,
        // otherwise the institution's setting or the feedback deadline decides. Whenever results
        // are returned the application is marked cxzt "1" with the current time. Every path logs
        // type "10".
        GxRespData gxRespData = new GxRespData();
        String cxjgbs = "";
        if (StringUtils.isNotBlank(gxData)) {
            GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
            boolean flag = false;
            try {
                cxjgbs = gxReqData.getCxjgbs();
                //校验申请单号和查询机构编码
                checkRuleService.checkSqdhCxjgbs(gxReqData);
               //单号申请单号合法 处理返回信息
                String cxsqdh = gxReqData.getData().get("cxsqdh").toString();
                GxCxsq gxCxsq = gxCxsqService.getCxsqBySqdhCxjgbs(cxsqdh, cxjgbs);
                // When checkQxfkjl returns true the results are built straight away and the
                // application is marked as read.
                flag = checkRuleService.checkQxfkjl(cxsqdh);
                if(flag){
                    gxRespData = bdcxxService.getApplyResult(gxCxsq,gxReqData);
                    //更新查询申请表中状态
                    gxCxsq.setCxzt("1");
                    gxCxsq.setCxjgsj(new Date());
                    entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());

                }else{
                    // The flag is reused to hold getJgxxSfxz for the institution; true ends the
                    // call with 3006 and its own log entry.
                    flag = checkRuleService.getJgxxSfxz(cxjgbs);
                    //未集成的，仍返回暂无法反馈的信息
                    if(flag){
                        int code = 3006;
                        GxRespData respData = new GxRespData(code, Constant.RESP_INFO.get(code));
                        respData.setData(new HashMap<>());
                        Object object = JSONObject.toJSON(respData);
                        LogUtil.saveJkRz("10", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                        return respData;
                    }
                    //从机构表 获取反馈期限
                    GxJg gxJg = jgxxService.getGxjgByCxjgbs(cxjgbs);
                    int day = gxJg.getFkqx();
                    Date sqsj = gxCxsq.getSqsj();
                    Calendar c = Calendar.getInstance();
                    c.setTime(sqsj);
                    c.add(Calendar.DATE, day);
                    Date time = c.getTime();
                    LOGGER.info("-------getApplyResult----day-" + day + "-sqsj-" + TimeUtils.dateToStr(sqsj) + "-----cxsqdh-----" + cxsqdh+",time=="+TimeUtils.dateToStr(time));
                    // Before the deadline the reply is 3015 with empty data and the application
                    // unchanged; after it, whatever results exist are returned and the application
                    // marked as in the first branch.
                    if (time.compareTo(new Date()) > 0) {
                        int code = 3015;
                        gxRespData.setCode(String.valueOf(code));
                        gxRespData.setMsg(Constant.RESP_INFO.get(code));
                        gxRespData.setData(new HashMap<>());
                    } else {
                        gxRespData = bdcxxService.getApplyResult(gxCxsq, gxReqData);
                        //更新查询申请表中状态
                        gxCxsq.setCxzt("1");
                        gxCxsq.setCxjgsj(new Date());
                        // 更新查询申请状态
                        entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());
                    }
                }
            } catch (AppException a) {
                LOGGER.error("BdcController.getApplyResult.AppException!{}", a);
                GxRespData respData = new GxRespData(String.valueOf(a.getCode()), a.getMessage());
                respData.setData(new HashMap<>());
                Object object = JSONObject.toJSON(respData);
                LogUtil.saveJkRz("10", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                return respData;
            }
        } else {
            // Blank body: 1001, logged with an empty cxjgbs.
            gxRespData.setCode(String.valueOf(1001));
            gxRespData.setMsg(Constant.RESP_INFO.get(1001));
        }
        Object object = JSONObject.toJSON(gxRespData);
        LogUtil.saveJkRz("10", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
        return gxRespData;
    }





    /**
     * 接收区县汇交信息
     */
    @RequestMapping(value = "/query/receive/report-infos", method = RequestMethod.POST)
    @ResponseBody
    @CheckJrbm(checkArea = 1, receiveClass = GxReqData.class)
    @CheckToken
    @ApiOperation(value = "接收区县汇交信息", httpMethod = "POST", response = GxRespData.class, notes = "接收区县汇交信息")
    public GxRespData receiveReportinfos(@ApiParam(required = true, name = "gxData", value = "统一格式入参")
                                                String gxData) {
        // Passes a district's report data to gxCxHandleService. Any exception becomes 2019, logged
        // under type "13" with the district code; a blank body keeps the new GxRespData and is
        // still logged.
        GxRespData gxRespData = new GxRespData();
        String xzqhdm = "";
        if (StringUtils.isNotBlank(gxData)) {
            GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
            xzqhdm = gxReqData.getXzqdm();
            try {

                // Success is reported only if this call returns without throwing.
                gxCxHandleService.receiveReportinfos(gxReqData);
            } catch (Exception e) {
                LOGGER.error("BdcController.receiveReportinfos.Exception!{}", e);
                gxRespData.setCode(String.valueOf(2019));
                gxRespData.setMsg(Constant.getMsg(2019));
                Object object = JSONObject.toJSON(gxRespData);
                LogUtil.saveJkRz("13", entityMapper, xzqhdm, gxData, object.toString(), esService, null);
                LOGGER.error(Exception.class.getName(), e);
                return gxRespData;
            }
            gxRespData.setCode("0000");
            gxRespData.setMsg(Constant.getMsg("0000"));
        }
        Object object = JSONObject.toJSON(gxRespData);
        LogUtil.saveJkRz("13", entityMapper, xzqhdm, gxData, object.toString(), esService, null);
        return gxRespData;

    }


    /**
     * Writes one task-receipt row with a new id, the sqdh, the district, the current time and jszt
     * "0"; queryReceiveApply calls it for handed-out applications that are not in its
     * getWfkCxSqByQxdm list.
     */
    public void addJsLog(String xzqhdm, String sqbh){
        //向计数进行插入操作
        GxCxrwjs gxCxrwjs = new GxCxrwjs();
        gxCxrwjs.setId(UUIDGenerator.generate18());
        gxCxrwjs.setSqdh(sqbh);
        gxCxrwjs.setXzqhdm(xzqhdm);
        gxCxrwjs.setJssj(new Date(System.currentTimeMillis()));
        gxCxrwjs.setJszt("0");
        gxCxsqService.insertCxrwjs(gxCxrwjs);
    }

    /**
     * 任务下发成功反馈 返回对象
     */
    @RequestMapping(value = "/query/commit/apply")
    @ResponseBody
    @CheckToken(receiveClass = GxReqData.class)
    @CheckJrbm(checkArea = 1, receiveClass = GxReqData.class)
    @ApiOperation(value = "任务下发成功反馈", httpMethod = "POST", response = GxRespData.class, notes = "任务下发成功反馈结果")
    public Object queryCommitApply(@ApiParam(required = true, name = "gxData", value = "统一格式入参") String gxData){
        // Delegates the whole body to bdcxxService.dataHandle and returns its result; a result
        // that is not a GxRespPlData makes the cast throw, which lands in the fallback below. No
        // call log is written here.
        LOGGER.info("-------任务下发成功反馈接口入口---------");
        try {
            if(StringUtils.isNotBlank(gxData)){
                LOGGER.info("-------任务下发成功反馈接口开始执行---------");
                GxRespPlData gxRespData = (GxRespPlData)bdcxxService.dataHandle(gxData);
                return gxRespData;
            }
        }catch (Exception ex){
            LOGGER.error("BdcController.queryCommitApply.Exception!{}", ex);
        }
        // A blank gxData and a failed handling both answer 2019.
        GxRespPlData gxRespData = new GxRespPlData();
        Map<String,Object> head = Maps.newHashMap();
        int code = 2019;
        // The code goes into head as an int, while most other endpoints set string codes.
        head.put("code",code);
        head.put("msg", Constant.getMsg(code));
        gxRespData.setHead(head);
        return gxRespData;
    }


    /**
     * 在日志保存时 过滤掉wsnr字段
     * @param gxData
     * @return
     */
    public String removeWsnr(String gxData){
        // Requires a top-level data object; the cast works because fastjson's JSONObject
        // implements Map. Only data.wsnr is removed, and the text is serialised again, so field
        // order may differ from the input.
        JSONObject jsonObject = JSON.parseObject(gxData);
        Map<String,String> map = (Map<String, String>) jsonObject.get("data");
        //移除wsnr
        map.remove("wsnr");
        return JSON.toJSONString(jsonObject);
    }

    /**
     * 在日志保存时 过滤掉cxjg中的wsnr字段
     * @param gxData
     * @return
     */
    public String removeWsnrs(String gxData){
        // Used on serialised replies: removes wsnr from each entry of data.cxjg, so
        // {"data":{"cxjg":[{"xh":1,"wsnr":"x"}]}} becomes {"data":{"cxjg":[{"xh":1}]}}. With no
        // cxjg, as in the empty 2008 reply, the text is only re-serialised.
        JSONObject jsonObject = JSON.parseObject(gxData);
        Map<String,Object> data = (Map<String, Object>) jsonObject.get("data");
        JSONArray jsonArray = (JSONArray) data.get("cxjg");
        if(null != jsonArray) {
            for (int i = 0; i < jsonArray.size(); i++) {
                Map<String, Object> map = (Map<String, Object>) jsonArray.get(i);
                map.remove("wsnr");
            }
        }
        return JSON.toJSONString(jsonObject);
    }

    /**
     * 查询结果未反馈
     */
    @ResponseBody
    @RequestMapping(value = "/query/commit/unfeeds",method = RequestMethod.POST)
    @CheckJrbm(checkArea = 0, receiveClass = GxReqData.class)
    @CheckToken(receiveClass = GxReqData.class)
    @ApiOperation(value = "查询结果未反馈", httpMethod = "POST", response = GxRespData.class, notes = "查询结果未反馈")
    public GxRespData commitUnfeeds(@ApiParam(required = true, name = "gxData", value = "统一格式入参")
                                            String gxData) {
        // Lists, for each cxsqdh in the request, the districts that getWfkdwList returns for it
        // and the calling institution. The reply holds unfeedResultList with one cxsqdh and dwlist
        // pair per requested number, and every call logs type "18".
        GxRespData gxRespData = new GxRespData();
        String cxjgbs = "";
        if (StringUtils.isNotBlank(gxData)) {
            GxReqData gxReqData = JSONObject.parseObject(gxData,GxReqData.class);
            cxjgbs = gxReqData.getCxjgbs();
            Map<String,Object> cxsqdhlist = gxReqData.getData();
            // cxsqdhlist must be an array of strings inside data.
            List<String> sqdhList = (List<String>) cxsqdhlist.get("cxsqdhlist");
            Map<String,Object> data = new HashMap<String, Object>();
            Map<String,Object> wfkdwParam = new HashMap<String, Object>();
            List<HashMap<String,Object>>  unfeedResultList = new ArrayList<HashMap<String, Object>>();
            HashMap<String,Object>  unfeedResult = null;
            for(String sqdh : sqdhList){
                // The same parameter map is overwritten for each sqdh rather than rebuilt.
                wfkdwParam.put("sqdh",sqdh);
                wfkdwParam.put("cxjgbs",cxjgbs);
                List<Map<String,Object>> wfkdw = dwwfkService.getWfkdwList(wfkdwParam);
                unfeedResult = new HashMap<String, Object>();
                unfeedResult.put("cxsqdh", sqdh);
                unfeedResult.put("dwlist", wfkdw);
                // One entry per requested sqdh, in request order, even when dwlist is empty;
                // duplicates in the request give duplicate entries.
                unfeedResultList.add(unfeedResult);
            }
            data.put("unfeedResultList",unfeedResultList);
            gxRespData.setCode("0000");
            gxRespData.setMsg(Constant.getMsg("0000"));
            gxRespData.setData(data);
        }else{
            gxRespData.setCode(String.valueOf(1001));
            gxRespData.setMsg(Constant.getMsg(1001));
            gxRespData.setData(new HashMap<>());
        }
        Object object = JSONObject.toJSON(gxRespData);
        LogUtil.saveJkRz("18",entityMapper,cxjgbs,gxData,object.toString(),esService,null);
        return gxRespData;
    }


    /**
     * 校验openid有效性
     */
    @RequestMapping(value = "/credential/{openid}", method = RequestMethod.GET)
    @ResponseBody
    public GxRespData credential(@PathVariable String openid) {
        // Reports openid validity in data as valid "1" or "0"; the reply code stays 0000 in every
        // case, including when validation throws.
        GxRespData gxRespData = new GxRespData("0000", "成功");
        Map<String, Object> data = new HashMap<>();
        try {
            boolean flag = OpenIdPool.getOpenIdPoolInstance().validOpenId(openid);
            if (flag) {
                data.put("valid", "1");
            } else {
                data.put("valid", "0");
            }
            gxRespData.setData(data);
        } catch (Exception e) {
            LOGGER.error("校验openId有效性接口异常：{}，{}", openid, e);
            data.put("valid", "0");
            gxRespData.setData(data);
        }
        return gxRespData;
    }


    @RequestMapping(value = "/query/gzbm",method = RequestMethod.POST)
    @ResponseBody
    @ApiOperation(value = "公证部门查询", httpMethod = "POST", response = String.class, notes = "公证部门查询")
    public String gzbmQuery(HttpServletRequest request){
        // Handles an XML query. The body is parsed, a one-off openid is taken keyed by cxrzjh plus
        // createTime, and callQxRealTime calls the district services and stores what they return.
        // The reply is then rebuilt per request from stored results. The status from
        // callQxRealTime goes straight into responseCode; 0000 and 0100 get fixed texts and any
        // other status is also shown as the info text.
        String ywlb = "gzbm_realtime";
        RequestMessage requestMessage = getXmlData(request);
        OpenIdPool openIdPool = OpenIdPoolFactory.getOpenIdPoolInstance();
        String openId = openIdPool.getOpenId(requestMessage.getHead().getCxrzjh() + requestMessage.getHead().getCreateTime());
        String msg = callQxRealTime(requestMessage,openId,ywlb);
        ResponseMessage responseMessage = new ResponseMessage();
        ResponseHead responseHead = new ResponseHead();
        ResponseData responseData = new ResponseData();
        BdcfkList bdcfkList = new BdcfkList();
        List<Bdccxjg> bdccxjgList = Lists.newArrayList();
        bdcfkList.setBdccxjgList(bdccxjgList);
        responseData.setBdcfkList(bdcfkList);
        // createTime and digitalSign are echoed from the request head into the reply head.
        responseHead.setCreateTime(requestMessage.getHead().getCreateTime());
        responseHead.setDigitalSign(requestMessage.getHead().getDigitalSign());
        responseHead.setResponseCode(msg);
        if(StringUtils.equals("0000",msg)){
            responseHead.setResponseInfo("正确");
        }else if(StringUtils.equals("0100",msg)){
            responseHead.setResponseInfo("查无不动产信息");
        }else{
            responseHead.setResponseInfo(msg);
        }
        //解析请求参数
        RequestData requestData = requestMessage.getData();
        BdccxqqList bdccxqq = null;
        if(!ObjectUtils.isEmpty(requestData)){
            bdccxqq = requestData.getBdccxqqList();
        }
        //遍历不动产查询请求
        if(null != bdccxqq && CollectionUtils.isNotEmpty(bdccxqq.getBdccxjg())){
            List<Bdccxqq> bdccxqqList = bdccxqq.getBdccxjg();
            //获取部门查询请求
            for(Bdccxqq bdccxqqTemp : bdccxqqList){
                // qxdh is both the number sent to the districts and the key for reading their
                // stored results back.
                String cxsqdh = bdccxqqTemp.getQxdh();
                String jgbs = null;
                if(null != requestMessage.getHead()){
                    jgbs = requestMessage.getHead().getCxbm();
                }
                // Requests without qxdh, or a message without cxbm, add no Bdccxjg to the reply.
                if(StringUtils.isNotBlank(cxsqdh) && StringUtils.isNotBlank(jgbs)){
                    Bdccxjg bdccxjg = new Bdccxjg();
                    bdccxjg.setCxqqdh(cxsqdh);
                    // fetchFkjg groups stored rows by key; the non-empty groups are merged into
                    // one list, so a group with 2 rows and an empty group give sjList of size 2.
                    Map<String,List<Map<String,Object>>> resultMap = realTimeService.fetchFkjg(cxsqdh,jgbs,ywlb);
                    Set<String> set = resultMap.keySet();
                    List<Map<String,Object>> sjList = Lists.newArrayList();
                    List<Object> list = new ArrayList<>();

                    for(String key : set){
                        if(CollectionUtils.isEmpty(resultMap.get(key))){
                            continue;
                        }else{
                            sjList.addAll(resultMap.get(key));
                        }
                    }
                    try {
                        // Result classes are resolved by name from ENTITY_PATH: Zs for each row
                        // and ZsList as its container, with setZs on the container and setZsList
                        // on Bdccxjg. Each row is serialised and parsed into Zs, so matching field
                        // names decide what is copied.
                        String name = "Zs";
                        String className = ENTITY_PATH + name;
                        String classListName = ENTITY_PATH + name + "List";
                        Class attrObjClass = Class.forName(className);
                        Class classObj = Class.forName(classListName);
                        Object listObj = classObj.newInstance();
                        Method setMethod = classObj.getDeclaredMethod("set" + name, List.class);
                        Method setListMethod = bdccxjg.getClass().getDeclaredMethod("set" + name + "List",classObj);
                        for (Object sj : sjList) {
                            String json = JSON.toJSONString(sj);
                            Object parsedObj = JSONObject.parseObject(json,attrObjClass);
                            list.add(parsedObj);
                        }
                        setMethod.invoke(listObj, list);
                        setListMethod.invoke(bdccxjg, listObj);
                        bdccxjgList.add(bdccxjg);
                    } catch (ClassNotFoundException e) {
                        LOGGER.error("BdcController.gzbmQuery.ClassNotFoundException!{}", e);
                    } catch (InvocationTargetException e) {
                        LOGGER.error("BdcController.gzbmQuery.InvocationTargetException!{}", e);
                    } catch (IllegalAccessException e) {
                        LOGGER.error("BdcController.gzbmQuery.IllegalAccessException!{}", e);
                    } catch (NoSuchMethodException e) {
                        LOGGER.error("BdcController.gzbmQuery.NoSuchMethodException!{}", e);
                    } catch (InstantiationException e) {
                        LOGGER.error("BdcController.gzbmQuery.InstantiationException!{}", e);
                    }
                }
            }
        }
        responseMessage.setHead(responseHead);
        responseMessage.setData(responseData);
        // The reply is returned as XML text, not as a JSON body.
        String responseXml = XmlEntityConvertUtil.entityToXml(responseMessage);
        // Releases the openid taken at the start, once the reply is built.
        openIdPool.removeOpenId(openId);
        return responseXml;
    }


    @RequestMapping(value = "/query/gsbm",method = RequestMethod.POST)
    @ResponseBody
    @ApiOperation(value = "工商部门接口", httpMethod = "POST", response = String.class, notes = "工商部门接口")
    public String gsbmQuery(HttpServletRequest request){
        // Same flow as gzbmQuery with business type gsbm_realtime; the difference is the reply
        // code, which is 0000 or 0100 when the status matches those and 4444 for any other status,
        // which then also becomes the info text.
        String ywlb = "gsbm_realtime";
        RequestMessage requestMessage = getXmlData(request);
        OpenIdPool openIdPool = OpenIdPoolFactory.getOpenIdPoolInstance();
        String openId = openIdPool.getOpenId(requestMessage.getHead().getCxrzjh() + requestMessage.getHead().getCreateTime());
        String msg = callQxRealTime(requestMessage,openId,ywlb);
        ResponseMessage responseMessage = new ResponseMessage();
        ResponseHead responseHead = new ResponseHead();
        ResponseData responseData = new ResponseData();
        BdcfkList bdcfkList = new BdcfkList();
        List<Bdccxjg> bdccxjgList = Lists.newArrayList();
        bdcfkList.setBdccxjgList(bdccxjgList);
        responseData.setBdcfkList(bdcfkList);
        responseHead.setCreateTime(requestMessage.getHead().getCreateTime());
        responseHead.setDigitalSign(requestMessage.getHead().getDigitalSign());
        if(StringUtils.equals("0000",msg)){
            responseHead.setResponseInfo("正确");
            responseHead.setResponseCode("0000");
        }else if(StringUtils.equals("0100",msg)){
            responseHead.setResponseInfo("查无不动产信息");
            responseHead.setResponseCode("0100");
        }else{
            responseHead.setResponseInfo(msg);
            responseHead.setResponseCode("4444");
        }
        //request解析得来的实体
        RequestData requestData = requestMessage.getData();
        BdccxqqList bdccxqq = null;
        if(!ObjectUtils.isEmpty(requestData)){
            bdccxqq = requestData.getBdccxqqList();
        }
        //遍历不动产查询请求
        if(null != bdccxqq && CollectionUtils.isNotEmpty(bdccxqq.getBdccxjg())){
            List<Bdccxqq> bdccxqqList = bdccxqq.getBdccxjg();
            //获取部门查询请求
            for(Bdccxqq bdccxqqTemp : bdccxqqList){
                String cxsqdh = bdccxqqTemp.getQxdh();
                String jgbs = null;
                if(null != requestMessage.getHead()){
                    jgbs = requestMessage.getHead().getCxbm();
                }
                if(StringUtils.isNotBlank(cxsqdh) && StringUtils.isNotBlank(jgbs)){
                    Bdccxjg bdccxjg = new Bdccxjg();
                    bdccxjg.setCxqqdh(cxsqdh);
                    // Reads stored results under gsbm_realtime, the same business type used for
                    // the district calls above.
                    Map<String,List<Map<String,Object>>> resultMap = realTimeService.fetchFkjg(cxsqdh,jgbs,ywlb);
                    Set<String> set = resultMap.keySet();
                    List<Map<String,Object>> sjList = Lists.newArrayList();
                    List<Object> list = new ArrayList<>();

                    for(String key : set){
                        if(CollectionUtils.isEmpty(resultMap.get(key))){
                            continue;
                        }else{
                            sjList.addAll(resultMap.get(key));
                        }
                    }
                    // Same reflection mapping as gzbmQuery; failures drop only this request's
                    // Bdccxjg.
                    try {
                        String name = "Zs";
                        String className = ENTITY_PATH + name;
                        String classListName = ENTITY_PATH + name + "List";
                        Class attrObjClass = Class.forName(className);
                        Class classObj = Class.forName(classListName);
                        Object listObj = classObj.newInstance();
                        Method setMethod = classObj.getDeclaredMethod("set" + name, List.class);
                        Method setListMethod = bdccxjg.getClass().getDeclaredMethod("set" + name + "List",classObj);
                        for (Object sj : sjList) {
                            String json = JSON.toJSONString(sj);
                            Object parsedObj = JSONObject.parseObject(json,attrObjClass);
                            list.add(parsedObj);
                        }
                        setMethod.invoke(listObj, list);
                        setListMethod.invoke(bdccxjg, listObj);
                        bdccxjgList.add(bdccxjg);
                    } catch (ClassNotFoundException e) {
                        LOGGER.error("BdcController.gsbmQuery.ClassNotFoundException!{}", e);
                    } catch (InvocationTargetException e) {
                        LOGGER.error("BdcController.gsbmQuery.InvocationTargetException!{}", e);
                    } catch (IllegalAccessException e) {
                        LOGGER.error("BdcController.gsbmQuery.IllegalAccessException!{}", e);
                    } catch (NoSuchMethodException e) {
                        LOGGER.error("BdcController.gsbmQuery.NoSuchMethodException!{}", e);
                    } catch (InstantiationException e) {
                        LOGGER.error("BdcController.gsbmQuery.InstantiationException!{}", e);
                    }
                }
            }
        }
        responseMessage.setHead(responseHead);
        responseMessage.setData(responseData);
        String responseXml = XmlEntityConvertUtil.entityToXml(responseMessage);
        openIdPool.removeOpenId(openId);
        return responseXml;
    }

    /**
     * Sends each request to the district URLs for its cxqy and stores returned data through
     * saveQlxx, returning a status. An unknown cxbm gives Constant.CXQXCW and an empty request
     * 0100. msg is overwritten on every URL call, so the last call decides: with two URLs where
     * the first answers 0000 and the second returns nothing, the status is 0100. If no request has
     * a cxqy or no URL is found, msg stays null.
     */
    private String callQxRealTime(RequestMessage requestMessage, String openId, String ywlb) {
        String msg = null;
        if(null == jgxxService.getGxjgByCxjgbs(requestMessage.getHead().getCxbm())){
            return String.valueOf(Constant.CXQXCW);
        }
        if(ObjectUtils.isEmpty(requestMessage.getData()) || ObjectUtils.isEmpty(requestMessage.getData().getBdccxqqList()) ||
                CollectionUtils.isEmpty(requestMessage.getData().getBdccxqqList().getBdccxjg())){
            return "0100";
        }
        List<Map<String,String>> bmcList = realTimeService.fetchBmc(ywlb);
        RequestData requestData = requestMessage.getData();
        BdccxqqList bdccxqqList = requestData.getBdccxqqList();
        List<Bdccxqq> bdccxqqs = bdccxqqList.getBdccxjg();
        for (Bdccxqq bdccxqq : bdccxqqs) {
            if(StringUtils.isBlank(bdccxqq.getCxqy())){
                continue;
            }
            List<Map<String,Object>> urlList = realTimeService.fetchQxUrl(bdccxqq.getCxqy());
            for (Map<String, Object> urlMap : urlList) {
                // The request is recorded for each district before the call, so this happens even
                // when the call then fails.
                realTimeService.saveSqdh(requestMessage.getHead().getCxbm(), MapUtils.getString(urlMap,"jrxzqhdm"),ywlb,bdccxqq);
                Map<String, Object> param = Maps.newHashMap();
                Map<String, Object> head = Maps.newHashMap();
                head.put("cxjgbs", requestMessage.getHead().getCxbm());
                head.put("openid",openId);
                Map<String, Object> data = Maps.newHashMap();
                data.put("cxsqdh", bdccxqq.getQxdh());
                data.put("xz",bdccxqq.getXz());
                data.put("xm",bdccxqq.getXm());
                data.put("zjzl",bdccxqq.getZjzl());
                data.put("zjhm",bdccxqq.getZjhm());
                data.put("bdcqzh",bdccxqq.getBdcqzh());
                data.put("bdcdyh",bdccxqq.getBdcdyh());
                data.put("zl",bdccxqq.getZl());
                data.put("cxqy",bdccxqq.getCxqy());
                data.put("cxfw",bdccxqq.getCxfw());
                List<Map<String, Object>> dataList = Lists.newArrayList();
                dataList.add(data);
                param.put("head", head);
                param.put("data", dataList);
                String json = null;
                try {
                    LOGGER.debug("JSON.toJSONString():{}",JSON.toJSONString(param));
                    // An IOException is only logged; json stays null and the call counts as 0100.
                    json = HttpClientUtil.sendHttpDataClient(MapUtils.getString(urlMap,"url"), param);
                    LOGGER.debug("realtime-json:{}",json);
                } catch (IOException e) {
                    LOGGER.error("BdcController.callQxRealTime.IOException!{}", e);
                }
                if (StringUtils.isNotBlank(json)) {
                    JSONObject resultJson = JSONObject.parseObject(json);
                    // Only head.code 0000 leads to storage, and only with a non-empty data array;
                    // any other code makes head.msg the status.
                    if (StringUtils.equals(resultJson.getJSONObject("head").getString("code"), "0000")) {
                        JSONArray jsonDataArray = resultJson.getJSONArray("data");
                        if (CollectionUtils.isNotEmpty(jsonDataArray)) {
                            // cxrzjh from the request head is passed on and stored as wsbh with
                            // each row.
                            saveQlxx(jsonDataArray, bmcList,MapUtils.getString(urlMap,"jrxzqhdm"),requestMessage.getHead().getCxrzjh());
                        }
                        msg = "0000";
                    } else {
                        msg = resultJson.getJSONObject("head").getString("msg");
                    }
                } else {
                    msg = "0100";
                }
            }
        }
        return msg;
    }

    /**
     * For each returned item with a cxsqdh, walks its cxsqjg objects; every key other than wsbh
     * names a result group whose array is stored together with that group's name from getBmc.
     * rollbackFor = Exception.class asks Spring to roll back on checked exceptions as well.
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveQlxx(JSONArray jsonDataArray,List<Map<String,String>> bmcList,String jrxzqhdm,String wsbh) {
        for (int i = 0; i < jsonDataArray.size(); i++) {
            JSONObject jsonObject = jsonDataArray.getJSONObject(i);
            if (null != jsonObject && StringUtils.isNotBlank(jsonObject.getString("cxsqdh"))) {
                String cxsqdh = jsonObject.getString("cxsqdh");
                JSONArray cxsqjgArray = jsonObject.getJSONArray("cxsqjg");
                if (CollectionUtils.isNotEmpty(cxsqjgArray)) {
                    for (int j = 0; j < cxsqjgArray.size(); j++) {
                        JSONObject cxsqjgObject = cxsqjgArray.getJSONObject(j);
                        Set<String> cxsqjgkeySet = cxsqjgObject.keySet();
                        for (String cxsqjgkey : cxsqjgkeySet) {
                            if ("wsbh".equals(cxsqjgkey)) {
                                continue;
                            } else {
                                // getJSONArray treats each value other than wsbh as an array; a
                                // missing value passes null on to realTimeService.saveQlxx.
                                JSONArray cxsqjg = cxsqjgObject.getJSONArray(cxsqjgkey);
                                realTimeService.saveQlxx(cxsqjg, getBmc(bmcList,cxsqjgkey), cxsqjgkey, cxsqdh,jrxzqhdm,wsbh);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves both paths against the working directory, collapses . and .. segments, and accepts
     * only paths strictly below the base; the base itself returns false, as does any string
     * Paths.get rejects. Example: base /data/cbrzj with /data/cbrzj/J1/../G1 normalises to
     * /data/cbrzj/G1 and passes, while /data/cbrzj/J1/../../x becomes /data/x and fails.
     */
    private static boolean isUnderDirectory(String baseDir, String path) {
        try {
            Path base = Paths.get(baseDir).toAbsolutePath().normalize();
            Path target = Paths.get(path).toAbsolutePath().normalize();
            // Path.startsWith compares whole name elements, so /data/cbrzjX does not count as
            // under /data/cbrzj.
            return target.startsWith(base) && !target.equals(base);
        } catch (InvalidPathException e) {
            return false;
        }
    }

    /**
     * Linear search over the bdm and bmc rows; the first match wins, so rows (A, T1) and (A, T2)
     * return T1 for A, and null comes back for an empty list or when nothing matches.
     */
    private String getBmc(List<Map<String,String>> bmcList,String bdm){
        if(bmcList.size() == 0){
            return null;
        }
        String bmc = null;
        for(Map<String,String> bmcMap : bmcList){
            if(StringUtils.equals(bmcMap.get("bdm"),bdm)){
                bmc = bmcMap.get("bmc");
                break;
            }
        }
        return bmc;
    }

    /**
     * Reads the whole request body as UTF-8 and unmarshals it into RequestMessage. With a known
     * Content-Length the buffer has that size and reading stops once that many bytes are in; for
     * example 3000 bytes read as 2048 and then 952 stop after the second read. With length -1 a
     * 1024-byte buffer is filled repeatedly until end of stream.
     */
    private RequestMessage getXmlData(HttpServletRequest request){
        String xmlData = "";
        ServletInputStream sis = null;
        int size = request.getContentLength();
        //创建输入字节流
        byte[] buffer = new byte[size > 0 ? size : 1024];
        ByteArrayOutputStream xmldataByte = new ByteArrayOutputStream();
        int count = 0, rbyte = 0;
        try {
            sis = request.getInputStream();
            //获取读入的字符总数，以便构造String用
            while ((size < 0 || count < size) && (rbyte = sis.read(buffer)) != -1) {
                //读取数据到byte buffer
                xmldataByte.write(buffer, 0, rbyte);
                count += rbyte;
            }
            //转化为String，防止中文乱码
            xmlData = new String(xmldataByte.toByteArray(), "UTF-8");
        } catch (IOException e) {
            // A read error is only logged; xmlData keeps its empty initial value and unmarshalling
            // still runs.
            LOGGER.error("BdcController.getXmlData.IOException!{}", e);
        }
        LOGGER.debug("xmlData:{}",xmlData);
        RequestMessage requestMessage= (RequestMessage) XmlEntityConvertUtil.xmlToEntity(RequestMessage.class, new StringReader(xmlData));
        LOGGER.debug("requestMessage:{}",requestMessage.toString());
        return requestMessage;
    }

    /**
     * 实时查询接口
     */
    @RequestMapping(value = "/query/realtime")
    @ResponseBody
    @CheckToken
    @CheckJrbm(checkArea = 2, receiveClass = GxReqData.class)
    @ApiOperation(value = "实时查询接口", httpMethod = "POST", response = GxRespData.class, notes = "实时查询接口")
    public GxRespData realtime(@ApiParam(required = true, name = "gxData", value = "统一格式入参") String gxData){
        // Realtime query for one person in one area. A new cxsqdh is generated, the query
        // parameters are indexed through esService, required fields are checked, and the
        // application and an encrypted document record are saved. The district services are then
        // called through getQxRealTime and the status is mapped to a reply. The application is
        // saved again at the end with its final cxzt and result time, and each path logs type
        // "19".
        LOGGER.info("实时查询接口（realtime）查询开始：");
        LOGGER.info("实时查询接口（realtime）查询参数："+gxData);
        Map<String ,Object> data = new HashMap<>(5);
        GxRespData res = new GxRespData("0000",Constant.RESP_INFO.get("0000"));
        // The number is generated before validation, so even a rejected request consumes one.
        String cxsqdh = QueryOrderUtil.getBusinessOrder();
        if(StringUtils.isNotBlank(gxData)){
            JSONObject param = JSONObject.parseObject(gxData);
            JSONObject paramHead = param.getJSONObject("head");
            JSONObject paramData = param.getJSONObject("data");
            String cxjgbs = paramHead.getString("cxjgbs");
            String ywlbdm = paramHead.getString("ywlbdm");
            String xm = paramData.getString("xm");
            String zjhm = paramData.getString("zjhm");
            String cxqy = paramData.getString("cxqy");
            //存储es
            Map<String,Object> jsonStr = new HashMap<>();
            jsonStr.put("cxsqdh",cxsqdh);
            Map<String,String> map = new HashMap<>(5);
            map.put("cxqy",cxqy);
            map.put("qlrmc",xm);
            map.put("qlrzjh",zjhm);
            // zjhm is stored under both qlrzjh and wsbh in the index.
            map.put("wsbh",zjhm);
            List<Map<String,String>> paramList = new ArrayList<>();
            paramList.add(map);
            jsonStr.put("cxywcs",paramList);
            esService.createIndex(jsonStr);

            // All five fields are required; a missing one gives 1001 after the index write but
            // before anything is saved to the database.
            if(StringUtils.isBlank(cxjgbs) || StringUtils.isBlank(ywlbdm)
                    || StringUtils.isBlank(xm) || StringUtils.isBlank(zjhm)  || StringUtils.isBlank(cxqy)){
                res.setCode(String.valueOf(1001));
                res.setMsg("必填参数未传");
                Object object = JSONObject.toJSON(res);
                //保存日志
                LogUtil.saveJkRz("19", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
                return res;
            }

            //申请保存
            GxCxsq gxCxsq = new GxCxsq();
            // Saved with cxzt "0" before the district call; its final state is written by the
            // saveOrUpdate at the end of this branch.
            gxCxsq.setSqdh(cxsqdh);
            gxCxsq.setCxzt("0");
            gxCxsq.setSqsj(new Date());
            gxCxsq.setCxjgbs(cxjgbs);
            gxCxsq.setYwlbdm(ywlbdm);
            gxCxsq.setCxlb("1");
            // cxfw defaults to "1" when data has none.
            if(StringUtils.isNotBlank(paramData.getString("cxfw"))){
                gxCxsq.setCxfw(paramData.getString("cxfw"));
            }else{
                gxCxsq.setCxfw("1");
            }
            entityMapper.insertSelective(gxCxsq);

            //人员信息保存
            GxWs gxWs = new GxWs();
            gxWs.setId(UUIDGenerator.generate18());
            gxWs.setCxsqdh(cxsqdh);
            // The ID number is stored encrypted, matching the encrypted value getQxRealTime passes
            // on when results are stored.
            gxWs.setWsbh(AESSecutiryUtil.encrypt(zjhm));
            gxWs.setChqy(cxqy);
            entityMapper.saveOrUpdate(gxWs, gxWs.getId());

            String msg = "";
            try {
                LOGGER.info("实时查询接口（realtime）调用区县接口开始："+param);
                LOGGER.info("实时查询接口（realtime）单号："+cxsqdh);
                msg = getQxRealTime(param,cxsqdh);
                LOGGER.info("实时查询接口（realtime）调用区县接口结束："+msg);
            } catch (Exception e) {
                LOGGER.error("实时查询接口（realtime）入库错误", e);
                // Any exception becomes 3002 carrying the exception's message, and the status
                // chain below only resets cxzt for it.
                msg = "3002";
                res.setCode("3002");
                res.setMsg(e.getMessage());
                LOGGER.error("实时查询接口（realtime）入库错误", e);
            }
            if(StringUtils.equals("0000",msg)){
                res.setCode("0000");
                res.setMsg(Constant.getMsg("0000"));
                gxCxsq.setCxzt("1");
                // Results are read back only on 0000, filtered by the now-updated cxzt "1", and
                // returned with the cxsqdh.
                Map<String,List<Map<String,Object>>> resultMap = realTimeService.fetchFkjg(cxsqdh,cxjgbs,ywlbdm,gxCxsq.getCxzt());
                data.put("cxsqdh",cxsqdh);
                data.put("cxsqjg",resultMap);
                res.setData(data);
            }else if(StringUtils.equals("0200",msg)){
                res.setCode("0200");
                res.setMsg("接口连接不上");
                gxCxsq.setCxzt("0");
            }else if (StringUtils.equals("0300", msg)) {
                res.setCode("0300");
                res.setMsg("接口连接超时");
                gxCxsq.setCxzt("0");
            }else if (StringUtils.equals("3002",msg)) {
                gxCxsq.setCxzt("0");
            }else if (StringUtils.equals("3003",msg)) {
                res.setCode("3003");
                res.setMsg("查询地区接口未配置");
                gxCxsq.setCxzt("0");
            }else if (StringUtils.equals("2020", msg)) {
                res.setCode("2020");
                res.setMsg("OpenId不合法");
                gxCxsq.setCxzt("0");
            } else{
                res.setCode("4444");
                res.setMsg(msg);
                gxCxsq.setCxzt("0");
            }
            Object object = JSONObject.toJSON(res);
            LogUtil.saveJkRz("19", entityMapper, cxjgbs, gxData, object.toString(), esService, null);
            // The result time is written on every outcome, success or not.
            gxCxsq.setCxjgsj(new Date());
            entityMapper.saveOrUpdate(gxCxsq, gxCxsq.getSqdh());
        }else{
            res.setCode(String.valueOf(1001));
            res.setMsg("必填参数未传");
            Object object = JSONObject.toJSON(res);
            // Blank body: 1001, logged with an empty institution identifier.
            LogUtil.saveJkRz("19", entityMapper, "", gxData, object.toString(), esService, null);
        }
        LOGGER.info("实时查询接口（realtime）查询结束：");
        return res;
    }



    /**
     * Builds the district request from the realtime parameters and hands it to getRsultCode. cxfw
     * is taken from data, then head, then defaults to "1"; xz and zjzl default to "1"; null
     * bdcqzh, bdcdyh and zl become empty strings. A fresh openid keyed by zjhm plus the current
     * time goes into the head and is not released here.
     */
    public String getQxRealTime(JSONObject param, String cxsqdh){
        Map<String,Object> paramMap = new HashMap<>(5);
        JSONObject paramHead = param.getJSONObject("head");
        JSONObject paramData = param.getJSONObject("data");
        String cxjgbs = paramHead.getString("cxjgbs");
        String cxfw = StringUtils.isNotBlank(paramData.getString("cxfw")) ? paramData.getString("cxfw") : paramHead.getString("cxfw");
        //判断是部门查询还是其他查询
        String ywlbdm = paramHead.getString("ywlbdm");
        // Group names for storing results are looked up by ywlbdm.
        List<Map<String,String>> bmcList = realTimeService.fetchBmc(ywlbdm);
        List<Map<String,Object>> dataList = Lists.newArrayList();
        String xz = paramData.getString("xz");
        String xm = paramData.getString("xm");
        String zjzl = paramData.getString("zjzl");
        String zjhm = paramData.getString("zjhm");
        String bdcqzh = paramData.getString("bdcqzh");
        //不动产单元号
        String bdcdyh = paramData.getString("bdcdyh");
        String zl = paramData.getString("zl");
        String cxqy = paramData.getString("cxqy");
        //空值置为空字符串
        if(bdcqzh == null){
            bdcqzh = "";
        }
        if(bdcdyh == null){
            bdcdyh = "";
        }
        if(zl == null){
            zl = "";
        }
        if(StringUtils.isBlank(cxfw) || cxfw == null){
            cxfw = "1";
        }
        if(StringUtils.isBlank(xz) || xz == null){
            xz = "1";
        }
        if(StringUtils.isBlank(zjzl) || zjzl == null){
            zjzl = "1";
        }
        Map<String, Object> headMap = Maps.newHashMap();
        headMap.put("cxjgbs", cxjgbs);
        OpenIdPool openIdPool = OpenIdPoolFactory.getOpenIdPoolInstance();
        String openId = openIdPool.getOpenId(zjhm + System.currentTimeMillis());
        headMap.put("openid", openId);
        Map<String, Object> dataMap = Maps.newHashMap();
        dataMap.put("cxsqdh", cxsqdh);
        dataMap.put("xz", xz);//性质
        dataMap.put("xm", xm);
        dataMap.put("zjzl", zjzl);//证件种类
        dataMap.put("zjhm", zjhm);
        dataMap.put("bdcqzh", bdcqzh);
        dataMap.put("bdcdyh", bdcdyh);
        dataMap.put("zl", zl);
        dataMap.put("cxqy", cxqy);//查询区域
        dataMap.put("cxfw", cxfw);
        // zjhm is sent as wsbh as well as zjhm.
        dataMap.put("wsbh", zjhm);
        dataList.add(dataMap);

        paramMap.put("head", headMap);
        paramMap.put("data", dataList);

        // The plain zjhm goes to the districts, while the encrypted form is what getRsultCode
        // passes on when the answers are stored.
        return getRsultCode(cxqy,paramMap,bmcList,AESSecutiryUtil.encrypt(zjhm));
    }

    /**
     * Calls each distinct district URL for cxqy with a timeout and stores the answers only if
     * every distinct URL answered 0000. No URLs gives 3003; a 2020 head code returns 2020, another
     * error code returns its head message, a timeout 0300, other I/O errors or an empty answer
     * 0200, each stopping the loop. Example: two distinct URLs both answering 0000 give sizes 2
     * and 2, so getJsonCode stores them and its result is returned.
     */
    public String getRsultCode(String cxqy,Map<String,Object> paramMap,List<Map<String,String>> bmcList,String zjhm){
        String msg = null;
        List<Map<String,Object>> urlList = realTimeService.fetchQxUrl(cxqy);
        List<String> urlArray = new ArrayList<>();
        List<String> jsonList = new ArrayList<>();
        if(CollectionUtils.isEmpty(urlList)){
            msg = "3003";
            return msg;
        }
        for (Map<String, Object> urlMap : urlList) {
            String json;
            try {
                //对重复的url不再访问
                String url = MapUtils.getString(urlMap, "url");
                // A URL already called is skipped, so rows repeating one URL trigger a single
                // call.
                if(urlArray.contains(url)){
                    continue;
                }
                urlArray.add(url);
                //设置超时时间
                json = HttpClientUtils.sendHttpClientLimitTimeJson(AppConfig.getProperty("exchange.connect.realtime"), MapUtils.getString(urlMap,"url"), paramMap);
                if(json != null){
                    JSONObject resultJson = JSONObject.parseObject(json);
                    if (StringUtils.equals(resultJson.getJSONObject("head").getString("code"), "0000")) {
                        jsonList.add(json);
                    } else if (StringUtils.equals(resultJson.getJSONObject("head").getString("code"), "2020")) {
                        msg = resultJson.getJSONObject("head").getString("code");
                        break;
                    } else {
                        msg = resultJson.getJSONObject("head").getString("msg");
                        break;
                    }
                }
            } catch (SocketTimeoutException e) {
                LOGGER.error("SocketTimeoutException:{}", e);
                msg = "0300";
                break;
            } catch (IOException e) {
                LOGGER.error("IOException:{}", e);
                msg = "0200";
                break;
            }
            // A null or blank answer with no status yet counts as 0200.
            if((json == null || StringUtils.isBlank(json)) && msg == null){
                msg = "0200";
                break;
            }
        }

        // Equal sizes mean every distinct URL answered 0000; after any early break the sizes
        // differ and the status set in the loop is returned without storing.
        if (urlArray.size() == jsonList.size()) {
            LOGGER.info("实时查询接口（realtime）开始入库："+jsonList);
            msg = realTimeService.getJsonCode(jsonList, bmcList,zjhm);
            LOGGER.info("实时查询接口（realtime）入库结束");
        }
        return msg;
    }

    @RequestMapping(value = "/openid")
    @ResponseBody
    @CheckToken
    public String getOpenid(String gxData){
        // Issues a new openid keyed by a literal prefix plus the current time and returns it as
        // plain text; it is not released from the pool here.
        OpenIdPool openIdPool = OpenIdPoolFactory.getOpenIdPoolInstance();
        return openIdPool.getOpenId("openid" + System.currentTimeMillis());
    }
}
