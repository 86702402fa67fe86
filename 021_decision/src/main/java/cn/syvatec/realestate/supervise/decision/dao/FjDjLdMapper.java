/*
 * Declares two queries that each take an Object-valued parameter map and return rows as
 * string-to-Object maps.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:FjDjLdMapper </p>
 */
public interface FjDjLdMapper {
     List<Map<String,Object>> getFjData(Map<String,Object> map);
     List<Map<String,Object>> getDjData(Map<String,Object> map);
}
