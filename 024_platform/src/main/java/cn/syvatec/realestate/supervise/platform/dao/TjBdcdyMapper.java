/*
 * Declares MyBatis statement methods that return entity lists, rows as column-keyed maps, single
 * strings or string lists; the interface keeps no state, needs no call order, and is marked as a
 * Spring repository.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.TjBdcdy;
import cn.syvatec.realestate.supervise.entity.TjSxBdcdy;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of PagingUtil, QueryController, TjBdcdyServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcdyMapper {
    List<TjBdcdy> getAllBdcdy();
    /**
     * Methods that take a single Map read every query value from its keys inside the XML, so the
     * key names must match what each statement references.
     */
    List<TjBdcdy> getAreaBdcdyByPage(Map map);
    List<TjBdcdy> getBdcdyByPage(Map map);
    List<Map<String, Object>> getBdcdyDataByMap(Map param);
    List<Map<String, Object>> getBdcdyForLqByPage(Map<String, Object> paramMap);
    List<Map<String, Object>> getBdcdyTjByMap(Map<String, String> tjx);
    List<Map<String, Object>> getLzTjForLq(Map<String, String> tjx);
    List<Map> getQlxx(Map map);
    List<Map<String, Object>> getSjptBdcdyTjByMap(Map<String, String> tjx);
    List<Map<String, Object>> getSjptLzTjForLq(Map<String, String> tjx);
    List<TjSxBdcdy> getSxBdcdyByPage(Map map);
    List<Map<String, Object>> getZtBdcdyDataByMap(Map param);
    List<Map<String, Object>> getZtBdcdyTjByMap(Map<String, String> tjx);
    String getBdclxByBdcdyh(@Param("bdcdyh") String bdcdyh);
    List<String> getQlztByBdcdyh(Map<String, String> paramMap);
    List<Map<String, String>> getZdtzList();
    List<Map<String, String>> selectZjhQrlmcByBdcdyh(@Param("tableName") String tableName, @Param("bdcdyhLists") List<String> bdcdyhLists);
}
