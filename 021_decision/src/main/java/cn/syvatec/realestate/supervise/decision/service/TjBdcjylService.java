/*
 * Service with three queries that each take an Object-valued parameter map and return
 * string-valued rows, matching TjBdcjylMapper's parameter types.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:TjBdcjylService </p>
 */
public interface TjBdcjylService {
    List<Map<String,String>> getAllJylByMap(Map<String,Object> params);
    List<Map<String,String>> getYqfxByMap(Map<String,Object> params);
    List<Map<String,String>> getDyForJyByMap(Map<String,Object> params);
}
