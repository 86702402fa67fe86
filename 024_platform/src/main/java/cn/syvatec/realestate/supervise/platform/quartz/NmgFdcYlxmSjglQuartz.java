/*
 * Scheduled job for classifying legacy real-estate projects. When platform.nmgFdcYlxm.quartz.flag
 * is true (default false), it runs two NmgFdcYlxmService steps in fixed order: handleNmgYlxmDjh
 * first, then handleNmgYlxm, each between timestamped start and end log lines. Any exception from
 * either step is logged and not rethrown. An exception in the first step means the second does not
 * run in that invocation.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.estateplat.utils.DateUtils;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgFdcYlxmService;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NmgFdcYlxmSjglQuartz {
    private static final Logger LOGGER = LoggerFactory.getLogger(NmgFdcYlxmSjglQuartz.class);

    @Autowired
    private NmgFdcYlxmService nmgFdcYlxmService;

    public void handle(){
        try {
            boolean flag = AppConfig.getBooleanProperty("platform.nmgFdcYlxm.quartz.flag",false);
            if (flag) {
                LOGGER.info("内蒙古 房地产遗留项目 分类统计定时任务启动：启动时间：{}", DateUtils.now());
                // 步骤1：NMG_YLXM_DJH表检查
                LOGGER.info("内蒙古 房地产遗留项目分类统计 NMG_YLXM_DJH表历史遗留-住宅1地籍号：检查开始时间：{}", DateUtils.now());
                nmgFdcYlxmService.handleNmgYlxmDjh();
                LOGGER.info("内蒙古 房地产遗留项目分类统计 NMG_YLXM_DJH表历史遗留-住宅1地籍号：检查结束时间：{}", DateUtils.now());
                // 步骤2：NMG_YLXM表数据抽取检查
                LOGGER.info("内蒙古 房地产遗留项目分类统计 NMG_YLXM表数据抽取检查：检查开始时间：{}", DateUtils.now());
                nmgFdcYlxmService.handleNmgYlxm();
                LOGGER.info("内蒙古 房地产遗留项目分类统计 NMG_YLXM表数据抽取检查：检查结束时间：{}", DateUtils.now());
                LOGGER.info("内蒙古 房地产遗留项目 分类统计定时任务结束：结束时间：{}", DateUtils.now());
            }else{
                LOGGER.info("内蒙古 房地产遗留项目 分类统计定时任务启动状态：{}", flag);
            }
        }catch(Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
