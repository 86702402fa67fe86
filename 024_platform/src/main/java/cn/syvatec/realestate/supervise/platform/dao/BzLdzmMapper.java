package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BzLdzmController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BzLdzmMapper {
    List<Map<String, Object>> countJrSbxx(Map<String, String> sjMap);
    List<Map<String, Object>> countJrxx(Map<String, String> sjMap);
}
