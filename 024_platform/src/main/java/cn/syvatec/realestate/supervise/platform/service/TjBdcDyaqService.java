/*
 * Declares two queries over a raw map, one giving flat rows and the other nested maps.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * 抵押权信息统计
 */
public interface TjBdcDyaqService {
    List<Map<String,String>> getBdcDyaqDataByMap(Map map);

    List<Map<String,Map>> getBdcDyaqDataByTjlxMap(Map map);
}
