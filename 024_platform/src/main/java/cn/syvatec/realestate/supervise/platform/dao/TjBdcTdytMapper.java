package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of TjBdcTdytServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcTdytMapper {
    List<Map<String, Object>> getTdytByMapForCtd(Map<String, String> map);
    List<Map<String, Object>> getTdytByMapForCtddy(Map<String, String> map);
    List<Map<String, Object>> getTdytByMapForFwdy(Map<String, String> map);
}
