/*
 * Declares ten MyBatis trend and ratio queries, each taking one Map<String, Object> search map and
 * returning raw row maps. A caller can therefore build a single search map and pass it to any of
 * them.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgJdtjController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgJdtjMapper {
    /**
     * Each row is a raw Map keyed by the column labels its statement selects; no rows give an
     * empty list.
     */
    List<Map> getcrtdsyqjssjqsByMap(Map<String, Object> searchMap);
    List<Map> getdybdclxqsblByMap(Map<String, Object> searchMap);
    List<Map> getdybdclxqsblfzdxByMap(Map<String, Object> searchMap);
    List<Map> getdyqxqsByMap(Map<String, Object> searchMap);
    List<Map> getfdcjyjgqsByMap(Map<String, Object> searchMap);
    List<Map> getfwxzqsblByMap(Map<String, Object> searchMap);
    List<Map> getghytqsByMap(Map<String, Object> searchMap);
    List<Map> getgyjsydsyqmjByMap(Map<String, Object> searchMap);
    List<Map> getjzmjqsByMap(Map<String, Object> searchMap);
    List<Map> getzwlxqxqsByMap(Map<String, Object> searchMap);
}
