/*
 * Declares MyBatis mapper methods that list stage and item names and run numbered statistics
 * statements over a parameter map. Others count records between two dates, and the rest look up
 * sites, regions and staff by code or name. Several methods take bdc_xm_table_name, so the caller
 * names the table the statement works on.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of CqjgServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface CqjgMapper {
    List<Map<String, String>> fetchJdmcList();
    /**
     * fetchJdtj_1 to _3 and fetchajtj_1 and _2 all take an Object-valued map, so one map can carry
     * both String and non-String values.
     */
    List<Map<String, String>> fetchJdtj_1(Map<String, Object> param);
    List<Map<String, String>> fetchJdtj_2(Map<String, Object> param);
    List<Map<String, String>> fetchJdtj_3(Map<String, Object> param);
    List<Map<String, String>> fetchLctjExcel_1(Map<String, Object> param);
    List<Map<String, String>> fetchLctj_1(Map<String, Object> param);
    List<Map<String, String>> fetchXmList();
    List<Map<String, String>> fetchajtj_1(Map<String, Object> param);
    List<Map<String, String>> fetchajtj_2(Map<String, Object> param);
    List<Map<String, String>> getAllWdbs();
    /**
     * getBjlByDate and getCqbjlByDate take the same four arguments and return int, so one set of
     * values yields both counts. Each statement must produce a non-null value or MyBatis throws.
     */
    int getBjlByDate(@Param("ycDate") String ycDate, @Param("nowDate") String nowDate, @Param("qhdmStr") String qhdmStr, @Param("bdc_xm_table_name") String bdc_xm_table_name);
    Map<String, String> getBlryByTacheName(@Param("internalNo") String internalNo);
    int getCqbjlByDate(@Param("ycDate") String ycDate, @Param("nowDate") String nowDate, @Param("qhdmStr") String qhdmStr, @Param("bdc_xm_table_name") String bdc_xm_table_name);
    /**
     * qhdmStr is a single String rather than a list, so any set of region codes reaches the
     * statement as one value.
     */
    List<Map<String, String>> getCqjgInfo(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("djjmc") String djjmc, @Param("djjdm") String djjdm, @Param("bdc_xm_table_name") String bdc_xm_table_name, @Param("qhdmStr") String qhdmStr);
    Map<String, String> getDjjgmcByDjjgdm(@Param("djjgdm") String djjgdm);
    Map<String, String> getRegionByQhdm(Map<String, String> map);
    List<Map<String, String>> getWdbsByQhdm(@Param("qhdm") String qhdm);
    Map<String, String> getWdbsByWdmc(@Param("wdmc") String wdmc);
    List<Map<String, String>> getWdmcList(@Param("qhdm") String qhdm);
}
