/*
 * Records and sends bank collateral pushes, and lists the bank stock tables that pushes draw from.
 * A push builds a GxYhyptsqk record and copies its id into the outgoing BankCollateralChangeInfo.
 * The info is then serialised to JSON, Base64-encoded and handed to ProducerMsg together with the
 * record. The record is saved whether or not sending failed, so every attempt leaves a row.
 * Subclasses inherit these steps through the PushService contract.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhyptsqk;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralChangeInfo;
import cn.syvatec.realestate.supervise.exchange.rocketmq.ProducerMsg;
import cn.syvatec.realestate.supervise.exchange.service.GxZdYhzhService;
import cn.syvatec.realestate.supervise.exchange.service.PushService;
import cn.syvatec.realestate.supervise.exchange.utils.Base64Utils;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Abstract base for push services; the three injected collaborators are shared by every subclass.
 */
@Service
public abstract class AbstractPushService implements PushService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private GxZdYhzhService gxZdYhzhService;
    @Autowired
    private ProducerMsg producerMsg;

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPushService.class);

    /**
     * <p>推送银行抵押信息</p>
     *
     * @param bankCollateralChangeInfo
     * @param tssj
     */
    public void beginPushBankCollateralChangeInfo(BankCollateralChangeInfo bankCollateralChangeInfo, Date tssj) {
        //初始化银行业务推送情况表实体
        GxYhyptsqk gxYhyptsqk = new GxYhyptsqk();
        // The id is generated before sending because it is both the record's primary key and the
        // tsqkid carried inside the message.
        gxYhyptsqk.setTsqkid(UUIDGenerator.generate18());
        gxYhyptsqk.setYwh(bankCollateralChangeInfo.getYwh());
        gxYhyptsqk.setYhzhdm(bankCollateralChangeInfo.getZhdm());
        gxYhyptsqk.setYwlx(bankCollateralChangeInfo.getYwlx());
        gxYhyptsqk.setDjlx(bankCollateralChangeInfo.getDjlx());
        gxYhyptsqk.setBdcdyh(bankCollateralChangeInfo.getBdcdyh());
        gxYhyptsqk.setZl(bankCollateralChangeInfo.getZl());
        gxYhyptsqk.setDjsj(bankCollateralChangeInfo.getDjsj());
        // Pushes made here are always labelled as scheduled, unlike manual pushes, which store the
        // user name.
        gxYhyptsqk.setTsr("定时推送");
        gxYhyptsqk.setTssj(tssj);

        try {
            // Setting tsqkid before serialising puts the record id into the encoded body, so a
            // receiver can refer back to this row.
            bankCollateralChangeInfo.setTsqkid(gxYhyptsqk.getTsqkid());
            //压缩加密报文体
            String encoderMeg = Base64Utils.base64Encode(JSON.toJSONString(bankCollateralChangeInfo));
            //调用银行推送接口
            producerMsg.sendMsg(gxYhyptsqk, encoderMeg);
        } catch (IOException e) {
            // The cause's message is preferred because it is usually more specific than the
            // wrapping IOException's.
            String errorMsg = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            LOGGER.error(errorMsg, e);
            // Only failures set tszt here; "0" is the value that
            // supplementPushBankCollateralChangeInfo queries to find pushes to retry.
            gxYhyptsqk.setTszt("0");
            gxYhyptsqk.setTssbyy(errorMsg);
        }

        //保存至银行业务推送情况表
        entityMapper.saveOrUpdate(gxYhyptsqk, gxYhyptsqk.getTsqkid());
    }
    /**
     * 获取推送银行存量库表名称列表
     * @return
     */
    public List<String> getTableNameList() {
        // The result stays null, not empty, when no bank is configured, so callers must check for
        // null.
        List<String> tableNameList = null;
        Map param = new HashMap<>();
        List<GxZdYhzh> gxZdYhzhList = gxZdYhzhService.getGxZdYhzhList(param);
        if (CollectionUtils.isNotEmpty(gxZdYhzhList)) {
            tableNameList = new ArrayList<>();
            for (GxZdYhzh gxZdYhzh : gxZdYhzhList) {
                tableNameList.add(gxZdYhzh.getTablename());
            }
        }

        // Holds one table name per configured bank, in query order; duplicates are kept.
        return tableNameList;
    }

}
