/*
 * Declares MyBatis mapper methods that count six figures for a single djh, each returned as a
 * String, and read BznylDo and BznylDjhDo rows from a parameter map.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.report.BznylDjhDo;
import cn.syvatec.realestate.supervise.platform.model.report.BznylDo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BdcBznylController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgBznylMapper {
    /**
     * Counts come back as String rather than int, so a missing value reaches the caller as null
     * instead of making MyBatis throw.
     */
    String countBznylFhsl(@Param("djh") String djh);
    String countBznylFhslBz(@Param("djh") String djh);
    String countBznylScsl(@Param("djh") String djh);
    String countBznylScslBz(@Param("djh") String djh);
    String countBznylYgfhsl(@Param("djh") String djh);
    String countBznylYgfhzsl(@Param("djh") String djh);
    /**
     * The argument is named cityDwmc, but MyBatis reads only its keys, so any map holding the keys
     * the XML statement uses works.
     */
    List<BznylDo> getBznylByPage(Map cityDwmc);
    List<BznylDjhDo> getBznylDjhDoByMap(Map map);
}
