package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of TjBdcDyaqServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcDyaqMapper {
    List<Map<String, String>> getBdcDyaqDataByXzqDybdclx(Map map);
    List<Map<String, String>> getBdcdyMj(Map map);
    List<Map<String, String>> getBdcdyMjByBdclx(Map map);
}
