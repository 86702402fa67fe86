/*
 * Spring service subclass of AbstractPushService whose push override ignores its event and tssj,
 * querying and pushing nothing for any input.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;

import java.util.Date;

import org.springframework.stereotype.Service;

/**
 * @ClassName DyzydjPushServiceImpl
 */
@Service
public class DyzydjPushServiceImpl extends AbstractPushService {

    @Override
    public void pushBankCollateralChangeInfo(BankCollateralChangeInfo bankCollateralChangeInfo,Date tssj) {

    }
}
