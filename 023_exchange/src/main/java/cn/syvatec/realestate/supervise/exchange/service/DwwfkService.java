/*
 * Returns rows as key-value maps for a list of units, selected by a free-form parameter map.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import java.util.List;
import java.util.Map;

public interface DwwfkService {
    /***
     * 涉税接口： 查询欠费单位列表
     * @param params
     * @return
     */
    List<Map<String, Object>> getWfkdwList(Map<String, Object> params);

}
