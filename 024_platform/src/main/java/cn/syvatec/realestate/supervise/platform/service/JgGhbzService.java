package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * The count methods return one map each. getData takes the query map together with an existing
 * data list and returns a list.
 */
public interface JgGhbzService {

    /**
     * 查询内网归户等待证时间统计总数
     * @param paramMap
     * @return
     */
    Map<String, Object> countGhbzData(Map<String, Object> paramMap);

    /**
     * 查询内网归户等待证时间统计总数
     * @param paramMap
     * @return
     */
    Map<String, Object> countGhbzDataNm(Map<String, Object> paramMap);

    /**
     * 查询内网归户等待证时间统计
     * @param paramMap
     * @return
     */
    List<Map<String, Object>> getGhbzData(Map<String, Object> paramMap);

    /**
     * 查询不动产、住建归户等待证时间统计
     * @param paramMap
     * @param data
     * @return
     */
    List<Map<String, Object>> getData(Map<String, Object> paramMap, List<Map<String, Object>> data);
}
