package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgXzCqJgServcieImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgXzCqJgMapper {
    List<Map> getNmgXzJgDataByMap(Map map);
    List<Map> getNmgXzJgDataToExcleByMap(Map map);
}
