/*
 * Declares fetch and save operations built around sqbh, jgbs and tokens, with fastjson JSONArray
 * inputs for saving; fetchFkjg and saveQlxx are each overloaded.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.model.Bdccxqq;

import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Map;

/**
 * des: 实时查询
 */
public interface RealTimeService {
    List<Map<String,Object>> fetchQxUrl(String public_code);

    List<Map<String, String>> fetchBmc(String ywlbbs);

    void saveQlxx(JSONArray array, String publicCode, String sqbh, String cxlx, String gzzbh, String guid);

    Map<String,List<Map<String, Object>>> fetchFkjg(String sqbh, String userToken, String jgbs);

    void saveSqdh(String url, String jgbs, String token, Bdccxqq bdccxqq);

    /**
     * This overload takes four Strings and the other takes three, so the argument count alone
     * picks the variant.
     */
    Map<String,List<Map<String, Object>>> fetchFkjg(String url,String jgbs, String token,String rq);

    void saveQlxx(JSONArray array, List<Map<String, String>> bmcList, String token, String url);

    /**
     * Takes code and dm lists plus a table name and returns a single String.
     */
    String getJsonCode(List<String> codeList, List<Map<String, String>> dmList, String table);
}
