/*
 * Repository for a parameterless row list, a min and max year row, and an Integer aggregate taken
 * from a raw map.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface TddcMapper {
    List<Map<String,String>> getZdTdlyxzflData();
    Map<String,String> getMinMaxYear();
    Integer getTdlyxzflMjData(Map map);
}
