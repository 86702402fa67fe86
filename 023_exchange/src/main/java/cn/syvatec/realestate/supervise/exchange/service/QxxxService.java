/*
 * Declares CRUD over GxQx keyed by a String id, a jrzt change via a Map, a qhdm match count, and
 * three queries returning lists of String maps.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxQx;

import java.util.List;
import java.util.Map;

public interface QxxxService {

    int deleteById(String id);

    int addInfo(GxQx gxQx);

    int updateInfo(GxQx gxQx);

    int changeJrzt(Map params);

    int matchQhdmCount(String qhdm);

    GxQx selectById(String id);

    List<Map<String,String>> getFkLlSl(Map map);

    List<Map<String,String>> getAllXzqhdm();

    List<Map<String,String>> getFilterQxxx(Map map);
}
