/*
 * Declares MyBatis statements for rule check results: paged and filtered reads of results, rule
 * logs, regions, rule lists and dictionary rows, counts by level or in total, and writes that edit
 * results, opinions, file names, attachments and dictionary entries. Most parameters travel as
 * maps whose keys the statements read.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.JgResult;
import cn.syvatec.realestate.supervise.entity.JgResultAttachment;
import cn.syvatec.realestate.supervise.entity.JgRuleLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of ExcelExportServiceImpl, JgLdzmServiceImpl, MonitorServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface MonitorMapper {
    List<JgRuleLog> getJgRuleLogByPage(Map<String, String> map);
    List<Map<String, Object>> getRuleType();
    /**
     * A void write: MyBatis drops the affected-row count, so a caller cannot tell whether any row
     * changed; the same holds for deleteZd and updateZd.
     */
    void addZd(Map<String, String> map);
    /**
     * Takes Map<String, Object>, unlike most writes here, so values need not be strings;
     * batchForward follows the same shape.
     */
    void batchException(Map<String, Object> map);
    void batchForward(Map<String, Object> map);
    List<Map<String, Object>> countNtTotal(Map<String, String> map);
    /**
     * A numeric result arrives as BigDecimal; it is null when the statement yields no value.
     */
    BigDecimal countRuleResult(Map<String, Object> map);
    List<Map<String, Object>> countRuleResultByLevel(Map<String, String> map);
    List<Map<String, Object>> countTotal(Map<String, String> map);
    List<Map<String, Object>> countUnrule(Map<String, String> map);
    void deleteAttachment(Map<String, String> map);
    void deleteZd(Map<String, String> map);
    void editCheckResult(Map<String, String> map);
    void editFileName(Map<String, String> map);
    /**
     * Unlike the other edit methods, returns the affected-row count, so zero signals that no
     * record matched.
     */
    int editOpinion(Map<String, String> map);
    List<JgResultAttachment> getAttachment(Map<String, String> map);
    /**
     * Single JgResult: null when no row matches, and several rows make MyBatis throw.
     */
    JgResult getCheckResultById(Map<String, String> map);
    List<Map<String, Object>> getDjjgDataByRuleName(Map<String, Object> map);
    List<Map<String, Object>> getDjywData(Map<String, String> tjx);
    List<Map> getJcxl(@Param("jcdl") String jcdl);
    List<Map<String, Object>> getLjzData(Map<String, String> map);
    List<Map<String, String>> getNtRegionList(Map<String, String> map);
    List<Map<String, String>> getQlzt(Map<String, String> map);
    List<Map<String, String>> getRegion(Map<String, String> map);
    List<Map<String, String>> getRegionByName(Map<String, String> map);
    List<Map<String, String>> getRuleList(@Param("typeCode") String typeCode);
    List<Map<String, Object>> getRuleResultByPage(Map<String, Object> map);
    List<Map<String, String>> getRzczlb();
    List<Map<String, String>> getRzczr();
    List<Map<String, Object>> getTableName(Map<String, String> map);
    Map<String, String> getXzq(Map<String, String> map);
    Map<String, Object> getZdbyCode(Map<String, String> map);
    List<Map<String, Object>> getZsjgData(Map<String, String> tjx);
    /**
     * Takes the entity itself, so the statement reads JgResultAttachment properties by name.
     */
    void saveAttachment(JgResultAttachment attachment);
    void updateZd(Map<String, String> map);
}
