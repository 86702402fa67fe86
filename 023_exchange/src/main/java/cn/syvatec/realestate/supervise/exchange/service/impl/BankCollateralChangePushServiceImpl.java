/*
 * Finds changed mortgage data for a time window and pushes it to banks, retries failed pushes, and
 * lets a user re-push chosen records. The scheduled path gathers every configured bank stock table
 * and runs two mapper queries over the window. It passes each row to PushServiceFactory, with the
 * window end as push time. The retry and manual paths look up each record's interface address from
 * its bank account code. They then Base64-encode the JSON body, send it through ProducerMsg and
 * save the GxYhyptsqk record after every attempt. Status "0" links the paths: failed sends are
 * marked with it and the retry path selects by it.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.BankCollateralChangePushMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYhdyMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhyptsqk;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;
import cn.syvatec.realestate.supervise.exchange.rocketmq.ProducerMsg;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralChangePushService;
import cn.syvatec.realestate.supervise.exchange.service.GxZdYhzhService;
import cn.syvatec.realestate.supervise.exchange.utils.Base64Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service behind the bank collateral push operations; most query methods delegate straight to
 * BankCollateralChangePushMapper.
 */
@Service
public class BankCollateralChangePushServiceImpl implements BankCollateralChangePushService {
    private Logger logger = LoggerFactory.getLogger(BankCollateralChangePushServiceImpl.class);

    @Autowired
    private BankCollateralChangePushMapper bankCollateralChangePushMapper;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private GxZdYhzhService gxZdYhzhService;
    @Autowired
    private PushServiceFactory pushServiceFactory;
    @Autowired
    private GxYhdyMapper gxYhdyMapper;
    @Autowired
    private ProducerMsg producerMsg;

    /**
     * Logger used by the retry and manual push paths to report send failures.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(BankCollateralChangePushServiceImpl.class);

    /**
     * 获取银行抵押信息 (存量不动产抵押信息)
     * @param map
     * @return
     */
    @Override
    public List<BankCollateralChangeInfo> getBankCollateralChangeInfoList(Map map){
        // Despite the method name, this returns the non-mortgage change query's result for
        // whatever filters the map holds.
        return bankCollateralChangePushMapper.getNoMortgageBankCollateralChangeInfoList(map);
    }
    /**
     * 获取最新记录的时间
     * @return
     */
    @Override
    public Date getMaxDate(){return bankCollateralChangePushMapper.getMaxDate();}
    /**
     * 推送变更信息给银行
     * @param kssj 开始时间
     * @param jssj 结束时间
     */
    @Override
    @SuppressWarnings("all")
    public void pushBankCollateralChangeInfo(Date kssj, Date jssj) {
        //获取银行存量数据表列表
        Map param = new HashMap<>();
        // The map is still empty here, so every configured bank row is returned; the same map is
        // reused below as the change query's filter.
        List<GxZdYhzh> gxZdYhzhList = gxZdYhzhService.getGxZdYhzhList(param);
        // Collects one stock table name per bank so the change query can cover all bank tables in
        // one call.
        List<String> tableNameList = new ArrayList<>();
        for (GxZdYhzh gxZdYhzh : gxZdYhzhList) {
            tableNameList.add(gxZdYhzh.getTablename());
        }

        //获取变动信息（存量不动产抵押信息）
        param.put("kssj", CalendarUtil.sdf_HMS.format(kssj));
        // Both bounds are formatted with the same pattern, so the query compares them as equally
        // formatted strings.
        param.put("jssj", CalendarUtil.sdf_HMS.format(jssj));
        param.put("tableNameList", tableNameList);
        // First pass: non-mortgage change records within [kssj, jssj] across the listed tables.
        List<BankCollateralChangeInfo> bankCollateralChangeInfoList = bankCollateralChangePushMapper.getNoMortgageBankCollateralChangeInfoList(param);

        if (CollectionUtils.isNotEmpty(bankCollateralChangeInfoList)) {
            // Each row is pushed on its own; jssj becomes its push time, so one run stamps every
            // record with the window end.
            for (BankCollateralChangeInfo bankCollateralChangeInfo : bankCollateralChangeInfoList) {
                //推送银行抵押信息
                pushServiceFactory.pushBankCollateralChangeInfo(bankCollateralChangeInfo, jssj);
            }
        }

        //获取需推送银行的抵押信息
        List<BankCollateralChangeInfo> bankCollateralChangeInfoList1 = bankCollateralChangePushMapper.getMortgageBusinessInfoList(param);
        // Second pass uses the same filters; a row returned by both queries is pushed twice.
        if (CollectionUtils.isNotEmpty(bankCollateralChangeInfoList1)) {
            for (BankCollateralChangeInfo bankCollateralChangeInfo : bankCollateralChangeInfoList1) {
                //推送银行抵押信息
                pushServiceFactory.pushBankCollateralChangeInfo(bankCollateralChangeInfo, jssj);
            }
        }
    }

