package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BdcLqIndexController, NmgLqbdcdjController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BzLqIndexMapper {
    List<Map> countCbjyqCd();
    List<Map> countCbjyqGd();
    List<Map> countCbjyqJrl();
    List<Map<String, Object>> countLqCbjyq();
    List<Map<String, Object>> countLqCbjyqMonth();
    List<Map<String, Object>> countLqCbjyqZsZm();
    List<Map<String, Object>> countLqDjlx();
    List<Map> countLqJrl();
    List<Map<String, Object>> countLqQllx();
    List<Map> countTjBaDyaqByMap(Map param);
    List<Map> countTjBaLqByMap(Map param);
    List<Map> countTjBaNydsyqByMap(Map param);
}
