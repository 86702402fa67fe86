/*
 * Holds per-city and per-county list queries for five record kinds, and an sbzt update for each
 * kind that returns its affected-row count. Also reads the last jssj and saves a record through
 * saveDataCz.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface KxlMapper {
    List<Map<String,Object>> listCityJsydsyq(Map<String, Object> shj);
    List<Map<String,Object>> listCityFwsyq(Map<String, Object> shj);
    List<Map<String,Object>> listCityCf(Map<String, Object> shj);
    List<Map<String,Object>> listCityDy(Map<String, Object> shj);
    List<Map<String,Object>> listCityYg(Map<String, Object> shj);

    List<Map<String,Object>> listCountyJsydsyq(Map<String, Object> shj);
    List<Map<String,Object>> listCountyFwsyq(Map<String, Object> shj);
    List<Map<String,Object>> listCountyCf(Map<String, Object> shj);
    List<Map<String,Object>> listCountyDy(Map<String, Object> shj);
    List<Map<String,Object>> listCountyYg(Map<String, Object> shj);

    /**
     * A result of 0 means no row matched the map's filter.
     */
    int updateJsydsyqSbzt(Map<String, Object> map);
    int updateFwsyqSbzt(Map<String, Object> map);
    int updateCfSbzt(Map<String, Object> map);
    int updateDySbzt(Map<String, Object> map);
    int updateYgSbzt(Map<String, Object> map);

    List<Map<String,Object>> listXzqh(String xzqhdm);

    /**
     * MyBatis returns null here when the query finds no row, so callers must handle a missing
     * value.
     */
    String  getlastJssj();
    int saveDataCz(Map<String, Object> map);
}
