/*
 * Declares one MyBatis query that returns every ZsZdCzlx row as a String map.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZsZdCzlxMapper {

    /**
     * @description 获取操作类型
     */
    List<Map<String, String>> getAllZsZdCzlx();
}
