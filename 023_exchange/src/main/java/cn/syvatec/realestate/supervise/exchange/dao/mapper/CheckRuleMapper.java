package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxRcZd;

import java.util.List;
import java.util.Map;

/**
 * checkSqdhForWs and checkHasCxws return Integer, so a query that matches no row gives null rather
 * than 0.
 */
public interface CheckRuleMapper {
    /**
     * 根据业务流程名称 检查规则
     * @param params
     * @return
     */
    List<GxRcZd> checkYwlbRc(Map params);

    /**
     * 根据申请单号/受理编号判断 是否有纸质或者电子文书
     * @param map
     * @return
     */
    Integer checkSqdhForWs(Map map);

    /**
     * 根据申请单号/受理编号判断 是否有查询返回的文书
     * @param map
     * @return
     */
    Integer checkHasCxws(Map map);


}
