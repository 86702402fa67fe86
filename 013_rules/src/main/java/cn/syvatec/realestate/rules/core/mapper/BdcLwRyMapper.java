package cn.syvatec.realestate.rules.core.mapper;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzXzyzlwDO;

import java.util.List;
import java.util.Map;

/**
 * 例外信息查询
 */
public interface BdcLwRyMapper {

    /**
     * @param map lwwh 例外文号，gzldyid 流程定义 ID
     * @return 该流程下该文号的限制验证例外
     */
    List<BdcGzXzyzlwDO> listXzLwYz(Map map);
}
