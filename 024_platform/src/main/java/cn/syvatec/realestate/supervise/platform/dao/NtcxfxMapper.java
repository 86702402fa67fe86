package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NtcxfxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NtcxfxMapper {
    List<Map<String, String>> getKfsfx(Map map1);
    List getNldfx(Map map);
    List<Map<String, String>> getQyfx();
    List<Map<String, String>> getSjdfx(Map param);
    List getWlryfx(Map map);
}
