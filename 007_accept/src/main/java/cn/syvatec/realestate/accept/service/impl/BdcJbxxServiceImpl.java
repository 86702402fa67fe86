/*
 * Creates the acceptance record of a workflow instance, gives it a numbered acceptance code and
 * stores its projects under it. insertBdcSlJbxx builds the code from today's date plus 0001, asks
 * dealSameSlbh to step past codes already stored, then inserts the record and each project in one
 * transaction. A static lock taken inside that transaction stays held until it commits or rolls
 * back. As a result, two concurrent calls cannot pick the same free code before either insert is
 * visible in the database.
 */
package cn.syvatec.realestate.accept.service.impl;

import cn.syvatec.realestate.accept.core.service.BdcSlJbxxService;
import cn.syvatec.realestate.accept.service.BdcJbxxService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.util.UUIDGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 受理初始化：基本信息与项目。受理编号为“年月日”加当天的4位顺序号
 */
@Service
public class BdcJbxxServiceImpl implements BdcJbxxService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private BdcSlJbxxService bdcSlJbxxService;

    @Value("${accept.spf.gzldyid:}")
    private String spfGzldyid;

    /**
     * Static, so one lock serves every instance; it is locked and later unlocked on the thread
     * that runs the transaction.
     */
    private static final ReentrantLock SLBH_LOCK = new ReentrantLock();

    /**
     * 事务中生成受理编号时，锁持有到事务结束（提交或回滚）后才释放
     */
    private static void lockUntilTransactionEnd() {
        // Outside an active transaction synchronization nothing is locked, because no
        // afterCompletion callback would exist to release it.
        if (TransactionSynchronizationManager.isSynchronizationActive()) {
            SLBH_LOCK.lock();
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                @Override
                public void afterCompletion(int status) {
                    SLBH_LOCK.unlock();
                }
            });
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public synchronized BdcSlJbxxDO insertBdcSlJbxx(BdcSlCshDTO bdcSlCshDTO) {
        if (bdcSlCshDTO == null || StringUtils.isBlank(bdcSlCshDTO.getGzlslid())) {
            throw new MissingArgumentException("gzlslid");
        }
        // The lock is taken after the argument check, so a rejected call never holds it; from here
        // on a rollback also releases it through afterCompletion. synchronized alone would end
        // when the method returns, which is before the transactional proxy commits.
        lockUntilTransactionEnd();
        BdcSlJbxxDO bdcSlJbxxDO = new BdcSlJbxxDO();
        bdcSlJbxxDO.setGzlslid(bdcSlCshDTO.getGzlslid());
        // For example yyyyMMdd0001 is tried first and becomes yyyyMMdd0002 when 0001 is already
        // stored.
        bdcSlJbxxDO.setSlbh(dealSameSlbh(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "0001"));
        bdcSlJbxxService.insertBdcSlJbxx(bdcSlJbxxDO);
        if (bdcSlCshDTO.getBdcSlXmDOList() != null) {
            for (BdcSlXmDO bdcSlXmDO : bdcSlCshDTO.getBdcSlXmDOList()) {
                if (StringUtils.isBlank(bdcSlXmDO.getXmid())) {
                    bdcSlXmDO.setXmid(UUIDGenerator.generate16());
                }
                bdcSlXmDO.setJbxxid(bdcSlJbxxDO.getJbxxid());
                entityMapper.insertSelective(bdcSlXmDO);
            }
        }
        return bdcSlJbxxDO;
    }

    /**
     * 受理编号已被使用时，末4位顺序号递增到未用的编号
     */
    @Override
    public String dealSameSlbh(String slbh) {
        String result = slbh;
        while (bdcSlJbxxService.queryBdcSlJbxxBySlbh(result, null) != null) {
            String prefix = result.length() > 4 ? result.substring(0, result.length() - 4) : "";
            String sxh = result.substring(prefix.length());
            // leftPad never cuts, so after 9999 the sequence part grows to five digits.
            result = prefix + StringUtils.leftPad(String.valueOf(Integer.parseInt(sxh) + 1), 4, '0');
        }
        return result;
    }

    /**
     * 商品房流程的工作流定义ID（accept.spf.gzldyid）
     */
    @Override
    public String spfGzldyid() {
        return spfGzldyid;
    }
}
