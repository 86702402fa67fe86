/*
 * Declares queries that take a raw Map of criteria and return lists of String maps, plus two
 * export methods.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import java.util.List;
import java.util.Map;

public interface GxCxjgfkService {
    List<Map<String,String>> getSjFkSl(Map map);

    List<Map<String,String>> getSjHqSl(Map map);

    List<Map<String,String>> getYfkSl(Map map);

    List<Map<String,String>> getNotCxxz(Map map);

    List<Map<String,String>> getNotCxfk(Map map);

    List<Map<String,String>> exportTopData(Map arr);

    /**
     * Unlike the others, this takes kssj and jssj strings directly and returns one Object-valued
     * map.
     */
    Map<String,Object> exportBottomData(String kssj,String jssj);
}
