/*
 * Answers a query through HttpClientUtil.sendHttpClient, with every request parameter carried in
 * the URL query string, and returns the reply as a JSON array under the key cxjg in a GxRespData.
 * The URL starts from the getYwlbdz() value of the record for cxywlb plus the quote-stripped
 * token. Then one &code=value pair is added for each GxRcZd row, with values taken from the first
 * cxywcs element and URL-encoded as UTF-8. Before the reply is parsed, occurrences of the
 * hyjk.fj.ip.port config value in it are replaced with the hydl.fj.ip.port value. Errors while
 * building the URL raise AppException 3014, and errors in the call, the rewrite or parsing raise
 * 4001.
 */
package cn.syvatec.realestate.supervise.exchange.service.sea.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.service.impl.CheckRuleServiceImpl;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/** 
 * 权属变更审批信息获取接口
 */
public class SeaOwnershipChangeApprovalInfoQueryServiceImpl extends SeaDefaultExcuteServiceImpl{
    private static final Logger LOGGER = LoggerFactory.getLogger(SeaOwnershipChangeApprovalInfoQueryServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;


    @Override
    public boolean checkInfos(GxReqData gxReqData) {
       checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }

    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("调用权属变更审批信息获取接口开始，开始时间：" + System.currentTimeMillis());
        LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
        String access_token=  getToken();
        LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());
        // A StringBuilder is used because the query string is extended once per configured field
        // in the loop below.
        StringBuilder url =new StringBuilder();
        Map<String,Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray)data.get("cxywcs");
        String cxywlb = (String)data.get("cxywlb");
        //获取业务类别信息
        GxYwlb gxYwlb =gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        //获取入参
        List<GxRcZd> rcZdList =gxRczdMapper.getRczdsByYwlb(cxywlb);

        // When no record matches cxywlb nothing is appended here, so the URL consists only of the
        // &code=value pairs added later.
        if(null!=gxYwlb){
            //数据打包
            url.append(gxYwlb.getYwlbdz()).append("?token=").append(StringUtils.replace(access_token,"\"",""));
        }
        Map<String,Object> serviceParam = Maps.newHashMap();
        try {
            // Only the first element of cxywcs is used; a null or empty cxywcs, or a non-map
            // element, throws here and becomes AppException 3014.
            Map<String,Object> paramData = (Map<String,Object>) cxywcs.get(0);
            Map<String,Object> param =Maps.newHashMap();
            //数据打包
            if(CollectionUtils.isNotEmpty(rcZdList)){
                for(GxRcZd gxrczd:rcZdList){
                    //获取前端当前字段的值
                    url.append("&").append(gxrczd.getZddm()).append("=").append (URLEncoder.encode(String.valueOf(paramData.get(gxrczd.getZddm())), "UTF-8"));
                }
            }

            serviceParam =param;
            // token 不写入日志
            LOGGER.info("---权属变更审批信息获取接口参数："+ StringUtils.replace(url.toString(), StringUtils.replace(access_token,"\"",""), "***"));
        } catch (Exception e) {
            LOGGER.error("SeaOwnershipChangeApprovalInfoQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014, new Object[0]);
        }

        String resultJson = null;
        try {
            LOGGER.info("---权属变更审批信息获取接口开始，开始时间："+System.currentTimeMillis());

            resultJson = HttpClientUtil.sendHttpClient(url.toString());
            // Every occurrence of the hyjk.fj.ip.port value in the reply text is replaced by the
            // hydl.fj.ip.port value; StringUtils.replace leaves the text as it is if the reply or
            // the searched value is null or empty, or if the replacement is null.
            resultJson = StringUtils.replace(resultJson,AppConfig.getProperty("hyjk.fj.ip.port"),AppConfig.getProperty("hydl.fj.ip.port"));
            LOGGER.info("---权属变更审批信息获取接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---权属变更审批信息获取接口结果resultJson:"+resultJson);

        } catch (Exception e) {
            LOGGER.error("SeaOwnershipChangeApprovalInfoQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        //数据组装前端要求的的响应格式
        GxRespData gxRespData = new GxRespData();
        try {
            if(StringUtils.isNotBlank(resultJson)){

                Map<String,Object> respData= Maps.newHashMap();
                // The reply must parse as a JSON array, which is stored under cxjg rather than
                // becoming the data map itself; an object or malformed reply throws and becomes
                // 4001.
                respData.put("cxjg",JSON.parseArray(resultJson));
                Map<String,Object> respHead = Maps.newHashMap();
                respHead.put("msg", cn.syvatec.realestate.supervise.common.Constant.getMsg("0000"));
                // status is the string "0000" here but the integer 3007 in the blank-reply branch.
                respHead.put("status", "0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);

            }else{
                Map<String,Object> respHead = Maps.newHashMap();
                Map<String,Object> respData =Maps.newHashMap();
                respHead.put("msg", Constant.getMsg(3007));
                respHead.put("status", 3007);
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        }catch (Exception e){
            LOGGER.error("SeaOwnershipChangeApprovalInfoQueryServiceImpl.excute.Exception !{}", e);
            throw new AppException(4001, new Object[0]);
        }
        LOGGER.info("调用权属变更审批信息获取接口结束，结束时间："+System.currentTimeMillis());

        return gxRespData;
    }
}
