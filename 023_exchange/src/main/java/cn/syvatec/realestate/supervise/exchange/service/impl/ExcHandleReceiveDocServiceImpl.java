/*
 * Polls stored query applications for their result documents and records each returned file.
 * handleReceiveDoc reads the applications from gxCxsqMapper and posts one request for each. That
 * request carries the region code, a token, and the application and document numbers. When the
 * reply's head code is "0000", each entry of the reply's cxjg array is rebuilt into a separate
 * request JSON. queryDocReceive takes each JSON, validates the application number through
 * checkRuleService and, if the check passes, saves the file locally and passes it to bdcxxService
 * with the application's business category code.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCxsqMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.ZdObjectMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.service.EsService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxsqService;
import cn.syvatec.realestate.supervise.exchange.utils.FileUtil;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 获取查询申请的文书并处理
 */
@Service
public class ExcHandleReceiveDocServiceImpl extends DefalultQuartHandleServiceImpl {

    @Autowired
    private GxCxsqService gxCxsqService;

    @Autowired
    private GxCxsqMapper gxCxsqMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;
    @Autowired
    EsService esService;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Resource(name = "bdcxxServiceImpl")
    BdcxxServiceImpl bdcxxService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void handleReceiveDoc(String xzqdm, String url) {


        // gxData 参数
        Map<String, Object> gxData = new HashMap<>();
        // headMap, dataMap and paramMap are created once and reused for every application.
        // dataMap's cxsqdh and wsbh and paramMap's gxData are overwritten on each pass, so the
        // JSON is serialised inside the loop, before the next application changes it.
        Map<String, String> headMap = new HashMap<>();
        Map<String, String> dataMap = new HashMap<>();
        Map<String, String> paramMap = new HashMap<>();
        gxData.put("head", headMap);
        gxData.put("data", dataMap);
        // The token is fetched once and shared by every polling request and every per-file request
        // built below.
        String token = super.getToken();

        headMap.put("xzqdm",xzqdm);
        headMap.put("token", token);


        List<Map<String,String>> cxsqs = gxCxsqMapper.getCxsqWithCxzt();
        for (Map cxsq:cxsqs) {
            String wsbhStr = (String) cxsq.get("WSBH");

            // An application without a document number has nothing to fetch, so it is skipped
            // before any request is built.
            if (StringUtils.isBlank(wsbhStr))
                continue;

            String cxjgbs = cxsq.get("CXJGBS").toString();
            dataMap.put("cxsqdh",cxsq.get("SQDH").toString());
            dataMap.put("wsbh",wsbhStr);

            paramMap.put("gxData", JSON.toJSONString(gxData));
            String res = "";

            // On IOException the error is logged and res stays empty, so the blank check below
            // skips this application and the loop moves on to the next one.
            try {
                res = HttpClientUtil.sendHttpClient(url,paramMap);
            } catch (IOException e) {
                logger.error("---------发送获取文书 http 请求失败:{}",e);
            }

            if (StringUtils.isNotBlank(res)) {
                GxRespData gxData1 = JSONObject.parseObject(res, GxRespData.class);
                Map<String, Object> head = gxData1.getHead();
                String code = String.valueOf(head.get("code"));
                // Only code "0000" is handled; any other code leaves the application untouched and
                // logs nothing.
                if(code.equals("0000")) {
                    Map<String, Object> map = gxData1.getData();
                    String cxsqdh = String.valueOf(map.get("cxsqdh"));
                    String wsbh = String.valueOf(map.get("wsbh"));
                    JSONArray jsonArray = (JSONArray) map.get("cxjg");
                    int size = jsonArray.size();
                    if(size != 0) {
                        // Each document entry becomes its own request. The head adds cxjgbs from
                        // the stored application, and xh is fixed at "1" for every entry, so two
                        // files in one reply share the same sequence number.
                        for(int i =0; i<size; i++) {
                            Map<String, Object> temp = (Map) jsonArray.get(i);
                            String wjmc = (String) temp.get("wjmc");
                            String wjlx = (String) temp.get("wjlx");
                            String wsnr = (String) temp.get("wsnr");
                            // gxData 参数
                            Map<String, Object> gxDat = new HashMap<>();
                            Map<String, String> headMap1 = new HashMap<>();
                            Map<String, String> dataMap1 = new HashMap<>();
                            gxDat.put("head", headMap1);
                            gxDat.put("data", dataMap1);
                            headMap1.put("xzqdm",xzqdm);
                            headMap1.put("token", token);
                            headMap1.put("cxjgbs", cxjgbs);
                            dataMap1.put("cxsqdh",cxsqdh);
                            dataMap1.put("wsbh",wsbh);
                            dataMap1.put("xh","1");
                            dataMap1.put("wjmc",wjmc);
                            dataMap1.put("wjlx",wjlx);
                            dataMap1.put("wsnr",wsnr);
                            queryDocReceive(JSONObject.toJSONString(gxDat));
                        }
                    }
                }
            }

        }

    }

    public void queryDocReceive(String gxData) {
        // deleteWhitespace removes every whitespace character anywhere in the string, including
        // inside the file name and content values, before the JSON is parsed.
        gxData = StringUtils.deleteWhitespace(gxData);
        GxReqData gxReqData = JSONObject.parseObject(gxData, GxReqData.class);
        Map<String, Object> data = gxReqData.getData();
        boolean flag1 = false;
        try {
            // checkSqdh may throw AppException. The application is loaded whether or not the check
            // passes, but the file is stored only when the check returns true.
            flag1 = checkRuleService.checkSqdh(gxReqData);
            String cxsqdh = (String) data.get("cxsqdh");
            GxCxsq gxCxsq = gxCxsqService.getGxCxsqBysqdh(cxsqdh);
            if (flag1) {
                String cxywlb = gxCxsq.getYwlbdm();
                // The file is written locally first and then handed to renewGxws. Both calls get
                // the same whitespace-stripped JSON and category code.
                FileUtil.saveToLocal(gxData, cxywlb,zdObjectMapper );
                bdcxxService.renewGxws(gxData, cxywlb,zdObjectMapper);
            }
        } catch (AppException e) {
            // AppException is logged and swallowed here, so that failure does not stop
            // handleReceiveDoc's loop over the remaining entries.
            logger.error("ExcHandleReceiveDocServiceImpl.queryDocReceive AppException!{}",e);
        }

    }
}
