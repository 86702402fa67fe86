/*
 * Scheduled job that generates the quarterly work report. execute checks the
 * platform.jobQuarter.quartz.flag switch and, when it is set, hands all the work to
 * JobQuarterService.createJdgzbg between two log lines; when it is unset, it returns without
 * logging.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.service.JobQuarterService;

import com.gtis.config.AppConfig;

import java.io.IOException;
import java.text.ParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description 生成季度统计相关数据
 */
@Component
public class JobQuarterQuartz {
    @Autowired
    SearchService searchService;
    private Logger logger = LoggerFactory.getLogger(JobQuarterQuartz.class);

    @Autowired
    private JobQuarterService jobQuarterService;

    /**
     * ParseException and IOException are not caught here, so a failure in report generation
     * propagates to the caller of execute and the end log line is skipped.
     */
    public void execute() throws ParseException, IOException {
        boolean flag = AppConfig.getBooleanProperty("platform.jobQuarter.quartz.flag");
        if (flag) {
            logger.info("亳州市季度工作报告导出定时任务开始执行。。。");
            //生成季度工作报告
            jobQuarterService.createJdgzbg();
            logger.info("亳州市季度工作报告导出定时任务结束。。。");
        }
    }
}
