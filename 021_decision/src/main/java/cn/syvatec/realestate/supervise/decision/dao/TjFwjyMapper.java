/*
 * Repository of aggregate queries that each take a string parameter map; the figures come in City,
 * Province and Qx forms, and every query except getjyhot returns a single String value rather than
 * a number.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类名:TjFwjyMapper
 */
@Repository
public interface TjFwjyMapper {
    String getJyzeFromFwjyByCity(Map<String,String> params);
    String getDjslFromFwjyByCity(Map<String,String> params);
    String getZmjFromFwjyByCity(Map<String,String> params);
    List<Map<String,String>> getjyhot(Map<String,String> params);
    String getJyzeFromFwjyByProvince(Map<String,String> params);
    String getDjslFromFwjyByProvince(Map<String,String> params);
    String getZmjFromFwjyByProvince(Map<String,String> params);
    /**
     * The Qx set covers only Jyze and Zmj and has no Djsl query.
     */
    String getJyzeFromFwjyByQx(Map<String,String> params);
    String getZmjFromFwjyByQx(Map<String,String> params);
}
