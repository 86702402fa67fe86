/*
 * Spring repository interface whose queries take a parameter map and return either plain string
 * lists or rows as string-to-string maps.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类名:CqjgMapper
 */
@Repository
public interface CqjgMapper {
    /**
     * Unlike every other query here, fetchJdtj_3 takes a map with Object values, so its parameters
     * need not be strings.
     */
    List<Map<String,String>> fetchJdtj_3(Map<String,Object> params);
    List<String> getAvgWdfw(Map<String,String> params);
    List<String> getCityAvgWdfw(Map<String,String> params);
    List<String> getPageDataByWddm(Map<String,String> params);
    List<Map<String,String>> getWdmcByXzq(Map<String,String> params);
    List<String> getPageData(Map<String,String> params);
    List<Map<String,String>> getQhmcByQhdm(Map<String,String> params);
    List<String> getDdrs(Map<String,String> params);
    List<String> getDdrsByWddm(Map<String,String> params);
    List<Map<String,String>> getZlpjByWddm(Map<String,String> params);
}
