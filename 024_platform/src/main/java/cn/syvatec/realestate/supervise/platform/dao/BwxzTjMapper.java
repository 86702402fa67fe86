/*
 * Declares MyBatis mapper methods that return single-row statistics maps for a kssj to jssj range:
 * one overall, one read from two tables the caller names, and one also narrowed to a qhdm. A
 * fourth method looks up a name by region code. Each Map result holds one row, so no row gives
 * null and more than one row makes MyBatis throw.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BwxzTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BwxzTjMapper {
    Map<String, String> getBwxzTjDataAll(@Param("kssj") String kssj, @Param("jssj") String jssj);
    /**
     * Unlike getBwxzTjDataAll, this method also takes wxzbwxxTable and yxzbwxxTable, so the caller
     * supplies both table names along with the range.
     */
    Map<String, String> getBwxzTjDataByDate(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("wxzbwxxTable") String wxzbwxxTable, @Param("yxzbwxxTable") String yxzbwxxTable);
    Map<String, String> getBwxzTjDataByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("wxzbwxxTable") String wxzbwxxTable, @Param("yxzbwxxTable") String yxzbwxxTable);
    String getQhmcByQhdm(@Param("regionQhdm") String regionQhdm);
}
