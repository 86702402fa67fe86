/*
 * Queries cancellation registration records from an external service and returns them in a
 * GxRespData under the "cxjg" key. excute builds a GET URL from the base address stored for the
 * request's cxywlb, the quote-stripped token, and URL-encoded values for each configured field
 * code. It calls the service, swaps one configured host:port for another in the reply text, and
 * wraps the parsed array. Failures while building the URL raise AppException 3014; failures in the
 * call or in parsing raise 4001.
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

public class SeaCancellationRegisterQueryServiceImpl extends SeaDefaultExcuteServiceImpl {

	private static final Logger LOGGER = LoggerFactory.getLogger(SeaCancellationRegisterQueryServiceImpl.class);

	@Autowired
	private GxYwlbMapper gxYwlbMapper;
	
	@Autowired
	private GxRczdMapper gxRczdMapper;

	@Autowired
	private CheckRuleServiceImpl checkRuleService;

	@Override
	public boolean checkInfos(GxReqData gxReqData) {
		// Returns true after checkYwlbrc returns; all validation lives in that shared service.
		checkRuleService.checkYwlbrc(gxReqData);
		return true;
	}

	@Override
    public Object excute(GxReqData gxData){
		LOGGER.info("调用注销登记接口开始，开始时间："+System.currentTimeMillis());
		LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
		// The inherited token can contain double quotes, which are stripped in both the URL and
		// the log masking so that the masked text matches.
		String access_token = getToken();
		LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());

		StringBuilder url = new StringBuilder();
		Map<String,Object> data = gxData.getData();
		JSONArray cxywcs = (JSONArray) data.get("cxywcs");
		String cxywlb = (String) data.get("cxywlb");
		GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
		List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
		// Without a matching GxYwlb, no address or token is prepended and the URL starts with "&".
		if(null != gxYwlb){
			url.append(gxYwlb.getYwlbdz()).append("?token=").append(StringUtils.replace(access_token,"\"",""));
        }

        // 查询信息
		String resultJson = "";
		try {
			// Values come only from the first entry of cxywcs; a null or empty array throws and
			// becomes 3014.
			Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
			if(CollectionUtils.isNotEmpty(rcZdList)){
				for(GxRcZd gxrczd:rcZdList){
					// The field code names the parameter and also keys paramData; a missing value
					// is sent as "null". For example, "bdcdyh" mapped to "A 1" yields
					// "&bdcdyh=A+1".
					url.append("&").append(gxrczd.getZddm()).append("=").append(URLEncoder.encode(String.valueOf(paramData.get(gxrczd.getZddm())), "UTF-8"));
				}
			}

			// 日志中屏蔽token
			LOGGER.info("---注销登记接口参数："+StringUtils.replace(url.toString(), StringUtils.replace(access_token,"\"",""), "***"));
		} catch (Exception e) {
			LOGGER.error("SeaCancellationRegisterQueryServiceImpl.excute.IOException !{}", e);
			throw new AppException(3014, new Object[0]);
		}


		try {
			LOGGER.info("---注销登记接口开始，开始时间："+System.currentTimeMillis());
			resultJson = HttpClientUtil.sendHttpClient(url.toString());
			// Replaces every occurrence of the hyjk.fj.ip.port value in the reply with the
			// hydl.fj.ip.port value. A null or empty search value leaves the reply as received.
			resultJson = StringUtils.replace(resultJson, AppConfig.getProperty("hyjk.fj.ip.port"),
					AppConfig.getProperty("hydl.fj.ip.port"));
			LOGGER.info("---注销登记接口结束，结束时间："+System.currentTimeMillis());
			LOGGER.info("---注销登记接口结果resultJson:"+resultJson);
		} catch (Exception e) {
			LOGGER.error("SeaCancellationRegisterQueryServiceImpl.excute.IOException !{}", e);
			throw new AppException(4001, new Object[0]);
		}
		// 返回处理结果
		GxRespData gxRespData = new GxRespData();
		try {
			// A null reply, possible after the replace, counts as blank and yields status 3007.
			if(StringUtils.isNotBlank(resultJson)){
				Map<String, Object> respData = Maps.newHashMap();
				// Only a JSON-array reply parses; any other shape throws and becomes 4001.
				respData.put("cxjg",JSON.parseArray(resultJson));
				Map<String, Object> respHead = Maps.newHashMap();
				respHead.put("msg", Constant.getMsg("0000"));
				// Status is the string "0000" on success but the integer 3007 in the blank case.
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
			LOGGER.error("SeaCancellationRegisterQueryServiceImpl.excute.Exception !{}", e);
			throw new AppException(4001, new Object[0]);
		}


		LOGGER.info("调用注销登记接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
	}

}
