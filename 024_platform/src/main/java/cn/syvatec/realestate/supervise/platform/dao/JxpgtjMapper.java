package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of JxpgtjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JxpgtjMapper {
    List<Map<String, String>> queryJxpgtjData(Map<String, String> param);
}
