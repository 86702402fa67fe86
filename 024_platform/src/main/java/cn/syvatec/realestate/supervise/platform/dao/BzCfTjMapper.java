package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of SealUpDataController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BzCfTjMapper {
    List<Map<String, String>> getBzCfTjData(Map<String, String> param);
    List<Map<String, String>> getBzCfTjMj(Map<String, String> param);
}
