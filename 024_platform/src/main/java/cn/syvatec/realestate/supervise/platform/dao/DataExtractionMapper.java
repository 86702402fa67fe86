/*
 * Declares MyBatis mapper methods for a data check workflow. They page through extraction data,
 * check results and logs, and read single records by id. They also insert and update check info
 * and log rows. Every method except getCqpcSequence and getDjlx takes a map whose keys the XML
 * statements read by name, and getCqpcSequence returns one String per call.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of JgDataExtractionServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface DataExtractionMapper {
    Map<String, String> countDataExtraction(Map<String, String> map);
    void editCheckInfoById(Map<String, Object> map);
    /**
     * The paging values travel inside the map, so whatever page keys the caller sets must match
     * the names the XML statement reads.
     */
    List<Map<String, Object>> getChechResultByPage(Map<String, Object> map);
    Map<String, Object> getCheckInfoById(Map<String, Object> map);
    Map<String, Object> getCheckResultById(Map<String, Object> map);
    String getCqpcSequence();
    List<Map<String, String>> getDjlx();
    List<Map<String, Object>> getExtractionDataByPage(Map<String, String> map);
    Map<String, Object> getJcjgByYwh(Map<String, String> paraMap);
    List<Map<String, Object>> getSjzjLogByPage(Map<String, String> map);
    /**
     * insertZjLog and updateZjlog both take an Object-valued map, so the same map can be inserted
     * and later passed again for the update.
     */
    void insertZjLog(Map<String, Object> map);
    void saveCheckInfo(Map<String, Object> map);
    void updateZjlog(Map<String, Object> map);
}
