/*
 * Declares MyBatis statements that aggregate Bjl figures by region, registration area, type and
 * time from parameter maps. They also fetch export and chart rows and coordinates, and translate
 * region or area names into codes and codes into names.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBdcbjl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JcptQueryController, TjBdcbjlServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcbjlMapper {
    List<Map<String, String>> getAkTjqk(Map<String, String> map);
    List<TjBdcbjl> getAllBjl();
    List<Map<String, String>> getAllBjlByMap(Map map);
    List<Map<String, String>> getBjlByMap(Map<String, String> map);
    /**
     * A single BigDecimal with no parameters; null when the statement yields no value.
     */
    BigDecimal getBjlTj();
    List<Map<String, String>> getBjscDataByMap(Map param);
    List<Map<String, Object>> getBjxlJgTzXxExportData(Map map);
    List<Map<String, String>> getCqBjl();
    List<Map<String, String>> getDjlxBjlByMap(Map<String, Object> tjx);
    List<Map<String, String>> getDyaBjlByMap(Map<String, Object> tjx);
    List<Map<String, Object>> getGeocoord(Map map);
    /**
     * Returns one String, so several rows make MyBatis throw TooManyResultsException.
     */
    String getMaxZslByEjxzq();
    /**
     * Returns one String, so a name matching several rows makes MyBatis throw;
     * getAreaCodeByAreaName and getDjqdmByDjqmc return lists instead.
     */
    String getQhdmByQhmc(@Param("qhmc") String qhmc);
    List<Map<String, Object>> getRcbjlData(Map param);
    List<Map<String, String>> getSqlxXnjgDataByMap(Map map);
    List<Map<String, String>> getZsZmBjl(Map map);
    BigDecimal getZslByBdclx(Map map);
    List<Map<String, String>> getZszmBjlByMap(Map<String, String> map);
    List<Map<String, Object>> getZszmJgTzXxExportData(Map map);
    List<Map<String, String>> getZszmSyqk(Map<String, String> map);
    /**
     * fdm is typed Object, so it reaches the statement as whatever type the caller passes.
     */
    String selectFdmMC(@Param("fdm") Object fdm);
    List<Map<String, String>> syZszmBjlByMap(Map<String, String> map);
    List<Map<String, String>> getAreaCodeByAreaName(@Param("areaName") String areaName);
    /**
     * Declared with HashMap, so callers must pass a HashMap, not another Map implementation; the
     * same holds for getDjzqBjlByMap and getQxBjlByMap.
     */
    List<Map<String, String>> getDjqBjlByMap(HashMap map);
    List<Map<String, String>> getDjqdmByDjqmc(@Param("djqmc") String djqmc);
    List<Map<String, String>> getDjzqBjlByMap(HashMap map);
    List<Map<String, Object>> getEchartsInfoData(@Param("param1") Object param1, @Param("qhdm") String qhdm);
    List<Map<String, String>> getQxBjlByMap(HashMap map);
}
