/*
 * Declares MyBatis mapper methods that read data keyed by ljzh: a single map from getZrz, lists
 * from getHs and listC, an int minimum from getMinChByLjzh, and lists filtered by both ljzh and
 * ch. The param1 lookups return a single String, a list of maps or a list of Strings.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of EstateplatServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface EstateplatMapper {
    Map<String, Object> getBaLjz(Map<String, Object> param);
    String getFwjg(@Param("param1") String param1);
    List<Map<String, Object>> getHDjzt(@Param("param1") String param1);
    List<String> getHQlxz(@Param("param1") String param1);
    List<Map<String, Object>> getHs(@Param("ljzh") String ljzh);
    /**
     * Returns a primitive int, so a statement that yields no row or a null value makes MyBatis
     * throw instead of returning 0.
     */
    int getMinChByLjzh(@Param("ljzh") String ljzh);
    Map<String, Object> getZrz(@Param("ljzh") String ljzh);
    List<Map<String, Object>> listC(@Param("ljzh") String ljzh);
    /**
     * listH and nmlistH take the same ljzh and ch arguments and return the same shape, so a caller
     * can switch between them without changing the call.
     */
    List<Map<String, Object>> listH(@Param("ljzh") String ljzh, @Param("ch") String ch);
    List<Map<String, Object>> nmlistH(@Param("ljzh") String ljzh, @Param("ch") String ch);
}
