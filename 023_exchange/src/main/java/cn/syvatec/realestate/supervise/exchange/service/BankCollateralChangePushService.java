package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhyptsqk;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The params maps are raw types; their keys are fixed only by implementations. The push methods
 * work on a startDate to endDate window or a single date.
 */
public interface BankCollateralChangePushService {

    /**
     * 获取银行抵押权变更信息列表
     * @param params
     * @return
     */
    List<BankCollateralChangeInfo> getBankCollateralChangeInfoList(Map params);

    /**
     * 获取推送时间
     * @return
     */
    Date getMaxDate();

    /**
     * 银行抵押权变更信息推送
     * @param startDate
     * @param endDate
     */
    void pushBankCollateralChangeInfo(Date startDate,Date endDate);

    /**
     * 获取银行推送状态数据
     * @param params
     * @return
     */
    List<BankCollateralChangeInfo> getGxYhyptsqkList(Map params);

    /**
     * 历史银行抵押信息补推
     * @param date
     */
    void supplementPushBankCollateralChangeInfo(Date date);

    /**
     * 个人端推送银行数据
     * @param userAuthDTO
     * @param gxYhyptsqkList
     * @return
     */
    Map<String, String> BankPushBankCollateralChangeInfo(UserAuthDTO userAuthDTO, List<GxYhyptsqk> gxYhyptsqkList);

    /**
     * 查询生成抵押权变更数据信息
     * @param map
     * @return
     */
    List<String> getScDyaqBdcdjzmhList(Map map);

    /**
     * 获取抵押业务信息
     * @param params
     * @return
     */
    List<BankCollateralChangeInfo> getMortgageBusinessInfoList(Map params);

    /**
     * 获取抵押不动产信息
     * @param params
     * @return
     */
    List<BankCollateralChangeInfo> getMortgageBankCollateralInfoList(Map params);

    /**
     * Takes the same untyped parameter map as the other list queries.
     */
    List<BankCollateralChangeInfo> getCancelBankCollateralInfoList(Map params);
}
