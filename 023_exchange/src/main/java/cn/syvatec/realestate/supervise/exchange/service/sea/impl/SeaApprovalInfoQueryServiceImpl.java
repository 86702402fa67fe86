/*
 * Fetches approval records from an external service and returns them as a GxRespData whose data
 * holds the parsed JSON array under "cxjg". excute looks up the base address and parameter field
 * codes for the request's cxywlb. It appends the stripped token and URL-encoded field values,
 * sends the request, rewrites one configured host:port in the reply, and then wraps the result.
 * Building the URL fails as AppException 3014; the call and the wrapping fail as 4001.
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

public class SeaApprovalInfoQueryServiceImpl extends SeaDefaultExcuteServiceImpl {

	private static final Logger LOGGER = LoggerFactory.getLogger(SeaApprovalInfoQueryServiceImpl.class);

	@Autowired
	private GxYwlbMapper gxYwlbMapper;
	
	@Autowired
	private GxRczdMapper gxRczdMapper;

	@Autowired
	private CheckRuleServiceImpl checkRuleService;

	@Override
	public boolean checkInfos(GxReqData gxReqData) {
		// Returns true once checkYwlbrc returns; no further checks happen here.
		checkRuleService.checkYwlbrc(gxReqData);
		return true;
	}

	@Override
    public Object excute(GxReqData gxData){
		LOGGER.info("调用用海审批信息获取接口开始，开始时间："+System.currentTimeMillis());
		LOGGER.info("获取token开始，开始时间："+System.currentTimeMillis());
		// The inherited token may be quoted; quotes are removed before it is used in the URL and
		// before it is masked in the log.
		String access_token = getToken();
		LOGGER.info("获取token结束，开始时间："+System.currentTimeMillis());

		StringBuilder url = new StringBuilder();
		Map<String,Object> data = gxData.getData();
		JSONArray cxywcs = (JSONArray) data.get("cxywcs");
		String cxywlb = (String) data.get("cxywlb");
		GxYwlb gxYwlb = gxYwlbMapper.getGxYwlbByYwlb(cxywlb);
		List<GxRcZd> rcZdList = gxRczdMapper.getRczdsByYwlb(cxywlb);
		// If no GxYwlb row matches cxywlb, the URL gets no base address or token and begins with
		// "&".
		if(null != gxYwlb){
			url.append(gxYwlb.getYwlbdz()).append("?token=").append(StringUtils.replace(access_token,"\"",""));
        }

        // 查询信息
		String resultJson = "";
		try {
			// Only cxywcs[0] supplies values; a null or empty array ends up as 3014.
			Map<String, Object> paramData = (Map<String, Object>) cxywcs.get(0);
			if(CollectionUtils.isNotEmpty(rcZdList)){
				for(GxRcZd gxrczd:rcZdList){
					// Field codes serve as both parameter names and map keys, and absent keys are
					// sent as "null". For example, zddm "bdcdyh" with "A 1" appends "&bdcdyh=A+1".
					url.append("&").append(gxrczd.getZddm()).append("=").append(URLEncoder.encode(String.valueOf(paramData.get(gxrczd.getZddm())), "UTF-8"));
				}
			}

			// 日志中屏蔽token
			LOGGER.info("---用海审批信息获取接口参数："+StringUtils.replace(url.toString(), StringUtils.replace(access_token,"\"",""), "***"));
		} catch (Exception e) {
			LOGGER.error("SeaApprovalInfoQueryServiceImpl.excute.IOException !{}", e);
			throw new AppException(3014, new Object[0]);
		}


		try {
			LOGGER.info("---用海审批信息获取接口开始，开始时间："+System.currentTimeMillis());
			resultJson = HttpClientUtil.sendHttpClient(url.toString());
			// Each occurrence of the hyjk.fj.ip.port setting in the reply text becomes the
			// hydl.fj.ip.port setting before logging and parsing. If the first setting is null or
			// empty, the reply is left unchanged.
			resultJson = StringUtils.replace(resultJson, AppConfig.getProperty("hyjk.fj.ip.port"),
					AppConfig.getProperty("hydl.fj.ip.port"));
			LOGGER.info("---用海审批信息获取接口口结束，结束时间："+System.currentTimeMillis());
			LOGGER.info("---用海审批信息获取接口结果resultJson:"+resultJson);
		} catch (Exception e) {
			LOGGER.error("SeaApprovalInfoQueryServiceImpl.excute.IOException !{}", e);
			throw new AppException(4001, new Object[0]);
		}
		// 返回处理结果
		GxRespData gxRespData = new GxRespData();
		try {
			// A null or blank reply takes the 3007 branch with empty data instead of failing.
			if(StringUtils.isNotBlank(resultJson)){
				Map<String, Object> respData = Maps.newHashMap();
				// A reply that is not a JSON array makes parseArray throw, which surfaces as 4001.
				respData.put("cxjg",JSON.parseArray(resultJson));
				Map<String, Object> respHead = Maps.newHashMap();
				respHead.put("msg", Constant.getMsg("0000"));
				// "0000" is stored as a string here, but 3007 is stored as an integer below.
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
			LOGGER.error("SeaApprovalInfoQueryServiceImpl.excute.Exception !{}", e);
			throw new AppException(4001, new Object[0]);
		}


		LOGGER.info("调用用海审批信息获取接口结束，结束时间："+System.currentTimeMillis());
        return gxRespData;
	}

}
