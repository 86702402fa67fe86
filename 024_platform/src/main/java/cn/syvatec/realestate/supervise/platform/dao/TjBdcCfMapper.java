package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of TjBdcCfServiceImpl, TjBdcbjlServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcCfMapper {
    List<Map> getCfDjb(Map map);
    List<Map<String, Object>> getCfData(Map param);
}
