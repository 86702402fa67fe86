package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgQsDbTzController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgTjMdbRzjlMapper {
    List getAllArea(Map<String, String> paramMap);
    String getMaxQxxx(Map<String, String> paramMap);
    List<Map<String, Object>> getQxxx(Map<String, String> qxParamMap);
}
