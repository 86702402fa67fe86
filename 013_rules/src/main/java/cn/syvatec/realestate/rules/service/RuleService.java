package cn.syvatec.realestate.rules.service;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzQtYzQO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;
import cn.syvatec.realestate.rules.core.entity.RulesFile;

/**
 * setRulesFile builds a RulesFile from the same inputs getRulesStr takes, and packagRuleFile
 * accepts that RulesFile type.
 */
public interface RuleService {

    /**
     * @param bdcGzZhQO
     * @param bdcGzYwgzDO
     * @return java.lang.String
     */
    String getRulesStr(BdcGzZhQO bdcGzZhQO, BdcGzYwgzDO bdcGzYwgzDO);

    /**
     * @param bdcGzZhQO
     * @param bdcGzYwgzDO
     * @return cn.syvatec.realestate.rules.core.entity.RulesFile
     */
    RulesFile setRulesFile(BdcGzZhQO bdcGzZhQO, BdcGzYwgzDO bdcGzYwgzDO);

    /**
     * @param rulesFile
     * @return java.lang.String
     */
    String packagRuleFile(RulesFile rulesFile);

    /**
     * 查询其他验证语句
     * @param bdcGzQtYzQO 其他验证qo
     * @param bdcGzYwgzDO  规则对象
     * @return 语句
     */
    String getRulsQtyzStr(BdcGzQtYzQO bdcGzQtYzQO , BdcGzYwgzDO bdcGzYwgzDO);

    /**
     * 查询检查组合 表名语句
     * @param bdcGzYwgzDO
     */
    String getRulesCheckStr(BdcGzYwgzDO bdcGzYwgzDO);

}
