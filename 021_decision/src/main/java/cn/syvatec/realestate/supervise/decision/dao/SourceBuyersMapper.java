/*
 * Repository whose queries all take a string-to-string parameter map; most return lists of
 * string-valued rows, while getXzq returns a single row and getRegionInfo and getCity return rows
 * with Object values.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类名:SourceBuyersMapper
 */
@Repository
public interface SourceBuyersMapper {
    List<Map<String,String>> countSourceFromProvince(Map<String,String> params);
    List<Map<String,String>> countSourceFromCity(Map<String,String> params);
    List<Map<String,String>> getResultBuyHouseBySex(Map<String,String> params);
    List<Map<String,String>> getResultBuyHouseByProvince(Map<String,String> params);
    List<Map<String,String>> getResultBuyHouseByAge(Map<String,String> params);
    List<Map<String,String>> getAllResultBuyHouseByProvince(Map<String, String> params);
    List<Map<String,String>> getAllResultBuyHouseByGgAge(Map<String,String> params);
    Map<String,String> getXzq(Map<String,String> params);
    /**
     * Rows here hold Object values, so callers cannot assume every column is a String.
     */
    List<Map<String,Object>> getRegionInfo(Map<String,String> params);
    List<Map<String,String>> getAllBuyHouse(Map<String,String> params);
    List<Map<String,Object>> getCity(Map<String,String> params);
    /**
     * The AgeAndSex query has a further AndCity variant below that takes the same map type.
     */
    List<Map<String,String>> getResultBuyHouseByAgeAndSex(Map<String,String> params);
    List<Map<String,String>> getQxmcByCity(Map<String,String> params);
    List<Map<String,String>> getResultBuyHouseByAgeAndSexAndCity(Map<String,String> params);
}
