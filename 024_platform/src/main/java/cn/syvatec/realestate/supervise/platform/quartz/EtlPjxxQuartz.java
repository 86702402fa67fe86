/*
 * Scheduled entry point that pulls evaluation data for one region. handle reads an on/off switch
 * and the configured region code, and calls EltPjxxService.getEltPjxxByDate with that code only
 * when the switch is on and the code equals 320600.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.supervise.platform.service.EltPjxxService;

import com.gtis.config.AppConfig;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 评价信息定时任务
 */
@Component
public class EtlPjxxQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(EtlPjxxQuartz.class);

    @Autowired
    private EltPjxxService etlPjxxService;


    public void handle() {
        boolean flag = AppConfig.getBooleanProperty("platform.eltpjxx.quartz.flag");
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        //评价信息定时任务开启
        if (flag && StringUtils.equals("320600", regionQhdm)) {
            LOGGER.info("评价信息获取定时任务开始执行。");
            etlPjxxService.getEltPjxxByDate(regionQhdm);
            LOGGER.info("评价信息获取定时执行结束。");
        } else {
            // Also reached when the switch is on but the region code differs, so the logged status
            // can read true even though nothing ran.
            LOGGER.info("评价信息获取定时任务启动状态：{}", flag);
        }
    }

}
