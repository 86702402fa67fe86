/*
 * Declares MyBatis statistics for Cbjyq, Lq and Lz data. Every method taking a tjx map has a
 * Sjpt-prefixed twin with the same signature, and Data methods take a Map<String, Object>. Two
 * no-argument lookups return type lists.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgLqTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgLqTjMapper {
    /**
     * Each row contributes one String; no rows give an empty list.
     */
    List<String> getBaLqQllx();
    /**
     * Takes Map<String, Object>, unlike the Tj methods' String-only tjx, so non-string filter
     * values can be passed.
     */
    List<Map<String, Object>> getBdcdyDataByMapForCbjyq(Map<String, Object> param);
    List<Map<String, Object>> getBdcdyDataByMapForLq(Map<String, Object> param);
    List<Map<String, Object>> getBdcdyTjByMapForCbjyq(Map<String, String> tjx);
    List<Map<String, Object>> getBdcdyTjByMapForLq(Map<String, String> tjx);
    List<Map<String, Object>> getBdcdyTjByMapForLz(Map<String, String> tjx);
    List<Map<String, Object>> getBdcdyYtByMapForCbjyq(Map<String, String> tjx);
    List<String> getNydsyqYt();
    List<Map<String, Object>> getQlTjForCbjyq(Map<String, String> tjx);
    List<Map<String, Object>> getSjptBdcdyTjByMapForCbjyq(Map<String, String> tjx);
    List<Map<String, Object>> getSjptBdcdyTjByMapForLq(Map<String, String> tjx);
    List<Map<String, Object>> getSjptBdcdyTjByMapForLz(Map<String, String> tjx);
    List<Map<String, Object>> getSjptBdcdyYtByMapForCbjyq(Map<String, String> tjx);
    List<Map<String, Object>> getSjptQlTjForCbjyq(Map<String, String> tjx);
}
