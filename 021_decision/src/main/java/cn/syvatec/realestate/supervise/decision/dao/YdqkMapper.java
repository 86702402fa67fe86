/*
 * Repository with two parameterless string-row queries and getXtRegion, which takes an untyped raw
 * Map.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类名:YdqkMapper
 */
@Repository
public interface YdqkMapper {
    List<Map<String,String>> getZdDjlxData();
    List<Map<String,String>> getZdYdlxData();
    List<Map<String,String>> getXtRegion(Map params);
}
