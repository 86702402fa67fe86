package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of DjlxBjlTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface DjlxBjlTjMapper {
    List<Map<String, String>> queryDjlxXsBjlByQhdm(Map<String, String> param);
    List<Map<String, String>> queryDjlxXxBjlByQhdm(Map<String, String> param);
    List<Map<String, String>> queryDjlxZBjlByQhdm(Map<String, String> param);
    List<Map<String, String>> queryDjywlblzlByQhdm(Map<String, String> param);
}
