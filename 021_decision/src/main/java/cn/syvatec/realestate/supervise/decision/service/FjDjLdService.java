/*
 * Service mirroring FjDjLdMapper's two queries, with the same Object-valued parameter and row map
 * types.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:FjDjLdService </p>
 */
public interface FjDjLdService {
    public List<Map<String,Object>> getFjData( Map<String,Object> params);
    List<Map<String,Object>> getDjData(Map<String,Object> params);
}
