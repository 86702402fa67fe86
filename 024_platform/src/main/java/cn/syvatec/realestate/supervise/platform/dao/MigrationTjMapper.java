package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of MigrationServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface MigrationTjMapper {
    List<String> getXjByFdm(Map<String, String> parammap);
    List<Map<String, String>> queryAllData();
    String queryQhmc(Map<String, String> paramMap);
    List<Map<String, String>> tjFdcq(Map<String, String> paramMap);
}
