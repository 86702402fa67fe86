/*
 * Declares the rule-combination service: fetching combination relations and prompt details for a
 * query, building that query from a workflow instance id, and joining a list of combinations into
 * one rule string.
 */
package cn.syvatec.realestate.rules.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;

import java.util.List;

public interface RulesService {

    /**
     * @param bdcGzZhQO 规则组合查询条件
     * @return java.util.List<cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO>
     * @description 获取规则组合约束
     */
    List<BdcGzZhGxDO> listBdcGzZhGx(BdcGzZhQO bdcGzZhQO);

    /**
     * Returns prompt details for the same query type that listBdcGzZhGx uses for relations.
     */
    List<BdcGzyzTsxxDTO> listBdcGzyzTsxx(BdcGzZhQO bdcGzZhQO);

    List<BdcGzyzTsxxDTO> bdcGzyzTsxx(String id, BdcGzZhQO bdcGzZhQO);

    /**
     * @description 根据规则组合的规则信息，初始化安全校验
     * @param gzlslid 工作流实例id
     * @return 安全校验QO
     */
    BdcGzZhQO setBdcGzZhQO(String gzlslid);

    /**
     * 获取规则组合串
     * @param bdcGzZhDOList
     */
    public String getBdcGzZhRule(List<BdcGzZhDO> bdcGzZhDOList);
}
