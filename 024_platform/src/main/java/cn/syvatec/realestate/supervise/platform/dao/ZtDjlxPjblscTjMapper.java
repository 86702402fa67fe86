/*
 * Repository interface with one query: a string parameter map goes in, and rows of string-keyed
 * values come out.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZtDjlxPjblscTjMapper {
    /**
     * 根据条件统计条件下的办件业务量
     * @param params
     * @return
     */
    public List<Map<String,String>> queryBjPjblscByQhdm(Map<String, String> params);
}
