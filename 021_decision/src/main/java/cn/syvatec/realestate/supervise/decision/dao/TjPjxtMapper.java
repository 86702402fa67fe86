/*
 * Repository with an area-level query and a city-level query, both taking a string parameter map
 * and returning string-valued rows.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 类名:TjPjxtMapper
 */
@Repository
public interface TjPjxtMapper {
    List<Map<String,String>> getAreaPjmyd(Map<String,String> params);
    List<Map<String,String>> getCityPjmyd(Map<String,String> params);
}