    /**
     * 查询推送记录
     * @param map
     * @return
     */
    @Override
    public List<BankCollateralChangeInfo> getGxYhyptsqkList(Map map) {
        // Returns push records as BankCollateralChangeInfo rows so they can be re-sent without
        // rebuilding the body.
        return bankCollateralChangePushMapper.getGxYhyptsqkList(map);
    }

    /**
     * 补充推送银行抵押信息
     * @param tssj
     */
    @Override
    public void supplementPushBankCollateralChangeInfo(Date tssj){
        Map param = new HashMap<>();
        // "0" is the failed-push status set by the send paths, so only failed pushes are retried.
        param.put("tszt", "0");
        List<BankCollateralChangeInfo> bankCollateralChangeInfoList = getGxYhyptsqkList(param);
        if (CollectionUtils.isNotEmpty(bankCollateralChangeInfoList)) {
            for (BankCollateralChangeInfo bankCollateralChangeInfo : bankCollateralChangeInfoList) {
                // Rows without a tsqkid are skipped, because the stored record is looked up by
                // that id.
                if (StringUtils.isNotBlank(bankCollateralChangeInfo.getTsqkid())) {
                    //根据ID获取银行业务推送情况数据
                    GxYhyptsqk gxYhyptsqk = entityMapper.selectByPrimaryKey(GxYhyptsqk.class, bankCollateralChangeInfo.getTsqkid());
                    // A missing record means nothing is re-sent or saved for that row.
                    if (gxYhyptsqk != null) {
                        try {
                            // Stays empty when the record has no bank account code, and the body
                            // is then sent with an empty address.
                            String tsjkdz = "";
                            //根据银行账号代码获取接口地址
                            if (StringUtils.isNotBlank(gxYhyptsqk.getYhzhdm())) {
                                // The address is resolved again at retry time, so a changed bank
                                // address applies to old failed pushes.
                                tsjkdz = gxYhdyMapper.getJkdzByZhdm(gxYhyptsqk.getYhzhdm());
                            }
                            bankCollateralChangeInfo.setTsjkdz(tsjkdz);

                            //压缩加密报文体
                            String encoderMeg = Base64Utils.base64Encode(JSON.toJSONString(bankCollateralChangeInfo));

                            //发送推送消息
                            producerMsg.sendMsg(gxYhyptsqk, encoderMeg);
                        } catch (IOException e) {
                            // Same message choice as the other send paths: the cause's message
                            // when there is one.
                            String sbyy = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
                            LOGGER.error(sbyy);
                            // A repeat failure keeps the record at "0", so the next retry run
                            // selects it again.
                            gxYhyptsqk.setTszt("0");
                            gxYhyptsqk.setTssbyy(sbyy);
                        }
                        //更新推送记录状态
                        gxYhyptsqk.setTssj(tssj);
                        // Saving runs after both outcomes, so the push time and any failure reason
                        // are stored in either case.
                        entityMapper.saveOrUpdate(gxYhyptsqk, gxYhyptsqk.getTsqkid());
                    }
                }
            }
        }
    }

