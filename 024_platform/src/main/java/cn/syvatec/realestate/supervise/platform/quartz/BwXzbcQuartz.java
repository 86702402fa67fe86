/*
 * Holds three scheduled-job entry points that re-run compensating write-off of failed messages:
 * one for daily-increment comparison, one for full comparison and one for consistency comparison.
 * Each reads its own boolean property. Only when that property is true does it log a start line,
 * call the matching BwXzbcService method and log an end line; otherwise it just logs the flag. The
 * jobs share no state and need no call order.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.supervise.platform.service.BwXzbcService;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 日增量调度
 */
@Component
public class BwXzbcQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(BwXzbcQuartz.class);
    @Autowired
    private BwXzbcService bwXzbcService;

    /**
     * file_fail表失败报文 补偿销账
     */
    public void failMessageCompensation() {
        boolean flag = AppConfig.getBooleanProperty("platform.failbwxz.quartz.flag");
        if (flag) {
            LOGGER.info("日增量比对销账失败报文补偿销账定时任务开始执行。");
            // There is no try/catch, so a failure in the service reaches the caller and the end
            // line is never logged.
            bwXzbcService.failMessageCompensation();
            LOGGER.info("日增量比对销账失败报文补偿销账定时任务执行结束。");
        } else {
            LOGGER.info("日增量比对销账失败报文补偿销账定时任务启动状态：{}", flag);
        }
    }

    /**
     * file_fail表失败报文 qk消息 补偿销账
     */
    public void failQkMessageCompensation() {
        boolean flag = AppConfig.getBooleanProperty("platform.failbwxzqk.quartz.flag");
        if (flag) {
            LOGGER.info("全量比对销账失败报文补偿销账定时任务开始执行。");
            // The gating matches the job above but uses a separate property, so each job can be
            // switched on its own.
            bwXzbcService.failQkMessageCompensation();
            LOGGER.info("全量比对销账失败报文补偿销账定时任务执行结束。");
        } else {
            LOGGER.info("全量比对销账失败报文补偿销账定时任务启动状态：{}", flag);
        }
    }

    /**
     * file_fail表失败报文 2。0消息 2。0数据 补偿销账
     */
    public void yzxFailMessageCompensation() {
        boolean flag = AppConfig.getBooleanProperty("platform.yzxfailbwxz.quartz.flag");
        if (flag) {
            LOGGER.info("数据一致性比对销账失败报文补偿销账定时任务开始执行。");
            bwXzbcService.yzxFailMessageCompensation();
            LOGGER.info("数据一致性比对销账失败报文补偿销账定时任务执行结束。");
        } else {
            LOGGER.info("数据一致性比对销账失败报文补偿销账定时任务启动状态：{}", flag);
        }
		}
}
