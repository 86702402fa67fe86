/*
 * Declares the forced-validation contract: collecting result entries for a rule-combination query,
 * dropping entries from such a list, and finding which workflow node an application type that
 * needs no review sits at under a configuration map.
 */
package cn.syvatec.realestate.rules.service;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;

import java.util.List;
import java.util.Map;

public interface RulesQzyzService {

    List<BdcLwxxDTO> listFoceValidateCheckInfo(BdcGzZhQO bdcGzZhQO);


    List<BdcLwxxDTO> removeLwData(List<BdcLwxxDTO> lwxxList, BdcGzZhQO bdcGzZhQO);

    /**
     * 获取无需审核的申请类型所在的流程节点
     *
     * @param bdcGzYzsjDTO 验证数据
     * @param noExamineMap 配置内容
     * @param sqlx 申请类型
     * @return 所在流程节点
     */
    String queryNoExamineSqlxAndGzljd(BdcGzYzsjDTO bdcGzYzsjDTO, Map noExamineMap, String sqlx);
}
