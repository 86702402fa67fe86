package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Every statement lives in the XML mapper under its method name and returns column-keyed maps.
 * Result keys follow the column aliases there.
 */
@Repository
public interface TjLcjktzMapper {
    /**
     * 查询办件流程监控信息
     *
     * @param params qxdm,slbh,blzt,sqrmc,zjhm,startDate,endDate
     * @return 办件流程监控信息
     */
    List<Map<String, Object>> getLcjktzByPage(Map<String, Object> params);

    /**
     * 查询权利人信息
     *
     * @param qlrmc qlrmc 权利人名称
     * @return 权利人信息
     */
    List<Map<String, Object>> getQlrxx(Map<String, String> qlrmc);

    List<Map<String, Object>> getLcNodeByPage(Map<String, Object> params);

    /**
     * 查询办件类型部门名称
     *
     * @return 部门名称
     */
    List<Map<String, Object>> getGxZdBjbm();

    /**
     * 查询部门名称、人员名称办件量统计数据（示意图统计模块）
     *
     * @param params
     * qxdm:区县代码
     * dwlx:单位类型 bm/ry
     * bmmc：部门名称
     * rymc：人员名称
     * @return
     */
    List<Map<String, Object>> getBjlTjByMulDimension(Map<String, Object> params);

    List<Map<String,Object>> getCqsx();

   List<Map<String,Object>> getLcblData(Map<String,Object> map);
   List<Map<String,Object>> getBjlData(Map<String,Object> map);
   List<Map<String,Object>> getCqlData(Map<String,Object> map);
}
