/*
 * Returns raw Object-valued maps for a given ywlbbs and jgbs pair.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import java.util.List;
import java.util.Map;

public interface GxJgcczdRelService {
    List<Map<String, Object>> getJgcczdRelInfos(String ywlbbs, String jgbs);
}
