/*
 * Resolves a query business category code to an ExcuteService and runs it. A code must be a key in
 * the injected map and also match an active GxYwlb row. excute only forwards the request data to
 * the chosen service.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.model.GxReqData;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class ApiService {

    @Autowired
    EntityMapper entityMapper;

    /**
     * The map is supplied through setExcuteServiceMap; getService relies on it being set first.
     */
    private Map<String, ExcuteService> excuteServiceMap;

    /**
     * There are two checks, and both throw AppException 2004 on failure: the code must be a map
     * key as given, and the database must hold a GxYwlb row with that code in lower case and
     * status "1".
     */
    public ExcuteService getService(String cxywlb) {
        if (excuteServiceMap.containsKey(cxywlb)) {
            Example gxYwlbExample = new Example(GxYwlb.class);
            // The map lookup is case-sensitive while the database lookup lowercases the code. For
            // example, "ABC" needs the map key "ABC" and a row whose ywlbdm is "abc".
            gxYwlbExample.createCriteria().andEqualTo("ywlbdm", cxywlb.toLowerCase());//业务类别代码
            gxYwlbExample.createCriteria().andEqualTo("ywlbzt", "1");//业务类别状态
            List<GxYwlb> gxYwlbList = entityMapper.selectByExample(gxYwlbExample);
            if (CollectionUtils.isEmpty(gxYwlbList)) {
                throw new AppException(2004);
            }
            return excuteServiceMap.get(cxywlb);
        } else {
            throw new AppException(2004);
        }
    }

    public Object excute(ExcuteService excuteService, GxReqData gxReqData) {
        return excuteService.excute(gxReqData);
    }


    public void setExcuteServiceMap(Map<String, ExcuteService> excuteServiceMap) {
        this.excuteServiceMap = excuteServiceMap;
    }
}
