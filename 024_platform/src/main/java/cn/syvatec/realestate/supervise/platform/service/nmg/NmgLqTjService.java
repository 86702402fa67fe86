/*
 * Statistics contract in two groups: methods ending in ForLq or ByLz, and methods ending in
 * ForCbjyq or ByCbjyq. Parameters are String-to-Object or String-to-String maps, and every result
 * is a list of maps.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古林权、承包经营权统计
 */
public interface NmgLqTjService {
    List<Map<String, Object>> getBdcdyRwzlTjByMapForLq(Map<String, Object> param);
    List<Map<String, String>> getBdcdyDataForLq(Map<String, String> tjx);
    List<Map<String, String>> getBdcdyDataByLz(Map<String, String> tjx);
    List<Map<String, Object>> getBdcdyRwzlTjByMapForCbjyq(Map<String, Object> param);
    List<Map<String, String>> getBdcdyDataForCbjyq(Map<String, String> tjx);
    List<Map<String, Object>> getQlTjForCbjyq(Map<String, String> tjx);
    List<Map<String, Object>> getBdcdyTjByMapForCbjyq(Map<String, String> tjx);
    List<Map<String, String>> getBdcdyDataByCbjyq(Map<String, String> tjx);
}
