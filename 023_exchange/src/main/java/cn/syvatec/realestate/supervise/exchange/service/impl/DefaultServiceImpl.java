/*
 * Default query handler: checkInfos accepts a request only if its data holds a non-empty JSONArray
 * under cxywcs. excute simply returns true, and parseJson returns null.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.JgxxMapper;
import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.model.GxReqData;

import com.alibaba.fastjson.JSONArray;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询
 */
public class DefaultServiceImpl implements ExcuteService {

    @Autowired
    JgxxMapper JgxxMapper;

    public DefaultServiceImpl() {
    }

    /**
     * @function 数据校验
     */
    @Override
    public boolean checkInfos(GxReqData gxReqData) {
       //业务类型校验
        Map<String, Object> data = gxReqData.getData();
        // An absent key, a null value and an empty array all raise the same AppException 1001. A
        // cxywcs value that is not a JSONArray fails with a ClassCastException instead.
        if(!data.containsKey("cxywcs")){
            throw new AppException(1001, new Object[0]);
        }
        JSONArray jsonArray = (JSONArray) data.get("cxywcs");
        if(null == jsonArray || jsonArray.isEmpty()){
            throw new AppException(1001, new Object[0]);
        }
        return true;
    }

    @Override
    public Object excute(GxReqData gxReqData) {
        return true;
    }

    @Override
    public Object parseJson(Object obj) {
        return null;
    }
}
