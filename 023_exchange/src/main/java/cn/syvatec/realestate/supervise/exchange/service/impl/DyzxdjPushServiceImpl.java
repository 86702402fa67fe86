/*
 * Pushes collateral records for a cancelled mortgage in two phases that share one parameter map
 * and one table-name list. First, the event's ywh looks up bdcdjzmh values through
 * getScDyaqBdcdjzmhList. If the first of these is non-blank, the cancel records for that bdcdjzmh
 * are fetched and pushed. Second, whatever the first phase found, the mortgage records matching
 * the event's own bdcdyh and bdcdjzmh are fetched and pushed. Records in both phases get the
 * event's ywlx, djlx, bdcdyh, djsj, ywh and zl copied on before the inherited
 * beginPushBankCollateralChangeInfo is called with tssj.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralChangePushService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName DyzxdjPushServiceImpl
 * @Description 推送已经注销的抵押Push服务Impl
 */
@Service
public class DyzxdjPushServiceImpl extends AbstractPushService {
    /**
     * Spring-injected query service used by both lookup phases.
     */
    @Autowired
    private BankCollateralChangePushService bankCollateralChangePushService;
    @Override
    public void pushBankCollateralChangeInfo(BankCollateralChangeInfo bankCollateralChangeInfo,Date tssj) {
        // A null event returns without querying anything.
        if(bankCollateralChangeInfo != null){
            Map param = new HashMap();
            param.put("ywh",bankCollateralChangeInfo.getYwh());
            List<String> scDyaqBdcdjzmhList = bankCollateralChangePushService.getScDyaqBdcdjzmhList(param);
            // The empty default makes the blank check below skip the cancel phase. For example, if
            // the ywh lookup returns an empty list, only the mortgage phase runs.
            String scDyaqBdcdjzmh = "";
            if(CollectionUtils.isNotEmpty(scDyaqBdcdjzmhList)){
                // Only the first bdcdjzmh is used; any further entries in the list are ignored.
                scDyaqBdcdjzmh =  scDyaqBdcdjzmhList.get(0);
            }
            // Fetched once and reused in both queries below.
            final List<String> tableNameList = getTableNameList();
            if(StringUtils.isNotBlank(scDyaqBdcdjzmh)){
                // Clearing removes the ywh key, so the cancel query sees only bdcdjzmh and
                // tableNameList.
                param.clear();
                param.put("bdcdjzmh",scDyaqBdcdjzmh );
                param.put("tableNameList",tableNameList);
                // Every record returned is pushed with the event's six fields in place of its own.
                final List<BankCollateralChangeInfo> cancelBankCollateralInfoList = bankCollateralChangePushService.getCancelBankCollateralInfoList(param);
                if(CollectionUtils.isNotEmpty(cancelBankCollateralInfoList)){
                    for (BankCollateralChangeInfo cancelBankCollateralInfo : cancelBankCollateralInfoList) {
                        cancelBankCollateralInfo.setYwlx(bankCollateralChangeInfo.getYwlx());
                        cancelBankCollateralInfo.setDjlx(bankCollateralChangeInfo.getDjlx());
                        cancelBankCollateralInfo.setBdcdyh(bankCollateralChangeInfo.getBdcdyh());
                        cancelBankCollateralInfo.setDjsj(bankCollateralChangeInfo.getDjsj());
                        cancelBankCollateralInfo.setYwh(bankCollateralChangeInfo.getYwh());
                        cancelBankCollateralInfo.setZl(bankCollateralChangeInfo.getZl());
                        beginPushBankCollateralChangeInfo(cancelBankCollateralInfo,tssj);
                    }
                }
            }
            // Clearing again drops the cancel phase's bdcdjzmh before the event's own value is put
            // back, so the two phases never share keys.
            param.clear();
            param.put("bdcdyh",bankCollateralChangeInfo.getBdcdyh());
            param.put("bdcdjzmh",bankCollateralChangeInfo.getBdcdjzmh());
            param.put("tableNameList",tableNameList);
            // This phase runs even when the cancel phase found nothing, so a cancellation can push
            // records from both queries.
            final List<BankCollateralChangeInfo> mortgageBankCollateralInfoList = bankCollateralChangePushService.getMortgageBankCollateralInfoList(param);
            if(CollectionUtils.isNotEmpty(mortgageBankCollateralInfoList)){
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