    /**
     * 银行推送抵押变更信息
     * @param userAuthDTO
     * @param gxYhyptsqkList
     * @return
     */
    @Override
    public Map<String,String> BankPushBankCollateralChangeInfo(UserAuthDTO userAuthDTO, List<GxYhyptsqk> gxYhyptsqkList){
        // Holds a single "msg" entry; with several records it shows only the last record's
        // outcome, and it stays empty when no non-null record is given.
        Map<String,String> resultMap=new HashMap<>();
        String tsr="";
        if (userAuthDTO!=null){
            // The pusher is the logged-in user's name, or an empty string when no user context is
            // passed.
            tsr=userAuthDTO.getXtUser().getUserName();
        }
        // Read once, so every record in one call gets the same push time.
        Date tssj=CalendarUtil.getCurHMSDate();
        if (CollectionUtils.isNotEmpty(gxYhyptsqkList)){
            for (GxYhyptsqk gxYhyptsqk:gxYhyptsqkList){
                if (gxYhyptsqk!=null){
                    String tsjkdz = "";
                    //根据银行账号代码获取接口地址
                    if (StringUtils.isNotBlank(gxYhyptsqk.getYhzhdm())) {
                        tsjkdz = gxYhdyMapper.getJkdzByZhdm(gxYhyptsqk.getYhzhdm());
                    }
                    // A JSON round trip copies the record's like-named properties into the message
                    // model, because GxYhyptsqk and BankCollateralChangeInfo are different types.
                    BankCollateralChangeInfo bankCollateralChangeInfo=JSONObject.parseObject(JSONObject.toJSONString(gxYhyptsqk),BankCollateralChangeInfo.class);
                    bankCollateralChangeInfo.setTsjkdz(tsjkdz);
                    try {

                        //压缩加密报文体
                        String encoderMeg = Base64Utils.base64Encode(JSON.toJSONString(bankCollateralChangeInfo));

                        //发送推送消息
                        producerMsg.sendMsg(gxYhyptsqk, encoderMeg);
                        resultMap.put("msg","推送成功");
                    } catch (IOException e) {
                        String sbyy = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
                        LOGGER.error(sbyy);
                        // Only the reason is stored here; unlike the retry path, this method
                        // leaves tszt as it was.
                        gxYhyptsqk.setTssbyy(sbyy);
                        resultMap.put("msg","推送失败");
                    }
                    //更新推送记录状态
                    gxYhyptsqk.setTssj(tssj);
                    gxYhyptsqk.setTsr(tsr);
                    // Saved after success or failure, so the push time and pusher are always
                    // updated.
                    entityMapper.saveOrUpdate(gxYhyptsqk, gxYhyptsqk.getTsqkid());
                }
            }
        }
        return resultMap;
    }

    /**
     * 获取存量不动产数据
     * @param map
     */
    @Override
    public List<String> getScDyaqBdcdjzmhList(Map map){return bankCollateralChangePushMapper.getScDyaqBdcdjzmhList(map);}

    /**
     * 获取历史不动产抵押信息
     * @param map
     */
    @Override
    public List<BankCollateralChangeInfo> getMortgageBusinessInfoList(Map map){return bankCollateralChangePushMapper.getMortgageBusinessInfoList(map);}

    /**
     * 获取存量受理抵押信息（宗地）
     * @param map
     * @return
     */
    @Override
    public List<BankCollateralChangeInfo> getMortgageBankCollateralInfoList(Map map) {
        // Pass-through to the mapper for the land-parcel stock mortgage query.
        return bankCollateralChangePushMapper.getMortgageBankCollateralInfoList(map);
    }

    /**
     * 获取抵押注销
     * @param map
     * @return
     */
    @Override
    public List<BankCollateralChangeInfo> getCancelBankCollateralInfoList(Map map) {
        // Pass-through to the mapper for cancelled mortgage records.
        return bankCollateralChangePushMapper.getCancelBankCollateralInfoList(map);
    }

}
