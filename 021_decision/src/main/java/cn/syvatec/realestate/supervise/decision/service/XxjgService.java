/*
 * Service mirroring XxjgMapper's queries with matching return types, except that getSjkxx takes a
 * bare String id where the mapper takes a parameter map.
 */
package cn.syvatec.realestate.supervise.decision.service;

import java.util.List;
import java.util.Map;

/**
 * <p>Title:XxjgService </p>
 */
public interface XxjgService {
    List<Map<String,Object>> getFwqjkxx();
    List<Map<String,Object>> getWlzdjk();
    List<Map<String,Object>> getZdjkxx();
    List<Map<String,Object>> getSjkjkxx();
    List<Map<String,Object>> getJkjkxx();
    List<Map<String,Object>> getJkxxByName(Map<String,String> params);
    List<Map<String,String>> getRac();
    List<Map<String,String>> getSjkxx(String id);
}
