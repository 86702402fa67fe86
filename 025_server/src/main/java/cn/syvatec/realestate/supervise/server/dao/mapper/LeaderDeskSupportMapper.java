/*
 * Runs two single-row MyBatis queries keyed by xzqhdm and endDate; if a query returns more than
 * one row, MyBatis throws rather than picking one.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 领导桌面接口
 */
@Repository
public interface LeaderDeskSupportMapper {

    Map<String, Object> getSbCount(@Param("xzqhdm") String xzqhdm, @Param("endDate") String endDate);

    Map<String, Object> getJrCount(@Param("xzqhdm") String xzqhdm, @Param("endDate") String endDate);
}
