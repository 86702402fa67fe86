/*
 * Reads bank collateral change data. Each list query takes an untyped Map of criteria and returns
 * BankCollateralChangeInfo rows, with two exceptions: one lookup returns plain Strings and one
 * returns a single Date.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface BankCollateralChangePushMapper {

    /**
     * 获取未抵押的银行抵押权相关信息
     *
     * @param params
     * @return
     */
    List<BankCollateralChangeInfo> getNoMortgageBankCollateralChangeInfoList(Map params);


    /**
     * 获取历史数据变更时间
     * @return
     */
    Date getMaxDate();

    List<BankCollateralChangeInfo> getGxYhyptsqkList(Map params);

    /**
     * This is the only lookup here that returns bare Strings rather than BankCollateralChangeInfo
     * rows.
     */
    List<String> getScDyaqBdcdjzmhList(Map params);

    List<BankCollateralChangeInfo> getMortgageBusinessInfoList(Map params);

    List<BankCollateralChangeInfo> getMortgageBankCollateralInfoList(Map params);

    List<BankCollateralChangeInfo> getCancelBankCollateralInfoList(Map params);
}
