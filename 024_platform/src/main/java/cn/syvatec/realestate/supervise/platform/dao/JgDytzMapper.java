/*
 * Declares MyBatis statements for three kinds of statistics. Each kind has a count query and a
 * paged list query that take the same filter map, and a saveOrUpdate write that takes the matching
 * entity.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBdcdydjsjhz;
import cn.syvatec.realestate.supervise.entity.TjGyczzzyddyjd;
import cn.syvatec.realestate.supervise.entity.TjZfrzptcbtddyjd;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of JgDytzServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgDytzMapper {
    /**
     * Keys of the un-annotated map are the parameter names the statement reads. A list result
     * comes back empty, not null, when no row matches.
     */
    List<Map<String, Object>> countDyhz(Map<String, Object> map);
    List<Map<String, Object>> countDyyd(Map<String, Object> map);
    List<Map<String, Object>> countZfcbdy(Map<String, Object> map);
    List<TjBdcdydjsjhz> getDyhzDataByPage(Map<String, Object> map);
    List<TjGyczzzyddyjd> getDyydDataByPage(Map<String, Object> map);
    List<TjZfrzptcbtddyjd> getZfcbdyDataByPage(Map<String, Object> map);
    void saveOrUpdateDyhz(TjBdcdydjsjhz tjBdcdydjsjhz);
    void saveOrUpdateDyyd(TjGyczzzyddyjd tjGyczzzyddyjd);
    void saveOrUpdateZfcbdy(TjZfrzptcbtddyjd tjZfrzptcbtddyjd);
}
