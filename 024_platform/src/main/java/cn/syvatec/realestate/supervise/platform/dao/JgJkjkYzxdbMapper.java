package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of JgJkjkYzxdbServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgJkjkYzxdbMapper {
    List<Map<String, String>> getInterfaceMonitorDataByPage(Map<String, String> searchData);
    List<Map<String, String>> getcheckResultByPage(Map<String, String> searchData);
}
