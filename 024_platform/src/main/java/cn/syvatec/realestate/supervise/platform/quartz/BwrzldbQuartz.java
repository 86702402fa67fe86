/*
 * Scheduled entry point for the daily-growth provincial comparison. It is gated by
 * platform.bwrzsjdb.quartz.flag, calls BwrzldbService.dataSjCompare, and catches any failure from
 * that call instead of letting it propagate.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.supervise.platform.service.BwrzldbService;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BwrzldbQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(BwrzldbQuartz.class);
    @Autowired
    private BwrzldbService bwrzldbService;

    /**
     * 报文日增长省级对比
     */
    public void handle() {
        boolean flag = AppConfig.getBooleanProperty("platform.bwrzsjdb.quartz.flag");
        if (flag) {
            LOGGER.info("报文日增长省级对比定时任务开始执行。");
            try{
                bwrzldbService.dataSjCompare();
            }catch (Exception e){
                // Only the exception message is logged, with no stack trace. The end line below is
                // written whether or not the call failed.
                LOGGER.error("报文日增长省级对比定时任务执行异常："+e.getMessage());
            }

            LOGGER.info("报文日增长省级对比定时任务执行结束。");
        } else {
            LOGGER.info("报文日增长省级对比定时任务启动状态：{}", flag);
        }
    }

}
