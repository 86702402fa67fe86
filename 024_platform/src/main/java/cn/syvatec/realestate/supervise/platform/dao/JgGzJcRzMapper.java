package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of JgGzJcRzServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgGzJcRzMapper {
    List<Map<String, String>> getRzByGzType(Map map);
}
