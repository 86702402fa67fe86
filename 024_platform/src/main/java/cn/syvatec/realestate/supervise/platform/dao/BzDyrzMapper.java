package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BzDyrzServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BzDyrzMapper {
    List<Map<String, String>> getBzDyrzZydyr(@Param("sjwd") String sjwd, @Param("regionQhdm") String regionQhdm, @Param("qhjb") String qhjb);
    XtRegion getRegionByQhdm(@Param("regionQhdm") String regionQhdm);
}
