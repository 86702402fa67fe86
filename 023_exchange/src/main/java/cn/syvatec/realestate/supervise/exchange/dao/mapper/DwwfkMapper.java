/*
 * Declares a single query that takes a String-keyed parameter map and returns generic
 * column-to-value rows.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import java.util.List;
import java.util.Map;

public interface DwwfkMapper {

    List<Map<String, Object>> getWfkdwList(Map<String, Object> params);
}
