/*
 * Declares one query that returns Object-valued rows for a String parameter map.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * 土地使用权统计
 */
public interface TjBdcTdytService {
    List<Map<String, Object>> getTdytByMap(Map<String, String> map);
}
