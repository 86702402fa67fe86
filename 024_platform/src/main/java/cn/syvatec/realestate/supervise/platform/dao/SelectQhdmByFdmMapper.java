package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of NmgXzCqJgController, QueryGbServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface SelectQhdmByFdmMapper {
    List<String> SelectQhdmByFdm(@Param("regionQhdm") String regionQhdm);
    List<XtRegion> getXtRegionByMap(Map mapRegion);
}
