/*
 * Sends a real-person authentication request built from the field codes configured for the
 * request's cxywlb category, and returns the remote data object. excute looks up the endpoint URL
 * and the field code list. It copies those codes from the first element of cxywcs into "required"
 * and attaches a "validate" object parsed from configuration. The request is then posted with a
 * configured token header. Unlike the real-name service, it adds no "cnt" value and returns the
 * reply's data without removing any keys. Build failures raise AppException 3014, transport or
 * parse failures raise 4001, and a blank reply yields code 3007.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxRczdMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description 公安实人认证
 */
public class ZwPoliceRealPersonAuthenticateServiceImpl extends DefaultBigDataPlatformServiceImpl {
    private static final Logger LOGGER = LoggerFactory.getLogger(ZwPoliceRealPersonAuthenticateServiceImpl.class);

    @Autowired
    private GxYwlbMapper gxYwlbMapper;

    @Autowired
    private GxRczdMapper gxRczdMapper;

    @Autowired
    private CheckRuleServiceImpl checkRuleService;


    @Override
    public Object excute(GxReqData gxData) {
        LOGGER.info("公安厅实人认证服务接口开始，开始时间："+System.currentTimeMillis());
        String url = "";
        Map<String, Object> data = gxData.getData();
        JSONArray cxywcs = (JSONArray) data.get("cxywcs");
        String cxywlb = (String) data.get("cxywlb");

        GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
        // The code list decides which caller keys are forwarded; it is fetched from the mapper on
        // every call.
        List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
        if (null != gxYwlb) {
            url = gxYwlb.getYwlbdz();
        }
        Map<String, Object> serviceParam = Maps.newHashMap();
        Map<String, String> head = Maps.newHashMap();
        // Only the header names are logged, so the configured token value stays out of the log.
        head.put("token", AppConfig.getProperty("zw.police.real.person.authenticate.token"));
        LOGGER.info("---公安厅实人认证服务接口请求头："+head.keySet().toString());
        try {
            // Only the first array element is read, and further elements are ignored; a null or
            // empty cxywcs throws here and becomes 3014.
            Map<String,Object> paramData = (Map) cxywcs.get(0);
            Map<String,Object> param = Maps.newHashMap();
            if (CollectionUtils.isNotEmpty(rcZdList)) {
                for (GxRcZd gxrczd : rcZdList){
                    // Codes absent from the caller's data are sent with null values; for example,
                    // codes [x, y] with data {x:1} give {x:1, y:null}.
                    param.put(gxrczd.getZddm(), paramData.get(gxrczd.getZddm()));
                }
            }

            serviceParam.put("required", param);
            // If the configured validate text is not valid JSON, the parse throws inside this try
            // and the request fails with 3014.
            serviceParam.put("validate", JSON.parseObject(AppConfig.getProperty("zw.police.real.person.validate")));
            LOGGER.info("---公安厅实人认证服务接口参数："+JSON.toJSONString(serviceParam));
        } catch (Exception e) {
            LOGGER.error("ZwPoliceRealPersonAuthenticateServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014, new Object[]{});
        }

        String resultJson;
        try {
            LOGGER.info("---调用公安厅实人认证服务接口开始，开始时间："+System.currentTimeMillis());
            // If no GxYwlb row matched, url is still the empty string and is passed to
            // HttpClientUtil unchanged.
            resultJson = HttpClientUtil.sendHttpClient(url, serviceParam,head);
            LOGGER.info("---调用公安厅实人认证服务接口结束，结束时间："+System.currentTimeMillis());
            LOGGER.info("---公安厅实人认证服务接口结果resultJson:"+resultJson);
        } catch (IOException e) {
            LOGGER.error("ZwPoliceRealPersonAuthenticateServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[]{});
        }
        GxRespData gxRespData = new GxRespData();
        try {
            Map<String, Object> respHead = Maps.newHashMap();
            Map<String, Object> respData = Maps.newHashMap();
            if (StringUtils.isNotBlank(resultJson)) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                //解析 data 的值
                respData = JSON.parseObject(jsonObject.getString("data"));
                respHead.put("msg", jsonObject.getString("message"));
                // Any non-blank reply is reported with code "0000"; the remote outcome is visible
                // only in the message and data.
                respHead.put("code", "0000");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            } else {
                respHead.put("msg", Constant.getMsg(3007));
                // A blank reply leaves respData as the empty map set up above.
                respHead.put("code", "3007");
                gxRespData.setHead(respHead);
                gxRespData.setData(respData);
            }
        } catch (Exception e) {
            LOGGER.error("ZwPoliceRealPersonAuthenticateServiceImpl.excute.Exception !{}", e);
            // A reply that is not valid JSON, or a failure while reading its fields, ends here as
            // 4001.
            throw new AppException(4001, new Object[]{});
        }

        LOGGER.info("公安厅实人认证服务接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
    }

    @Override
    public boolean checkInfos(GxReqData gxReqData) {
        //校验业务类别入参
        checkRuleService.checkYwlbrc(gxReqData);
        return true;
    }
}
