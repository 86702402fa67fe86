/*
 * Exposes only MyBatis reads: every method returns rows and none is void. Nearly all of them take
 * a request map of string filters. Many come in pairs: a list form that returns one map per row,
 * and a single-map form named All, Total or Average for the overall figure. Each returned map is
 * keyed by the column labels the driver reports.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of JgLdzmServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgLdzmMapper {
    /**
     * A single-map result goes through selectOne. No matching row gives null, and more than one
     * row throws TooManyResultsException, so the statement must reduce to at most one row.
     */
    Map<String, Object> countAvgFzl(Map<String, String> req);
    List<Map<String, Object>> countBdcdy(Map<String, String> req);
    Map<String, Object> countBdcdyAll(Map<String, String> req);
    Map<String, Object> countBjl(Map<String, String> req);
    List<Map<String, Object>> countBjlByParam(Map<String, String> req);
    List<Map<String, Object>> countCf(Map<String, String> req);
    Map<String, Object> countCfAll(Map<String, String> req);
    /**
     * Takes no filters, so callers cannot narrow this result by request.
     */
    Map<String, Object> countDevice();
    List<Map<String, Object>> countDjzxBjl(Map<String, String> req);
    Map<String, Object> countDjzxBjlTotal(Map<String, String> req);
    List<Map<String, Object>> countDy(Map<String, String> req);
    Map<String, Object> countDyAll(Map<String, String> req);
    List<Map<String, Object>> countFzl(Map<String, String> req);
    Map<String, Object> countFzlAverage(Map<String, String> req);
    List<Map<String, Object>> countFzlByBdclx(Map<String, String> req);
    List<Map<String, Object>> countFzlByRegion(Map<String, String> req);
    Map<String, Object> countFzlTotal(Map<String, String> req);
    List<Map<String, Object>> countGxxxByJg(Map<String, String> req);
    Map<String, Object> countGxxxTotal(Map<String, String> req);
    /**
     * Unlike most methods here, this one and getSpjrxx take a map with Object values. Callers can
     * therefore pass non-string values such as numbers or lists under the keys the statement
     * reads.
     */
    List<Map<String, Object>> countJrSbxx(Map<String, Object> req);
    List<Map<String, Object>> countJrxx(Map<String, String> req);
    Map<String, Object> countJrxxTotal(Map<String, String> req);
    List<Map<String, Object>> countJxqk(Map<String, String> req);
    Map<String, Object> countJxqkTotal(Map<String, String> req);
    List<Map<String, Object>> countPjxx(Map<String, String> req);
    Map<String, Object> countRegionCenter();
    Map<String, Object> countRuleResultAll(Map<String, String> req);
    List<Map<String, Object>> countRuleResultByRegion(Map<String, String> req);
    List<Map<String, Object>> countRuleResultByRuleType(Map<String, String> req);
    List<Map<String, Object>> getLdzmUrl();
    List<Map<String, Object>> getRegionInfo(Map<String, String> req);
    List<Map<String, Object>> getRuleResultByParam(Map<String, String> req);
    List<Map<String, Object>> getSpjrxx(Map<String, Object> req);
}
