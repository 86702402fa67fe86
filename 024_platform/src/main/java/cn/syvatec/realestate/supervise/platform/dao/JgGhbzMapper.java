package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of JgGhbzServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgGhbzMapper {
    Map<String, Object> getCountAvg(Map<String, Object> map);
    Map<String, Object> getCountAvgNm(Map<String, Object> map);
    Map<String, Object> getCountGhbzData(Map<String, Object> map);
    Map<String, Object> getCountGhbzDataNm(Map<String, Object> map);
    List<Map<String, Object>> getGhbzDataByPage(Map<String, Object> map);
    List<Map<String, Object>> getQlr(Map<String, Object> map);
    List<Map<String, Object>> getYwr(Map<String, Object> map);
}
