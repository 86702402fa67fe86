/*
 * Assigns certificate numbers to a project's certificates within one transaction. Each certificate
 * without a number gets a prefix from the current year's template plus the mapper's highest
 * sequence for that prefix plus one, and the number is written back. Certificates that already
 * have a number keep it. A lock held from before the first read until the transaction completes
 * stops two calls in this instance from reading the same maximum.
 */
package cn.syvatec.realestate.certificate.service.impl;

import cn.syvatec.realestate.certificate.core.mapper.BdcZsMapper;
import cn.syvatec.realestate.common.core.domain.BdcXtZsbhmbDO;
import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.dto.certificate.BdcBdcqzhDTO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.qo.certificate.BdcZsQO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 不动产权证书（证明）号：按当年的证书编号模板，形如 苏(2024)320102不动产权第0000001号，顺序号逐年逐地区递增
 */
@Service
public class BdcBdcqzhServiceImpl {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcZsMapper bdcZsMapper;

    /**
     * Shared by every call on this singleton bean. generateBdcqzh locks it, and only the
     * registered transaction callback unlocks it.
     */
    private final ReentrantLock bdcqzhLock = new ReentrantLock();

    @Transactional(rollbackFor = Exception.class)
    public List<BdcBdcqzhDTO> generateBdcqzh(String xmid) {
        // Registered before the lock is taken, so if registration fails, for example with no
        // active transaction synchronization, the lock is never taken. afterCompletion runs on
        // both commit and rollback, so the lock is released only after the new numbers are
        // committed or discarded.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void suspend() {
            }

            @Override
            public void resume() {
            }

            @Override
            public void flush() {
            }

            @Override
            public void beforeCommit(boolean readOnly) {
            }

            @Override
            public void beforeCompletion() {
            }

            @Override
            public void afterCommit() {
            }

            @Override
            public void afterCompletion(int status) {
                bdcqzhLock.unlock();
            }
        });
        bdcqzhLock.lock();
        BdcZsQO bdcZsQO = new BdcZsQO();
        bdcZsQO.setXmid(xmid);
        List<BdcZsDO> zsList = bdcZsMapper.listBdcZs(bdcZsQO);
        List<BdcBdcqzhDTO> result = new ArrayList<>(zsList.size());
        for (BdcZsDO zs : zsList) {
            if (StringUtils.isBlank(zs.getBdcqzh())) {
                String prefix = bdcqzhPrefix(zs.getZslx());
                Integer max = bdcZsMapper.maxBdcqzhSxh(prefix);
                // A null maximum means no number exists yet for this prefix, so the sequence
                // starts at 1. With left-padding to 7 digits, a maximum of 41 gives the prefix
                // plus "0000042号".
                zs.setBdcqzh(prefix + StringUtils.leftPad(String.valueOf(max == null ? 1 : max + 1), 7, '0') + "号");
                // Only the ID and the new number are set on the object passed to the selective
                // update.
                BdcZsDO bdcZsDO = new BdcZsDO();
                bdcZsDO.setZsid(zs.getZsid());
                bdcZsDO.setBdcqzh(zs.getBdcqzh());
                entityMapper.updateByPrimaryKeySelective(bdcZsDO);
            }
            BdcBdcqzhDTO bdcqzhDTO = new BdcBdcqzhDTO();
            bdcqzhDTO.setXmid(xmid);
            bdcqzhDTO.setZsid(zs.getZsid());
            bdcqzhDTO.setZslx(zs.getZslx());
            bdcqzhDTO.setBdcqzh(zs.getBdcqzh());
            result.add(bdcqzhDTO);
        }
        return result;
    }

    private String bdcqzhPrefix(Integer zslx) {
        // The year is read from the server clock at call time, so calls after the year changes use
        // the new year's template. A year with no template fails with AppException.
        String nf = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Example example = new Example(BdcXtZsbhmbDO.class);
        example.createCriteria().andEqualTo("nf", nf);
        List<BdcXtZsbhmbDO> zsbhmbList = entityMapper.selectByExample(example);
        if (zsbhmbList.isEmpty()) {
            throw new AppException("未配置" + nf + "年度证书编号模板！");
        }
        BdcXtZsbhmbDO zsbhmb = zsbhmbList.get(0);
        // When several template rows match, the first one returned is used. A null sqdm or qxdm
        // becomes an empty string. Only zslx 2 takes the 不动产证明第 ending; any other value, null
        // included, takes 不动产权第.
        return StringUtils.defaultString(zsbhmb.getSqdm()) + "(" + nf + ")" + StringUtils.defaultString(zsbhmb.getQxdm())
                + (Integer.valueOf(2).equals(zslx) ? "不动产证明第" : "不动产权第");
    }
}
