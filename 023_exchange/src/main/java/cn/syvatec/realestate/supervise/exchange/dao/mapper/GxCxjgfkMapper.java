/*
 * Reads query-feedback counts and pending items as rows of String key/value maps filtered by a raw
 * Map, and deletes or updates related records. Paged counterparts exist for the pending queries.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface GxCxjgfkMapper {

    List<Map<String, String>> getSjHqSl(Map params);

    List<Map<String, String>> getYfkSl(Map params);

    List<Map<String, String>> getSjFkSl(Map params);

    List<Map<String, String>> getNotCxxz(Map params);

    List<Map<String, String>> getNotCxfk(Map params);

    /**
     * 删除接口日志信息
     * @param params
     */
    void deleteReceiveLog(Map params);

    /**
     * This is the only method here with a typed Map<String,Object> parameter; it returns void, so
     * callers cannot see how many rows changed.
     */
    void updateCxrwjszt(Map<String, Object> params);


    List<Map<String,String>>getQxdmmcByPage(Map params);

    List<Map<String, String>> getNotCxxzByPage(Map params);

    List<Map<String, String>> getNotCxfkByPage(Map params);

}
