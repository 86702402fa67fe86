/*
 * Scheduled entry point for full-library write-off and statistics. It is gated by
 * platform.bwqkxztj.quartz.flag and calls dataQkxzTjCompare on the same BwqkdbService that the
 * full comparison job uses.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.supervise.platform.service.BwqkdbService;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BwqkxzTjQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(BwqkxzTjQuartz.class);
    @Autowired
    private BwqkdbService bwqkdbService;

    /**
     * 全库数据省级2.0数据全量销账，生成销账数据表
     */
    public void handle() {
        boolean flag = AppConfig.getBooleanProperty("platform.bwqkxztj.quartz.flag");
        if (flag) {
            LOGGER.info("全库数据销账&统计定时任务开始执行。");
            // Uncaught failures propagate, and the end log is then skipped.
            bwqkdbService.dataQkxzTjCompare();
            LOGGER.info("全库数据销账&统计定时任务执行结束。");
        } else {
            LOGGER.info("全库数据销账&统计定时任务启动状态：{}", flag);
        }
    }

}
