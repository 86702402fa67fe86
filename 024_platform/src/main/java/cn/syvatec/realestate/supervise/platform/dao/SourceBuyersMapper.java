/*
 * Declares MyBatis aggregations of buyer source by city and province, and of results by age, sex
 * and province. Every method takes one String map and returns rows as String maps.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of SourceBuyersController, SourceBuyersServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface SourceBuyersMapper {
    /**
     * The String value type is not checked at run time, so numeric columns may arrive as numbers
     * despite the declared generics.
     */
    List<Map<String, String>> countSourceFromCity(Map<String, String> map);
    List<Map<String, String>> countSourceFromProvince(Map<String, String> map);
    List<Map<String, String>> getAllResultBuyHouseByGgAge(Map<String, String> param);
    List<Map<String, String>> getAllResultBuyHouseByProvince(Map<String, String> param);
    List<Map<String, String>> getResultBuyHouseByAge(Map<String, String> param);
    List<Map<String, String>> getResultBuyHouseByProvince(Map<String, String> param);
    List<Map<String, String>> getResultBuyHouseBySex(Map<String, String> param);
}
