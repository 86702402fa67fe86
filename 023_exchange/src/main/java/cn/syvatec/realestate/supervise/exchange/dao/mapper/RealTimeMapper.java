/*
 * MyBatis mapper that returns lists of column-keyed maps for ywlb, bdm and jgbs lookups, reads
 * data by cxsqdh, and saves results from a map.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface RealTimeMapper {

    List<Map<String, Object>> fetchQxUrl(@Param("jsqhdm") String jsqhdm);

    List<Map<String, String>> fetchBmc(@Param("ywlb") String ywlb);

    List<Map<String, String>> fetchBzdmc(@Param("bdm") String bdm);

    /**
     * Each row comes back as a map from column name to value, so callers read the entries by the
     * statement's column labels.
     */
    List<Map<String, String>> fetchJgBmcAndZd(@Param("jgbs") String jgbs, @Param("ywlb") String ywlb);

    /**
     * bmc 与 zddm 是表名与列清单，按原样拼入 SQL
     */
    List<Map<String, Object>> fetchBsj(@Param("bmc") String bmc, @Param("zddm") String zddm, @Param("cxsqdh") String cxsqdh);

    /**
     * Takes every value from the map's keys; missing keys are passed to the statement as null.
     */
    void saveQlxx(Map<String, Object> param);
}
