/*
 * Lookups mostly keyed by a zddm or zhdm string; four of the list queries each have an
 * Integer-returning Num companion with the same stem.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZdzhxxMapper {
    /**
     * 查询不动产单元信息
     *
     * @param zddm
     * @return 不动产单元信息
     */
    List<Map> getZdxxByZddm(String zddm);

    List<Map> getZdbhqkByZddm(String zddm);

    Integer getZdbhqkNumByZddm(String zddm);
    /**
     * 查询证号信息
     * @param zhdm
     */
    List<Map> getZhxxByZhdm(String zhdm);

    /**
     * Unlike its companion getYhzkNumByZhdm, which takes the bare zhdm, this takes a Map, so extra
     * keys can reach the statement.
     */
    List<Map> getYhzkByZhdm(Map paramMap);

    Integer getYhzkNumByZhdm(String zhdm);

    List<Map> getYhydzbByZhdm(String zhdm);

    Integer getYhydzbNumByZhdm(String zhdm);

    List<Map> getZhbhqkByZhdm(String zhdm);

    Integer getZhbhqkNumByZhdm(String zhdm);

    List<Map<String, Object>> tjZdxxByZddms(Map params);

    String getZdZmj(Map params);

    String getQlxz(Map<String, String> params);
}
