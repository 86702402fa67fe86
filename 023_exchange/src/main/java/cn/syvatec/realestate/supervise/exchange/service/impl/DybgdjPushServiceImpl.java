/*
 * Push service for mortgage change registration whose push method has an empty body, so calls
 * through it push nothing.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;

import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * 推送抵押变更登记
 *
 */
@Service
public class DybgdjPushServiceImpl extends AbstractPushService {

    @Override
    public void pushBankCollateralChangeInfo(BankCollateralChangeInfo bankCollateralChangeInfo, Date tssj) {
        //不做推送处理
    }
}
