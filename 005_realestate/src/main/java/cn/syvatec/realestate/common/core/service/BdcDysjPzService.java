package cn.syvatec.realestate.common.core.service;

import cn.syvatec.realestate.common.core.domain.BdcDysjPzDO;

import java.util.List;
import java.util.Map;

/**
 * 打印数据配置：按打印配置的数据源 SQL 取主表打印数据
 */
public interface BdcDysjPzService {

    /**
     * 执行第一个配置的数据源 SQL（dysjy），参数为 parentData 中的值（SQL 中写作 #{name}）
     *
     * @param mapperName 原系统执行 SQL 的 mapper 名称
     * @return 第一行数据，键为列名（小写）；没有数据时为 null
     */
    Map<String, Object> queryPrintDatasList(Map<String, String> parentData, String mapperName, List<BdcDysjPzDO> bdcDysjPzDOList);
}
