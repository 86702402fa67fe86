/*
 * Reads BankCollateralInfo rows using a Map of criteria, and looks up untyped key/value rows for a
 * single String argument.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralInfo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface BankExtractMapper {
    List<BankCollateralInfo> getBankCollateralInfoList(Map params);

    List<Map> getBdcdyhListByBdcdjzmh(String bdcdjzmh);
}
