/*
 * Re-runs the extraction for an existing GxYhypcqqk record, reusing its stored cqkssj/cqjssj
 * window. It also reuses the record's sjly, so the same source as the first run is queried. The
 * result is stored with the supplied cqsj, and the same record is updated with new status,
 * operator and time. Like the first-run thread, it releases the head office's ExtractExcuteQue
 * slot on both success and failure.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralInfo;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralExtractService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 银行总行抽取表格补抽多线程处理
 */
public class BankCollateralSupplementExtractThread implements Runnable {
    private static Logger logger = LoggerFactory.getLogger(BankCollateralSupplementExtractThread.class);
    private GxZdYhzh gxZdYhzh;
    private GxYhypcqqk gxYhypcqqk;
    private String cqr;
    /**
     * The supplied time is used both as the record's cqsj and as the storage time, whatever the
     * source.
     */
    private Date cqsj;

    public BankCollateralSupplementExtractThread(GxZdYhzh gxZdYhzh, GxYhypcqqk gxYhypcqqk, String cqr, Date cqsj) {
        this.gxZdYhzh = gxZdYhzh;
        this.gxYhypcqqk = gxYhypcqqk;
        this.cqr = cqr;
        this.cqsj = cqsj;
    }


    @Override
    public void run() {
        try {
            // endEtl runs even when excute throws, so the queue slot is freed in every outcome.
            excute();
            endEtl();
        } catch (Exception e) {
            logger.error("银行总行数据补充抽取异常", e);
            endEtl();
        }
    }

    public void endEtl() {
        ExtractExcuteQue extractExcuteQue = ExtractExcuteQue.getExtractExcuteQueInstance();
        extractExcuteQue.endOldEtl(gxZdYhzh.getZhdm());
    }

    private void excute() {
        Boolean bdcdyhSplitResult;
        logger.info("银行总行名称" + gxZdYhzh.getZhdm() + "数据补充抽取已经开始执行！");
        // If either object is null, nothing is fetched or saved, but run still calls endEtl.
        if (null != gxZdYhzh && null != gxYhypcqqk) {
            EntityMapper entityMapper = (EntityMapper) SpringBeanFactory.getBean("entityMapper");
            // The operator and time are set before fetching, so they are saved even when the
            // extraction fails.
            gxYhypcqqk.setCqr(cqr);
            gxYhypcqqk.setCqsj(cqsj);

            try {
                List<BankCollateralInfo> bankCollateralInfoList = null;
                BankCollateralExtractService bankCollateralExtractService = (BankCollateralExtractService) SpringBeanFactory.getBean("bankCollateralExtractServiceImpl");
                // StringUtils.equals handles null. Any sjly other than "1", including null, falls
                // through to the collateral-data query.
                if (StringUtils.equals(gxYhypcqqk.getSjly(), "1")) {
                    bankCollateralInfoList = bankCollateralExtractService.getBankStockDate(gxZdYhzh.getZhdm(), CalendarUtil.formateDatetoStr(gxYhypcqqk.getCqkssj()), CalendarUtil.formateDatetoStr(gxYhypcqqk.getCqjssj()));
                } else {
                    bankCollateralInfoList = bankCollateralExtractService.getBankCollateralData(gxZdYhzh.getZhdm(), CalendarUtil.sdf_HMS.format(gxYhypcqqk.getCqkssj()), CalendarUtil.sdf_HMS.format(gxYhypcqqk.getCqjssj()));
                }
                bdcdyhSplitResult = bankCollateralExtractService.storageBankCollateralData(bankCollateralInfoList, gxZdYhzh, cqsj);

                if (bdcdyhSplitResult) {
                    gxYhypcqqk.setCqzt("1");
                    // saveOrUpdate skips nulls, so the old reason is overwritten with an empty one (NULL on Oracle)
                    gxYhypcqqk.setCqsbyy("");
                } else {
                    // A false result keeps the failure status and replaces any earlier reason with
                    // a split-failure message.
                    gxYhypcqqk.setCqzt("0");
                    logger.info("银行总行名称" + gxZdYhzh.getZhmc() + "不动产单元号带“等”字的拆分替换失败！");
                    gxYhypcqqk.setCqsbyy(gxZdYhzh.getZhmc() + "多抵一不动产单元号拆分失败");
                }
            } catch (Exception e) {
                // 异常可能没有 cause，此时用异常本身的信息
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                // The root cause's message becomes the stored reason, and the stack trace is not
                // logged.
                logger.error(cause.getMessage());
                gxYhypcqqk.setCqsbyy(cause.getMessage());
                gxYhypcqqk.setCqzt("0");
            }
            // The record is written back under its existing cqqkid, so a rerun updates the
            // original record instead of adding another one.
            entityMapper.saveOrUpdate(gxYhypcqqk, gxYhypcqqk.getCqqkid());
            logger.info("银行总行名称" + gxZdYhzh.getZhmc() + "数据补充抽取已经执行结束！");
        }
    }
}
