package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBmbjl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * getBmbjlByMap returns column-keyed maps, so callers depend on the column aliases in the XML
 * statement, not on entity fields.
 */
@Repository
public interface TjBmbjlMapper {
    /**
     * 查询人员名称
     * @return
     */
    List<TjBmbjl> getAllRymc();

    /**
     * 查询部门名称
     * @return
     */
    List<TjBmbjl> getAllBmmc();

    /**
     * 查询部门办件量统计数据（示意图统计模块）
     * @param params
     * qxdm:区县代码
     * dwlx:单位类型 bm/ry
     * bmmc：部门名称
     * rymc：人员名称
     * @return
     */
    List<Map<String,Object>> getBmbjlByMap(Map<String,Object> params);
}
