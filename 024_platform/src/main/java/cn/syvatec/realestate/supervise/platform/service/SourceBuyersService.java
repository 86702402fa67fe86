/*
 * Declares buyer-source queries: one over a list of year maps and a kssj1 to jssj1 range, and two
 * that return counts as rows of Object lists.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

public interface SourceBuyersService {
    /**
     * 查询各省购房者，根据日期
     * @param yearMap
     * @return list
     */
    List<Map<String,String>> CxzzResult(List<Map<String,String>> yearMap, String kssj1,String jssj1);

    /**
     * 统计该市购房者的来源
     * */
    List<List<Object>> countSourceFromProvince(Map<String,String> map);

    /**
     * 统计该市购房者的来源
     * */
    List<List<Object>> countSourceFromCity(Map<String,String> map);
}
