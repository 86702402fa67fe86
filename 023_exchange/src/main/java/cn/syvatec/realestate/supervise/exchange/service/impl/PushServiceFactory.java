/*
 * Routes a mortgage or seizure change record to the push service registered for its push type.
 * pushBankCollateralChangeInfo fills PushServiceRegister on first use and classifies the record
 * with getTslx. It then passes the record and the push time to the matching AbstractPushService. A
 * type with no registered service is dropped without error.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;
import cn.syvatec.realestate.supervise.exchange.service.PushService;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能描述  带抵押、查封信息推送到银行
 *
 */
@Service
public class PushServiceFactory implements PushService {

    @Autowired
    PushServiceRegister pushServiceRegister;

    /**
     * 功能描述：待抵押、查封信息推送到银行
     *
     * @param bankCollateralChangeInfo 变化异常信息
     * @param tssj                     推送时间点 按照日期格式对象传递过来
     */
    @Override
    public void pushBankCollateralChangeInfo(BankCollateralChangeInfo bankCollateralChangeInfo, Date tssj) {
        // Filling the register under its own monitor keeps two first callers from writing to the
        // HashMap at the same time. Later calls see a non-empty map and skip init.
        synchronized (pushServiceRegister) {
            if (pushServiceRegister.getRegisterServe().size() == 0)
                pushServiceRegister.init();
        }
        String tslx = getTslx(bankCollateralChangeInfo);
        AbstractPushService abstractPushService = pushServiceRegister.getRegisterServe().get(tslx);
        // A null record gives the empty type, which is never registered, so nothing is pushed.
        if (abstractPushService != null)
            abstractPushService.pushBankCollateralChangeInfo(bankCollateralChangeInfo,tssj);
    }

    /**
     * 功能描述：获得推送类型
     * @param bankCollateralChangeInfo 变化信息
     * @return 推送类型，信息为空时返回空字符串
     */
    private String getTslx(BankCollateralChangeInfo bankCollateralChangeInfo) {
        // Only ywlx 9000101 is split further: djlx 100 gives DYSCDJ, and 200 or 400 give DYZXDJ.
        // Every other pair gives QTDJ, for example ywlx 9000102 with djlx 100.
        String tslx = "";
        if (bankCollateralChangeInfo != null) {
            if (StringUtils.equals(bankCollateralChangeInfo.getYwlx(), "9000101")
                    && StringUtils.equals(bankCollateralChangeInfo.getDjlx(), "100")) {
                tslx = "DYSCDJ";
            } else if (StringUtils.equals(bankCollateralChangeInfo.getYwlx(), "9000101")
                    && StringUtils.equals(bankCollateralChangeInfo.getDjlx(), "400")) {
                tslx = "DYZXDJ";
            } else if (StringUtils.equals(bankCollateralChangeInfo.getYwlx(), "9000101")
                    && StringUtils.equals(bankCollateralChangeInfo.getDjlx(), "200")) {
                tslx = "DYZXDJ";
            } else if (StringUtils.equals(bankCollateralChangeInfo.getYwlx(), "9000101")
                    && StringUtils.equals(bankCollateralChangeInfo.getDjlx(), "300")) {
                tslx = "QTDJ";
            } else {
                tslx = "QTDJ";
            }
        }
        return tslx;
    }
}
