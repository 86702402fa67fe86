/*
 * A single MyBatis query that takes a raw Map filter and returns its rows as string-valued maps.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface TjLzqkMapper {
    /**
     * 查询领证情况
     * @param params
     * @return
     */
    List<Map<String,String>> getLzqkByMap(Map params);
}
