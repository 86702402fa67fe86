/*
 * Spring push service whose pushBankCollateralChangeInfo passes the collateral change info and
 * push time unchanged to beginPushBankCollateralChangeInfo inherited from AbstractPushService.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultPushServiceImpl extends AbstractPushService {

    @Autowired
    EntityMapper entityMapper;

    @Override
    public void pushBankCollateralChangeInfo(BankCollateralChangeInfo bankCollateralChangeInfo, Date tssj) {
        beginPushBankCollateralChangeInfo(bankCollateralChangeInfo,tssj);
    }
}
