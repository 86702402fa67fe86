/*
 * Declares one query that takes an Object-valued map and returns string rows.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 *流转情况统计
 */
public interface TjLzqkService {
    List<Map<String,String>> getLzqkByMap(Map<String,Object> paramsMap);
}
