/*
 * Declares MyBatis mapper methods for the consistency screen. It reads codes under a parent region
 * code, the last statistics date and the region list. It also reads per-region figures as single
 * maps or strings. getAllYzlXxByFdm and getConsistencyResult take the same param1, xzqdm and
 * lastDate, so a String from getLastTjDate can be passed to both.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BwxzTjServiceImpl, ConsistencyScreenServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface ConsistencyScreenMapper {
    List<Map<String, String>> getZdmByFdm(@Param("regionQhdm") String regionQhdm);
    List<Map> getAllYzlXxByFdm(@Param("param1") String param1, @Param("xzqdm") String xzqdm, @Param("lastDate") String lastDate);
    String getConsistencyResult(@Param("param1") String param1, @Param("xzqdm") String xzqdm, @Param("lastDate") String lastDate);
    String getLastTjDate();
    Map getProvinceYzlByQhdm(@Param("xzqdm") String xzqdm);
    List<Map> getXtRegion();
    /**
     * Binds kssj where the other rate lookups bind lastDate, so its XML placeholder names differ
     * from theirs.
     */
    Map getYzlByQhdm(@Param("kssj") String kssj, @Param("xzqdm") String xzqdm);
}
