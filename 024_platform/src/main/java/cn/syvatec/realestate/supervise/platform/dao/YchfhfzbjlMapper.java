package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Both queries take a raw Map, and any key they read that is absent reaches the XML as null.
 */
@Repository
public interface YchfhfzbjlMapper {
    /**
     * 查询预测审批数
     * @param params 查询条件 qxdm 区县代码 nf 年份
     * @return
     */
    List<Map<String,Object>> selectTjList(Map params);

    /**
     * 查询投资信息
     * @param params
     * @return
     */
    List<Map<String,Object>> selectTzList(Map params);
}
