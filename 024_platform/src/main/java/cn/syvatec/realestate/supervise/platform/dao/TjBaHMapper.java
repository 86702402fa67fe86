package cn.syvatec.realestate.supervise.platform.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of BaDjbController, QueryController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBaHMapper {
    List<Map> getBdcdyZdZhList(HashMap paraMap);
    List<String> getBdcdySBy24(HashMap paraMap);
    Map<String, Object> getHsSlAndMj(Map<String, Object> paramMap);
    List<Map<String, Object>> getHsxxByZddms(Map<String, Object> paramMap);
}
