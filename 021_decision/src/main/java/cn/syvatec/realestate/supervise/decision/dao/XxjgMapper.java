/*
 * Repository whose parameterless queries return rows as string-to-Object maps, while getRac and
 * getSjkxx return string-valued rows; getJkxxByName and getSjkxx are the only queries that take a
 * parameter map.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <p>Title:XxjgMapper </p>
 */
@Repository
public interface XxjgMapper {
    List<Map<String,Object>> getFwqjkxx();
    List<Map<String,Object>> getWlzdjk();
    List<Map<String,Object>> getZdjkxx();
    List<Map<String,Object>> getSjkjkxx();
    List<Map<String,Object>> getJkjkxx();
    List<Map<String,Object>> getJkxxByName(Map<String,String> params);
    List<Map<String,String>> getRac();
    List<Map<String,String>> getSjkxx(Map<String, String> params);
}
