/*
 * Answers a shared-department query from a registration institution. It parses the gxData JSON,
 * picks an ExcuteService by the request's cxywlb and runs its checkInfos; if that passes, it runs
 * excute to build the response. Every exit, whether success or an AppException from either step,
 * turns the response into JSON. When the request carries a region code, it then writes an
 * interface log of type "11" and calls updateGxTjGxjkrz before returning.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.IndexMapper;
import cn.syvatec.realestate.supervise.exchange.service.ApiService;
import cn.syvatec.realestate.supervise.exchange.service.EsService;
import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.exchange.utils.CheckJrbm;
import cn.syvatec.realestate.supervise.exchange.utils.LogUtil;
import cn.syvatec.realestate.supervise.model.GxReqData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.CheckToken;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/api/v1/other-subject")
@Api(value="/other-subject",description = "其他部門")
public class BdcQryGxSubController {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	ApiService apiService;
	@Autowired
	EntityMapper entityMapper;
	@Autowired
	EsService esService;
	@Autowired
	IndexMapper indexMapper;
	
	/**
	 * 不动产登记机构获取共享部门信息接口
	 * @param gxData
	 * @param isAdmin
	 * @return
	 */
	@CheckToken
	@CheckJrbm(checkArea = 1,receiveClass = GxReqData.class)
	@ResponseBody
	@RequestMapping(value = "/query/apply")
	@ApiOperation(value = "不动产登记机构获取共享部门信息接口",httpMethod = "GET",response = GxRespData.class,
			notes = "不动产登记机构获取共享部门信息接口")
	public GxRespData osQueryApply(String gxData, String isAdmin) {
		logger.info("---不动产登记机构获取共享部门信息接口，开始时间："+ System.currentTimeMillis());
		GxReqData gxData1 = JSON.parseObject(gxData, GxReqData.class);
		// gxData must parse to a GxReqData whose data map holds cxywlb, the key used to choose the
		// service.
		Map<String,Object> data = gxData1.getData();
		String cxywlb = (String) data.get("cxywlb");
		String xzqhdm = gxData1.getXzqdm();
		ExcuteService excuteService = null;
		boolean flag = false;
		GxRespData resData = new GxRespData();
		try{
			// An AppException from choosing the service or from checkInfos ends the call at once,
			// returning its code and message with an empty data map.
			excuteService = apiService.getService(cxywlb);
			flag = excuteService.checkInfos(gxData1);
		}catch (AppException e){
			logger.error("BdcQryGxSubController.osQueryApply AppException!{}",e);
			resData.setCode(String.valueOf(e.getCode()));
			resData.setMsg(e.getMessage());
			resData.setData(new HashMap<>());
			Object object = JSONObject.toJSON(resData);
			if(StringUtils.isNotBlank(xzqhdm)) {
				LogUtil.saveJkRz("11", entityMapper, xzqhdm, gxData, object.toString(), esService, cxywlb);
				LogUtil.updateGxTjGxjkrz(indexMapper, cxywlb, xzqhdm);
			}
			logger.info("---不动产登记机构获取共享部门信息接口，结束时间："+ System.currentTimeMillis());
			return resData;
		}
		// When checkInfos returns false, excute is skipped, and the freshly created, empty
		// GxRespData is logged and returned.
		if(flag) {
			try {
				resData = (GxRespData) excuteService.excute(gxData1);
			}catch (AppException app){
				
				logger.error("BdcQryGxSubController.osQueryApply AppException2!{}",app);
				resData.setCode(String.valueOf(app.getCode()));
				// Unlike the first handler, this one looks the message up from Constant by code
				// instead of taking it from the exception.
				resData.setMsg(Constant.getMsg(app.getCode()));
				resData.setData(new HashMap<>(0));
				Object object = JSONObject.toJSON(resData);
				if(StringUtils.isNotBlank(xzqhdm)) {
					LogUtil.saveJkRz("11", entityMapper, xzqhdm, gxData, object.toString(), esService, cxywlb);
					LogUtil.updateGxTjGxjkrz(indexMapper, cxywlb, xzqhdm);
				}
				logger.info("---不动产登记机构获取共享部门信息接口，结束时间："+ System.currentTimeMillis());
				return resData;
			}
		}
		// Only AppException is caught, so any other exception skips this logging.
		Object obj = JSONObject.toJSON(resData);
		if(StringUtils.isNotBlank(xzqhdm)) {
			// A blank xzqdm skips both log calls, here and in the two handlers above.
			LogUtil.saveJkRz("11", entityMapper, xzqhdm, gxData, obj.toString(), esService, cxywlb);
			LogUtil.updateGxTjGxjkrz(indexMapper, cxywlb, xzqhdm);
		}
		logger.info("---不动产登记机构获取共享部门信息接口，结束时间："+ System.currentTimeMillis());
		return resData;
	}
}
