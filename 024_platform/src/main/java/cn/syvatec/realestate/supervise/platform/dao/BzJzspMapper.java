package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BzJzspServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BzJzspMapper {
    List<Map<String, String>> getBzJzsp(@Param("sjwd") String sjwd, @Param("qhdm") String qhdm);
}
