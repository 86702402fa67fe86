/*
 * Region lookups for video access: getRegion returns string values for a parameter map, and
 * getRegionInfo returns rows for regionCodeReal.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * 视频接入
 */
public interface JgNtVideoRegisService {
    /**
     * 获取区域信息
     * @param paramMap
     * @return
     */
    Map<String, String> getRegion(Map<String, String> paramMap);

    List<Map<String, Object>> getRegionInfo(String regionCodeReal);
}
