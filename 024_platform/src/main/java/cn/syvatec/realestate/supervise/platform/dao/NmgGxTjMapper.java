package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgGxSjIndexController, NmgGxTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgGxTjMapper {
    List<Map> getGxSjLx();
    List<Map> getGxSjTop(Map checkMap);
    List<Map> getGxSjXq(Map checkMap);
    List<Map> getGxSjZb(Map checkMap);
    List<Map> getGxSjZqs(Map checkMap);
    Map getLqZgxAndZgx();
    void updateCheckBox(Map map);
    List<Map> getAllData();
}
