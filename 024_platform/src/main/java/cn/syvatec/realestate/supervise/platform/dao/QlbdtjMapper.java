package cn.syvatec.realestate.supervise.platform.dao;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of QlbdtjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface QlbdtjMapper {
    List<Map<String, String>> getChildrenXzq(@Param("xzqdm") String xzqdm);
    List<Map<String, String>> getChildrenXzqByShi(@Param("xzqdm") String xzqdm);
    String getQhjb(@Param("xzqdm") String xzqdm);
    List<Map<String, String>> getQxData(@Param("qhdm") Object qhdm);
    LinkedList<Map<String, String>> getSjData(@Param("qhdm") String qhdm);
}
