/*
 * Declares the service operations behind a monitoring module: queries that return rows as
 * string-keyed maps, create, update and delete groups for several record kinds, and handling of
 * check results with their attachments. Most operations take their filters in a map, so the keys a
 * caller supplies must match the keys the implementation reads, and this interface fixes no keys.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.JgResult;
import cn.syvatec.realestate.supervise.entity.JgResultAttachment;
import cn.syvatec.realestate.supervise.entity.TjXtjk;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 本地监控管理类
 */
public interface MonitorService {
    /**
     * 征收监管数据查询统计
     *
     * @param paramsMap
     * @return
     */
    List<Map<String,Object>> getZsjgData(Map<String, String> paramsMap);


    /**
     *不动产基础数据监管获取不动产登记业务数据
     * @param paramsMap
     * @return
     */
    Map<String,Object> getDjywData(Map<String, String> paramsMap);


    /**
     * 根据行政区代码查询城市名
     * @param  xzqdm
     * @return List<Map>
     */

    List<Map> getClityName(String xzqdm);


    /**
     * Looks up entries by a single id string and returns untyped maps.
     */
    List<Map> getJcxl(String jcxlId);
    /**
     * 保存系统监控示意图信息
     *
     * @param xtjk
     */

    void   saveXtjk(TjXtjk xtjk);

    /**
     * 删除系统监控示意图信息
     * @param id
     */
    void deleteXtjk(String id);

    /**
     * The read, insert, update and delete operations for this record kind all take Object-valued
     * maps, unlike the String-valued maps most other queries here use.
     */
    List<Map<String, String>> getXydjByMap(Map<String, Object> queryMap);

    int insertXydj(Map<String, Object> recordMap);

    void updateXydj(Map<String, Object> recordMap);

    void deleteXydj(Map<String, Object> queryMap);


    List<Map<String, Object>> getRuleResult(Map<String, Object> paramMap);

    /**
     * Takes the same map type as getRuleResult, and the count comes back as a BigDecimal rather
     * than an int or long.
     */
    BigDecimal countRuleResult(Map<String, Object> queryMap);

    List<Map<String, Object>> getRuleType();

    int editOpinion(Map<String, String> paramMap);

    List<Map<String,String>> getRegion(Map<String, String> queryMap);

    List<Map<String,String>> getNtRegionList(Map<String, String> queryMap);

    List<Map<String,String>> getRegionByName(Map<String, String> paramMap);

    /**
     * This is the only query here that takes a status string, qlzt, beside its parameter map.
     */
    List<Map<String,Object>> getDjjgdataByRegion(Map<String, String> paramMap,String qlzt);

    List<Map<String,Object>> getDjjgDataByRuleName(Map<String, Object> paramMap);

    List<Map<String,Object>> getLjzData(Map<String, String> paramMap);

    List<Map<String,String>> getQlzt(Map<String, String> paramMap);

    List<Map<String, Object>> getTableName(Map<String, String> paramMap);

    /**
     * Its input has the same element type as the result of getTableName, so that output can be
     * passed straight in.
     */
    List<Map<String, Object>> getZdData(List<Map<String, Object>> resultList);

    /**
     * 添加字段
     * @param map
     */
    void addZd(Map<String, String> map);

    /**
     * 根据模块编码提取字段
     * @param map
     * @return
     */
    Map<String, Object> getZdbyCode(Map<String, String> map);

    /**
     * 更新字段
     * @param map
     */
    void updateZd(Map<String, String> map);

    /**
     * 删除字段
     * @param map
     */
    void deleteZd(Map<String, String> map);

    Map<String,String> getXzq(Map<String, String> paramMap);

    void editCheckResult(Map<String, String> paramMap);

    JgResult getCheckResultById(Map<String, String> paramMap);

    List<JgResultAttachment> getAttachment(Map<String, String> paramMap);

    void saveAttachment(JgResultAttachment result);

    void deleteAttachment(Map<String, String> paramMap);

    void editFileName(Map<String, String> paramMap);

    void batchForward(Map<String, Object> paramMap);

    void batchException(Map<String, Object> paramMap);

    /**
     * Returns a boolean for the same map type that batchException takes, while batchException
     * itself returns nothing.
     */
    boolean batchExceptionStatus(Map<String, Object> paramMap);

    /**
     * The percent value is passed as a String, not as a number.
     */
    List<Map<String,String>> getRuleList(String percent);

    List<Map<String, String>> getRzczr();

    List<Map<String, String>> getRzczlb();


}
