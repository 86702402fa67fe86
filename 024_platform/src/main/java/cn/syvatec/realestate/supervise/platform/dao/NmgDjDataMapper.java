package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgDjDataServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgDjDataMapper {
    List<Map<String, Object>> getNewZdFwDataByMap(Map<String, Object> map);
    List<XtRegion> getRegionListByMap(Map<String, String> searchMap);
}
