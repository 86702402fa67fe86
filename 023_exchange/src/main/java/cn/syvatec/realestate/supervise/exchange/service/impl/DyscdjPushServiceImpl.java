/*
 * Pushes the mortgage collateral records linked to one incoming change event. The event's bdcdyh
 * and bdcdjzmh, plus the table names from the inherited getTableNameList, form the query sent to
 * BankCollateralChangePushService.getMortgageBankCollateralInfoList. Each record returned gets six
 * of the event's fields copied onto it. It is then handed, with the same tssj, to the inherited
 * beginPushBankCollateralChangeInfo.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralChangePushService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName DyscdjPushServiceImpl
 * @Description 推送已经登簿的抵押Push服务Impl
 */
@Service
public class DyscdjPushServiceImpl extends AbstractPushService {
    /**
     * Spring-injected query service that supplies the collateral rows to be pushed.
     */
    @Autowired
    private BankCollateralChangePushService bankCollateralChangePushService;

    @Override
    public void pushBankCollateralChangeInfo(BankCollateralChangeInfo bankCollateralChangeInfo,Date tssj) {
        // A null event returns at once, so nothing is queried or pushed.
        if(bankCollateralChangeInfo != null){
            final List<String> tableNameList = getTableNameList();
            Map param = new HashMap();
            param.put("bdcdyh",bankCollateralChangeInfo.getBdcdyh());
            param.put("bdcdjzmh",bankCollateralChangeInfo.getBdcdjzmh());
            param.put("tableNameList",tableNameList);
            // The map is raw, so the keys bdcdyh, bdcdjzmh and tableNameList must match what the
            // query expects.
            final List<BankCollateralChangeInfo> mortgageBankCollateralInfoList = bankCollateralChangePushService.getMortgageBankCollateralInfoList(param);
            if(CollectionUtils.isNotEmpty(mortgageBankCollateralInfoList)){
                // An empty or null result skips the loop. For each record, ywlx, djlx, bdcdyh,
                // djsj, ywh and zl are taken from the event and overwrite the record's own values
                // before the push.
                for (BankCollateralChangeInfo mortgageBankCollateralInfo : mortgageBankCollateralInfoList) {
                    mortgageBankCollateralInfo.setYwlx(bankCollateralChangeInfo.getYwlx());
                    mortgageBankCollateralInfo.setDjlx(bankCollateralChangeInfo.getDjlx());
                    mortgageBankCollateralInfo.setBdcdyh(bankCollateralChangeInfo.getBdcdyh());
                    mortgageBankCollateralInfo.setDjsj(bankCollateralChangeInfo.getDjsj());
                    mortgageBankCollateralInfo.setYwh(bankCollateralChangeInfo.getYwh());
                    mortgageBankCollateralInfo.setZl(bankCollateralChangeInfo.getZl());
                    beginPushBankCollateralChangeInfo(mortgageBankCollateralInfo,tssj);
                }
            }
        }
    }
}
