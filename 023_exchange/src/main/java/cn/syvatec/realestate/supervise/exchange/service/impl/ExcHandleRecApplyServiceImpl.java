/*
 * Fetches new query requests from a remote endpoint, stores the ones not seen before, and
 * acknowledges them through a second endpoint. handleReceiveApply posts a head holding xzqdm and a
 * token. For a "0000" reply it walks the returned list: each unknown request number becomes a new
 * record with cxzt "0", along with its document rows (through initGxwsInfos) and a search index
 * entry. Every listed number is acknowledged, existing ones included, except those whose storing
 * failed. The outcome of the acknowledgement is written as a type 18 interface log entry.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.entity.GxRespPlData;
import cn.syvatec.realestate.supervise.exchange.entity.GxWs;
import cn.syvatec.realestate.supervise.exchange.service.EsService;
import cn.syvatec.realestate.supervise.exchange.service.GxCxsqService;
import cn.syvatec.realestate.supervise.exchange.utils.LogUtil;
import cn.syvatec.realestate.supervise.exchange.utils.TimeUtils;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述：接收查询申请并回调通知
 */
public class ExcHandleRecApplyServiceImpl extends DefalultQuartHandleServiceImpl {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    EsService esService;
    @Autowired
    GxCxsqService gxCxsqService;

