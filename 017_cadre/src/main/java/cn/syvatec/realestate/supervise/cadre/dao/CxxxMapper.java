/*
 * Mapper over GbCxxx rows: lookups by cxrwbh alone or with qxdm, a delete by zpch, a count query
 * driven by a string map, and GbCxfhxx results for a cxrwbh and qxdm pair.
 */
package cn.syvatec.realestate.supervise.cadre.dao;

import cn.syvatec.realestate.supervise.cadre.entity.GbCxxx;
import cn.syvatec.realestate.supervise.cadre.model.GbCxfhxx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 查询信息 (gb_cxxx)
 */
public interface CxxxMapper {

    List<Map<String, String>> countHczrs(Map<String, String> map);

    void deleteCxxxByZpch(String zpch);

    List<GbCxfhxx> getCxfhxxByCxrwbhQxdm(@Param("cxrwbh") String cxrwbh, @Param("qxdm") String qxdm);

    List<GbCxxx> getCxxxByOnlyCxrwbh(String cxrwbh);

    List<GbCxxx> getCxxxBySfzhFccxd(@Param("sfzhUpper") String sfzhUpper, @Param("sfzhLower") String sfzhLower, @Param("qxdm") String qxdm, @Param("cxrwbh") String cxrwbh, @Param("xh") String xh);

    List<GbCxxx> getCxxxInfosByCxrwbhQxdm(@Param("cxrwbh") String cxrwbh, @Param("qxdm") String qxdm);
}
