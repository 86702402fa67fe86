/*
 * Runs one bank-collateral extraction for a single bank head office over a start/end time window.
 * It writes the outcome to a GxYhypcqqk record and releases the head office's slot in
 * ExtractExcuteQue. The caller fixes the data source in advance: manual runs read stock data,
 * others read collateral data. Both paths pass the fetched list to storageBankCollateralData.
 * Collaborators are fetched by bean name from SpringBeanFactory rather than injected.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.realestate.supervise.exchange.entity.GxYhypcqqk;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.model.BankCollateralInfo;
import cn.syvatec.realestate.supervise.exchange.service.BankCollateralExtractService;

import com.gtis.common.util.UUIDGenerator;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 银行总行抽取表格多线程处理
 */
public class BankCollateralExtractThread implements Runnable {
    private static Logger logger = LoggerFactory.getLogger(BankCollateralExtractThread.class);

    private GxZdYhzh gxZdYhzh;
    private Date startDate;
    private Date endDate;
    private String cqr;
    /**
     * This flag is unboxed when the source is chosen. A null value throws inside the inner try,
     * and the run is recorded as failed.
     */
    private Boolean isManualData;

    public BankCollateralExtractThread(GxZdYhzh gxZdYhzh, Date startTime, Date endTime, String cqr, Boolean isManualData) {
        this.gxZdYhzh = gxZdYhzh;
        this.startDate = startTime;
        this.endDate = endTime;
        this.cqr = cqr;
        this.isManualData = isManualData;
    }

    @Override
    public void run() {
        // endEtl runs on both the normal and the exception path, so the slot for this zhdm is
        // released even when extraction or saving fails.
        try {
            excute();
            endEtl();
        } catch (Exception e) {
            logger.error("银行总行数据抽取异常", e);
            endEtl();
        }
    }

    public void endEtl() {
        // The queue is a shared singleton, and the head office is identified only by its zhdm.
        ExtractExcuteQue extractExcuteQue = ExtractExcuteQue.getExtractExcuteQueInstance();
        extractExcuteQue.endOldEtl(gxZdYhzh.getZhdm());
    }

    private void excute() {
        Boolean bdcdyhSplitResult;
        logger.info("银行总行名称" + gxZdYhzh.getZhdm() + "数据抽取已经开始执行！");
        if (null != gxZdYhzh) {
            EntityMapper entityMapper = (EntityMapper) SpringBeanFactory.getBean("entityMapper");
            // Each run creates a new record with a fresh id. cqsj defaults to endDate and is
            // replaced only in the manual branch.
            GxYhypcqqk gxYhypcqqk = new GxYhypcqqk();
            gxYhypcqqk.setCqqkid(UUIDGenerator.generate18());
            gxYhypcqqk.setCqkssj(startDate);
            gxYhypcqqk.setCqjssj(endDate);
            gxYhypcqqk.setCqsj(endDate);
            gxYhypcqqk.setZhdm(gxZdYhzh.getZhdm());
            gxYhypcqqk.setCqr(cqr);
            try {
                BankCollateralExtractService bankCollateralExtractService = (BankCollateralExtractService) SpringBeanFactory.getBean("bankCollateralExtractServiceImpl");
                List<BankCollateralInfo> bankCollateralInfoList;
                // Manual runs mark sjly "1", stamp the current time as cqsj and pass that time to
                // storage. Other runs mark sjly "0" and use endDate. The supplement thread later
                // reads sjly to reach the same source again.
                if (isManualData) {
                    Date cqsj = CalendarUtil.getCurHMSDate();
                    bankCollateralInfoList = bankCollateralExtractService.getBankStockDate(gxZdYhzh.getZhdm(), CalendarUtil.formateDatetoStr(startDate), CalendarUtil.formateDatetoStr(endDate));
                    gxYhypcqqk.setSjly("1");
                    gxYhypcqqk.setCqsj(cqsj);
                    bdcdyhSplitResult = bankCollateralExtractService.storageBankCollateralData(bankCollateralInfoList, gxZdYhzh, cqsj);
                } else {
                    bankCollateralInfoList = bankCollateralExtractService.getBankCollateralData(gxZdYhzh.getZhdm(), CalendarUtil.sdf_HMS.format(startDate), CalendarUtil.sdf_HMS.format(endDate));
                    gxYhypcqqk.setSjly("0");
                    bdcdyhSplitResult = bankCollateralExtractService.storageBankCollateralData(bankCollateralInfoList, gxZdYhzh, endDate);
                }
                // Status "1" means storage succeeded. "0" with a reason in cqsbyy means storage
                // returned false after failing to split multi-unit numbers.
                if (bdcdyhSplitResult) {
                    gxYhypcqqk.setCqzt("1");
                } else {
                    gxYhypcqqk.setCqzt("0");
                    logger.info("银行总行名称" + gxZdYhzh.getZhmc() + "不动产单元号带“等”字的拆分替换失败！");
                    gxYhypcqqk.setCqsbyy(gxZdYhzh.getZhmc() + "多抵一不动产单元号拆分失败");
                }
            } catch (Exception e) {
                // 异常可能没有 cause，此时用异常本身的信息
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                // Only the message is logged and stored, without a stack trace, so cqsbyy may end
                // up null.
                logger.error(cause.getMessage());
                gxYhypcqqk.setCqsbyy(cause.getMessage());
                gxYhypcqqk.setCqzt("0");
            }
            // The record is saved whether the extraction succeeded or failed, so every run with a
            // non-null head office leaves exactly one record.
            entityMapper.saveOrUpdate(gxYhypcqqk, gxYhypcqqk.getCqqkid());
            logger.info("银行总行名称" + gxZdYhzh.getZhmc() + "数据抽取已经执行结束！");
        }
    }
}
