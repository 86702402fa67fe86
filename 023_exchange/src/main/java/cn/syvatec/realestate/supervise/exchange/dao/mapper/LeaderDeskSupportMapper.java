/*
 * MyBatis mapper that counts applications for an xzqhdm, both in total and grouped by cxjgbs.
 * endDate is a String, so the caller supplies it already formatted.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

/**
 * 领导桌面：查询申请的数量
 */
@Repository
public interface LeaderDeskSupportMapper {

    int getCountCxsq(@Param("xzqhdm") String xzqhdm, @Param("endDate") String endDate);

    List<Map<String, Object>> getCxsqCountGroupByCxjg(@Param("xzqhdm") String xzqhdm, @Param("endDate") String endDate);
}
