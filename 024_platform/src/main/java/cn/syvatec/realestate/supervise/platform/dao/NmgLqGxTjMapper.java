package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgLqGxTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgLqGxTjMapper {
    List<Map> getGxSjLx();
    List<Map> getGxSjTop();
    List<Map> getGxSjXq();
    List<Map> getGxSjZb();
    List<Map> getGxSjZqs();
    Map getLqZgxAndZgx();
}
