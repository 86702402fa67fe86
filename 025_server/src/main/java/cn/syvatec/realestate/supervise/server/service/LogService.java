/*
 * Log-related lookups and writes: code and region-name lists, Log insertion, per-jrdm counts,
 * deleting entries and listing operation types.
 */
package cn.syvatec.realestate.supervise.server.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.server.entity.Log;

import java.util.List;
import java.util.Map;

public interface LogService {

    List<Map<String,String>> getYwbmInfos();

    /**
     * 根据xzqhdm查询对应xzqhmc
     * @return
     */
    List<Map<String,String>> queryXzqhInfos();

    /**
     * 记录BaLog
     * @param balog
     */
    void insertBalog(Log balog);

    /**
     * 各省存储与实际kh_log表中区县的数据量
     * @param jrdm
     * @return
     */
    Map<String,String> queryCznrInfos(String jrdm);

    /**
     * This is the only member here that also takes the acting user's UserAuthDTO, passed next to
     * the entry map.
     */
    void delBwInfos(Map<String, String> sbmxb, UserAuthDTO userInfo);

    List<Map<String, String>> queryCzlx();

}
