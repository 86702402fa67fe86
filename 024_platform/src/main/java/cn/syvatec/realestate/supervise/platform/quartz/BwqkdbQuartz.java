/*
 * Scheduled entry point for the full-library provincial comparison that builds comparison tables.
 * When platform.bwqksjdb.quartz.flag is true it runs BwqkdbService.dataQksjCompare; otherwise it
 * only logs the flag.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.supervise.platform.service.BwqkdbService;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BwqkdbQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(BwqkdbQuartz.class);
    @Autowired
    private BwqkdbService bwqkdbService;

    /**
     * 全库数据省级2.0数据全量比对,生成对比数据表
     */
    public void handle() {
        boolean flag = AppConfig.getBooleanProperty("platform.bwqksjdb.quartz.flag");
        if (flag) {
            LOGGER.info("全库数据省级对比定时任务开始执行。");
            // Exceptions are not caught, so they reach the caller and the end log is skipped.
            bwqkdbService.dataQksjCompare();
            LOGGER.info("全库数据省级对比定时任务执行结束。");
        } else {
            LOGGER.info("全库数据省级对比定时任务启动状态：{}", flag);
        }
    }

}
