/*
 * Contract for extracting bank collateral records, either current data or stock data, for an ah
 * value and a start and end time given as strings. It also stores the records against a GxZdYhzh
 * with a timestamp sjc, returns a Boolean, and may throw.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralInfo;

import java.util.Date;
import java.util.List;

public interface BankCollateralExtractService {
    /**
     * 银行抵押数据获取
     *
     * @return
     */
    List<BankCollateralInfo> getBankCollateralData(String ah, String startTime, String endTime);


    /**
     * 银行存量抵押数据获取
     *
     * @return
     */
    List<BankCollateralInfo> getBankStockDate(String ah, String startTime, String endTime);


    /**
     * 银行抵押数据入库
     *
     * @return
     */
    Boolean storageBankCollateralData(List<BankCollateralInfo> bankCollateralInfos, GxZdYhzh gxZdYhzh, Date sjc) throws Exception;
}
