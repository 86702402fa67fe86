/*
 * Repository with two ByFdm region queries that take raw untyped maps and return rows as
 * string-to-string maps.
 */
package cn.syvatec.realestate.supervise.decision.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <p>Title:ZdObjectMapper </p>
 */
@Repository
public interface ZdObjectMapper {
    List<Map<String,String>> getXtRegionByFdm(Map params);
    List<Map<String,String>> getXtRegionDmByFdm(Map params);
}
