/*
 * Runs a query against an external service. It builds a GET URL from a base address stored per
 * business type, a fetched token, and fields taken from the request. It sends that URL and wraps
 * the JSON-array reply in a GxRespData. excute works in three guarded stages: URL building fails
 * as AppException 3014, and the HTTP call and reply wrapping each fail as 4001. The two mappers,
 * keyed by the request's cxywlb value, supply the base address and the field codes that become
 * query parameters.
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

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @类名  SeaAccordingAuthorityCancelInfoQueryServiceImpl
 * @描述 依职权注销登记信息查询接口
 */
public class SeaAccordingAuthorityCancelInfoQueryServiceImpl extends SeaDefaultExcuteServiceImpl {

	private static final Logger LOGGER = LoggerFactory.getLogger(SeaAccordingAuthorityCancelInfoQueryServiceImpl.class);

	@Autowired
	private GxYwlbMapper gxYwlbMapper;

	@Autowired
	private GxRczdMapper gxRczdMapper;

	@Autowired
	private CheckRuleServiceImpl checkRuleService;


	@Override
	public boolean checkInfos(GxReqData gxReqData) {
		// Returns true as soon as checkYwlbrc returns; this class adds no checks of its own.
		checkRuleService.checkYwlbrc(gxReqData);
		return true;
	}

	@Override
	public Object excute(GxReqData gxData){
		LOGGER.info("调用依职权注销信息查询接口开始，开始时间："+System.currentTimeMillis());
		LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
		// getToken is inherited, and its value may carry double quotes, which are stripped
		// wherever the token is put into the URL or masked in the log.
		String access_token = getToken();
		LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());

		StringBuilder url = new StringBuilder();
		Map<String,Object> data = gxData.getData();
		JSONArray cxywcs = (JSONArray) data.get("cxywcs");
		String cxywlb = (String) data.get("cxywlb");
		GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
		List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
		// With no GxYwlb row for cxywlb, neither base address nor token is added, so the URL
		// begins with the first "&" parameter.
		if(null != gxYwlb){
			url.append(gxYwlb.getYwlbdz()).append("?token=").append(StringUtils.replace(access_token,"\"",""));
        }

        // 查询信息
        try {

			// Only the first element of cxywcs is read; a null or empty array throws here and is
			// reported as 3014.
			Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
			if(CollectionUtils.isNotEmpty(rcZdList)){
				for(GxRcZd gxrczd:rcZdList){
					// Each field code is both the parameter name and the key looked up in
					// paramData, and a missing key becomes the text "null". For example, zddm
					// "bdcdyh" with value "A 1" appends "&bdcdyh=A+1".
					url.append("&").append(gxrczd.getZddm()).append("=").append(URLEncoder.encode(String.valueOf(paramData.get(gxrczd.getZddm())), "UTF-8"));
				}
			}

			// 日志中屏蔽token
			LOGGER.info("---依职权注销信息查询接口参数："+StringUtils.replace(url.toString(), StringUtils.replace(access_token,"\"",""), "***"));
		} catch (Exception e) {
            LOGGER.error("SeaAccordingAuthorityCancelInfoQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(3014, new Object[0]);
        }

		String resultJson;
        try {
			LOGGER.info("---依职权注销信息查询接口开始，开始时间："+System.currentTimeMillis());
			// Any exception raised by the call is reported as AppException 4001.
			resultJson = HttpClientUtil.sendHttpClient(url.toString());
			LOGGER.info("---依职权注销信息查询接口结束，结束时间："+System.currentTimeMillis());
			LOGGER.info("---依职权注销信息查询接口结果resultJson:"+resultJson);
		} catch (Exception e) {
        	LOGGER.error("SeaCancellationRegisterQueryServiceImpl.excute.IOException !{}", e);
            throw new AppException(4001, new Object[0]);
        }
		// 返回处理结果
        GxRespData gxRespData = new GxRespData();
        try {
			if(StringUtils.isNotBlank(resultJson)){
				Map<String, Object> respData = Maps.newHashMap();
				// The reply must parse as a JSON array; otherwise parseArray throws and the catch
				// below reports 4001.
				respData.put("cxjg",JSON.parseArray(resultJson));
				Map<String, Object> respHead = Maps.newHashMap();
				respHead.put("msg", Constant.getMsg("0000"));
				// Success stores the string "0000", while the blank-reply branch stores the
				// integer 3007, so readers of status see two different types.
				respHead.put("status", "0000");
				gxRespData.setHead(respHead);
				gxRespData.setData(respData);
			}else{
				Map<String, Object> respHead = Maps.newHashMap();
				Map<String, Object> respData = Maps.newHashMap();
				respHead.put("msg", Constant.getMsg(3007));
				respHead.put("status", 3007);
				gxRespData.setHead(respHead);
				gxRespData.setData(respData);
			}
		}catch (Exception e){
        	LOGGER.error("SeaAccordingAuthorityCancelInfoQueryServiceImpl.excute.IOException !{}", e);
        	throw new AppException(4001, new Object[0]);
		}


		LOGGER.info("调用依职权注销信息查询接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
	}

}
