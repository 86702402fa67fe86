/*
 * MyBatis mapper whose methods are bound by name to SQL statements. Map-typed parameters expose
 * their keys to the statement, and getJkdzByZhdm returns a single value, which is null when no row
 * matches.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.entity.ZdYwlx;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralInfo;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface GxYhdyMapper {

    List<ZdYwlx> ywlxList();

    List<BankCollateralInfo> ZhDataList(Map param);

    List<Map> ypxxListByPage(Map param);

    String getJkdzByZhdm(@Param("zhdm") String zhdm);
}
