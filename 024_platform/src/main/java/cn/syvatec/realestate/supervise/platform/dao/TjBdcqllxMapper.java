package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BaDjbController, TjBdcqllxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcqllxMapper {
    List<Map<String, Object>> getBdcqllxByPage(Map map);
    List<Map<String, Object>> getQlr(Map<String, Object> params);
    List<Map<String, String>> getQlxByYwh(Map<String, String> paramMap);
    List<String> getYwrxxByBdcdy(Map<String, String> paramMap);
}
