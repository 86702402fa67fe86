/*
 * Declares MyBatis mapper methods for aggregate statistics. They return lists of rows, single-row
 * maps or single String values. All are driven by one parameter map whose keys the XML statements
 * read directly. The four countTj methods share the dymjParam type, so one map built by the caller
 * can feed each of them.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of ComprehensiveQuery, ComprehensiveQueryController, GetEstateTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface ComprehensiveQueryMapper {
    /**
     * Typed HashMap rather than Map, so callers must pass a HashMap or a subclass of it.
     */
    List<Map<String, String>> countBdczmTj(HashMap<String, String> paramMap);
    List<Map<String, String>> countTdDJQc(HashMap<String, String> paramMap);
    /**
     * A String return reads one column of one row. No row yields null, so a caller that turns the
     * result into a number must handle that case.
     */
    String countTjDyjeqm(Map<String, String> dymjParam);
    String countTjDyjeqnzj(Map<String, String> dymjParam);
    String countTjDymj(Map<String, String> dymjParam);
    String countTjDyywl(Map<String, String> dymjParam);
    List<Map<String, String>> countcertificate(HashMap<String, String> paramMap);
    List<Map<String, String>> countBusiness(HashMap<String, String> paramMap);
    List<Map<String, String>> countMortgage(HashMap<String, String> paramMap);
    Map<String, String> countQndymjtj(HashMap<String, String> paramMap);
    Map<String, String> countQnybdyje(HashMap<String, String> paramMap);
    Map<String, String> countdyywtj(HashMap<String, String> paramMap);
    Map<String, String> getTjData(Map<String, String> paramMap);
}
