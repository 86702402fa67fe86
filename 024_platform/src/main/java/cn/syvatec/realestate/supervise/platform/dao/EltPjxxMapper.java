/*
 * Declares MyBatis mapper methods for evaluation statistics. They list sites, receivers and
 * district codes, read satisfaction figures by date range, by staff member or by region, and read
 * evaluation details for an office. Most lookups bind plain String arguments by @Param name, while
 * the two Myxx reads return Integer-valued maps.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of EltPjxxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface EltPjxxMapper {
    List<String> getAllSlrxx();
    List<Map<String, String>> getAllWdbs();
    Map<String, String> getMydByDate(@Param("ycDate") String ycDate, @Param("nowDate") String nowDate, @Param("qhdmStr") String qhdmStr);
    /**
     * Generic types are erased at run time, so the Integer value type is not enforced, and each
     * value is whatever class the JDBC driver returned for its column.
     */
    Map<String, Integer> getMyxxByBlry(@Param("blry") String blry, @Param("kssj") String kssj, @Param("jssj") String jssj);
    /**
     * qhdm is typed Object, so MyBatis binds it with the type the caller passes, while kssj and
     * jssj stay Strings.
     */
    Map<String, Integer> getMyxxByDate(@Param("qhdm") Object qhdm, @Param("kssj") String kssj, @Param("jssj") String jssj);
    /**
     * Takes the first and last day of a period plus a wdbs code and returns one row of mixed-type
     * values, or null when no row comes back.
     */
    Map<String, Object> getPjslXx(@Param("lastMonthFristDay") String lastMonthFristDay, @Param("lastMonthEndDay") String lastMonthEndDay, @Param("wdbs") String wdbs);
    List<Map<String, String>> getPjxxInfo(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("djjdm") String djjdm, @Param("djjmc") String djjmc);
    /**
     * Returns one String, or null when nothing matches. More than one match makes MyBatis throw.
     */
    String getQxdmByQxmc(@Param("xzqmc") String xzqmc);
    List<Map<String, String>> getQxdmsByFdm(@Param("regionQhdm") String regionQhdm);
    List<Map<String, String>> getQxxxByQhdm(@Param("xzqdm") String xzqdm);
    List<String> getSlrxxByQxdm(@Param("xzqdm") String xzqdm);
    List<Map<String, String>> getWdbsByQhdm(@Param("qhdm") String qhdm);
    Map<String, String> getWdbsByWdmc(@Param("wdmc") String wdmc);
    List<Map<String, String>> getWdmcList(@Param("qhdm") String qhdm);
}
