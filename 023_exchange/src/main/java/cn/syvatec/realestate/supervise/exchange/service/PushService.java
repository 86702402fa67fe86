/*
 * Declares a single push operation that sends a BankCollateralChangeInfo together with a Date.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;

import java.util.Date;

public interface PushService {

    void pushBankCollateralChangeInfo(BankCollateralChangeInfo result, Date rq);
}