    @Override
    public void handleReceiveApply(String xzqdm,String url, String reviceUrl) {
        // The head holds xzqdm and the token from getToken. It is sent with an empty data object
        // and reused later for the acknowledgement.
        Map<String,Object> head= Maps.newHashMap();
        Map<String,String> param= Maps.newHashMap();
        Map<String,Object> paramData= Maps.newHashMap();
        String token = getToken();
        head.put("xzqdm",xzqdm);
        head.put("token",token);
        paramData.put("head",head);
        paramData.put("data",Maps.newHashMap());
        param.put("gxData", JSONObject.toJSONString(paramData));
        String resData = "";
        try {
            // An IOException leaves resData blank, so the method does nothing more.
            resData = HttpClientUtil.sendHttpClient(url, param);
        }  catch (IOException e) {
            logger.error("--------------------发送http请求失败---------------"+e);
        }
        if(StringUtils.isNotBlank(resData)){
            JSONObject jsonObject = JSONObject.parseObject(resData);
            Map<String, Object> mapData = (Map<String, Object>) jsonObject.get("head");
            String code = (String) mapData.get("code");
            // Any head code other than "0000" ends the run without storing or acknowledging
            // anything.
            if (StringUtils.equals(code, "0000")) {
                GxRespPlData gxData = JSONObject.parseObject(resData, GxRespPlData.class);
                List<Map<String, Object>> dataList = gxData.getData();
                if(CollectionUtils.isNotEmpty(dataList)){
                    List<String> reviceCxsq = new ArrayList<String>();
                    for (Map<String,Object>map : dataList) {
                        String sqdh =String.valueOf(map.get("cxsqdh")) ;
                        GxCxsq existingCxsq = gxCxsqService.getGxCxsqBysqdh(sqdh);
                        // Added before the existence check, so request numbers already stored are
                        // acknowledged again without being changed.
                        reviceCxsq.add(sqdh);
                        if(null==existingCxsq){
                            GxCxsq gxCxsq = new GxCxsq();
                            gxCxsq.setSqdh(sqdh);
                            String cxjgbs = String.valueOf(map.get("cxjgbs"));
                            gxCxsq.setCxjgbs(cxjgbs);
                            gxCxsq.setYwlbdm(String.valueOf(map.get("cxywlb")));
                            gxCxsq.setCxfw(String.valueOf(map.get("cxfw")));
                            gxCxsq.setCxzt("0");
                            gxCxsq.setSqsj(DateUtils.now());
                            // String.valueOf turns a missing key into the text "null", which is
                            // why cxfw and cxlb are compared against that literal below.
                            String xz =String.valueOf(map.get("xz"));
                            String cxfw =String.valueOf(map.get("cxfw"));
                            String cxlb =String.valueOf(map.get("cxlb"));
                            String xzqhdm =String.valueOf(map.get("xzqhdm"));
                            gxCxsq.setXzqhdm(xzqhdm);
                            Example gxJgExample = new Example(GxJg.class);
                            gxJgExample.createCriteria().andEqualTo("cxjgbs", cxjgbs);
                            List<GxJg> gxJgs = entityMapper.selectByExample(gxJgExample);
                            // fkqx is in days and rwqx is stored in hours, so fkqx 3 gives "72".
                            // Without a matching organisation, rwqx stays unset.
                            if (CollectionUtils.isNotEmpty(gxJgs)){
                                //入库要增加更新申请表中的反馈时间字段
                                gxCxsq.setRwqx(Integer.toString(gxJgs.get(0).getFkqx() * 24));
                            }
                            gxCxsq.setXz(xz);
                            // Replaces the cxfw set above, defaulting to "1" when the value is
                            // blank or "null". cxlb likewise defaults to "0".
                            if(StringUtils.isNotBlank(cxfw) && !StringUtils.equals(cxfw,"null")){
                                gxCxsq.setCxfw(cxfw);
                            }else{
                                gxCxsq.setCxfw("1");
                            }

                            if (StringUtils.isNotBlank(cxlb) && !StringUtils.equals(cxlb,"null")) {
                                gxCxsq.setCxlb(cxlb);
                            } else {
                                gxCxsq.setCxlb("0");
                            }
                            try {
                                // Old document rows for this number are deleted first, so a
                                // repeated request does not leave duplicate rows. The request
                                // record itself is inserted last, after the rows and the index
                                // entry.
                                gxCxsqService.deleteGxws(sqdh);
                                JSONArray jsonArray = (JSONArray) map.get("cxywcs");
                                initGxwsInfos(sqdh, jsonArray);
                                Map<String, Object> jsonStr = new HashMap<String, Object>();
                                jsonStr.put("cxsqdh", sqdh);
                                jsonStr.put("cxywcs", map.get("cxywcs"));
                                esService.createIndex(jsonStr);
                                gxCxsqService.insertGxCxsq(gxCxsq);
                            } catch (Exception e) {
                                // Any failure in these steps drops the number from the
                                // acknowledgement list, so that number is not acknowledged in this
                                // run.
                                reviceCxsq.remove(sqdh);
                                logger.error("接收查询申请入库失败，sqdh:{}", sqdh, e);
                            }
                        }
                    }
                    // The acknowledgement reuses the same head, token included, and overwrites
                    // gxData in the same param map.
                    Map<String,Object> paramRevice= Maps.newHashMap();
                    Map<String,Object> paramReviceData= Maps.newHashMap();
                    paramReviceData.put("cxsqdhs",reviceCxsq);
                    paramRevice.put("head",head);
                    paramRevice.put("data",paramReviceData);
                    param.put("gxData", JSONObject.toJSONString(paramRevice));

                    try {
                        logger.info("申请回调通知接口开始，开始时间:{}",TimeUtils.dateToStr(new Date()));
                        resData = HttpClientUtil.sendHttpClient(reviceUrl, param);
                        logger.info("申请回调通知接口结束，结束时间:{}，返回信息：{}",TimeUtils.dateToStr(new Date()),resData);
                        // A "0000" reply and a blank reply are both saved as type 18 log entries.
                        // A non-blank reply with any other code appears only in the info log
                        // above.
                        if(StringUtils.isNotBlank(resData)){
                            jsonObject = JSONObject.parseObject(resData);
                            mapData = (Map<String, Object>) jsonObject.get("head");
                            code = (String) mapData.get("code");
                            if(StringUtils.equals(code,"0000")){
                                String rcJson = "成功获取" + reviceCxsq.size() + "条,本次反馈成功";
                                LogUtil.saveJkRz("18",entityMapper,"系统",rcJson,"",esService,null);
                                logger.info(rcJson);
                            }
                        }else{
                            String rcJson = "成功获取" + reviceCxsq.size() + "条,本次反馈失败";
                            LogUtil.saveJkRz("18",entityMapper,"系统",rcJson,"",esService,null);
                            logger.info(rcJson);
                        }
                    } catch (Exception e) {
                        // An exception during the callback is recorded as a failed acknowledgement
                        // with the same count.
                        logger.error("handleReceiveApply异常！{}",e);
                        LogUtil.saveJkRz("18",entityMapper,"系统","成功获取" + reviceCxsq.size() + "条,本次反馈失败","",esService,null);
                    }

                }
            }
        }
    }

    /**
     * Saves one GxWs row for each element of the request's cxywcs array, taking wsbh and cxqy from
     * each element. Each row gets a freshly generated id.
     */
    public void initGxwsInfos(String cxsqdh, JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.size(); i++) {
            Map<String, Object> temp = (Map<String, Object>) jsonArray.get(i);
            String wsbh = (String) temp.get("wsbh");
            String chqy = (String) temp.get("cxqy");
            GxWs gxWs = new GxWs();
            gxWs.setId(UUIDGenerator.generate18());
            gxWs.setCxsqdh(cxsqdh);
            gxWs.setWsbh(wsbh);
            // A blank cxqy falls back to the fixed value "320000".
            if (StringUtils.isNotBlank(chqy)) {
                gxWs.setChqy(chqy);
            } else {
                gxWs.setChqy("320000");
            }
            entityMapper.saveOrUpdate(gxWs, gxWs.getId());
        }
    }
}
