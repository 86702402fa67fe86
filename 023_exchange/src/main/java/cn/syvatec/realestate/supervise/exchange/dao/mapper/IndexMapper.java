/*
 * MyBatis mapper for the index page's lists and counts, plus a get, insert and update of
 * GxTjGxjkrz rows, each keyed by map entries.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface IndexMapper {

    List<Map<String, Object>> listXzqh();

    List<Map<String, Object>> listJgxx();

    List<Map<String, Object>> listCxjgMonthRc();

    List<Map<String, Object>> listSjfxRegionRc();

    List<Map<String, Object>> listTableCxjgMonthRc();

    List<Map<String, Object>> listTableSjfxRegionRc();

    List<Map<String, Object>> listYwlbAndYwlbmc();

    List<String> getYwlbList();

    /**
     * Integer rather than int, so the result is null when the statement returns no row, and
     * callers must check before unboxing; getYwlbZj behaves the same way.
     */
    Integer getZj();

    Integer getYwlbZj(@Param("ywlbdm") String ywlbdm);

    List<String> getYwlbmcList();

    Map<String, Object> getGxTjGxjkrz(Map<String, Object> param);

    /**
     * Insert and update return MyBatis's affected-row count, so 0 from updateGxTjGxjkrz means no
     * row was changed.
     */
    int insertGxTjGxjkrz(Map<String, Object> param);

    int updateGxTjGxjkrz(Map<String, Object> param);
}
