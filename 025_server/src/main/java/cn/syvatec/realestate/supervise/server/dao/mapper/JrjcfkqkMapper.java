/*
 * Runs four per-city MyBatis list queries sharing one map parameter type, each row returned as a
 * column-to-value map.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface JrjcfkqkMapper {

    List<Map<String, Object>> listCityData_jrzsl(Map<String, Object> map);

    List<Map<String, Object>> listCityData_wscbw(Map<String, Object> map);

    List<Map<String, Object>> listCityData_wscdbrz(Map<String, Object> map);

    List<Map<String, Object>> listCityData_dlcs(Map<String, Object> map);
}
