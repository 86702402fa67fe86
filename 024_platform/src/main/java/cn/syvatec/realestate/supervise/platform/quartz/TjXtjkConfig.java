/*
 * Registers a Quartz job that calls updateTjXtjk on the injected TjXtjkServiceImpl. The job is
 * fired by a cron trigger whose expression comes from the quartz.xtjk.time property. The trigger
 * bean takes its JobDetail from the job detail factory bean, so the two beans describe one job.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.platform.service.impl.TjXtjkServiceImpl;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.expression.ParseException;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

@Configuration
public class TjXtjkConfig {
    private static final Logger logger = LoggerFactory.getLogger(TjXtjkConfig.class);
    @Autowired
    TjXtjkServiceImpl tjXtjkService;
    String xtjk=AppConfig.getProperty("supervise.xtjk");

    /**
     * Read from AppConfig once, when this configuration object is created, so a later change to
     * the property does not reach the trigger already built.
     */
    private String cronTime =AppConfig.getProperty("quartz.xtjk.time");

    @Bean
    public MethodInvokingJobDetailFactoryBean tjXtjkServiceFactoryBean(){
        MethodInvokingJobDetailFactoryBean bean = new MethodInvokingJobDetailFactoryBean();
        bean.setTargetObject(tjXtjkService);
        bean.setTargetMethod("updateTjXtjk");
        // With concurrent set to false, a firing that comes while the previous run is still busy
        // waits instead of starting a second run in parallel.
        bean.setConcurrent(false);
        return bean;
    }
    @Bean
    public CronTriggerFactoryBean tjXtjkServiceCronTriggerBean(){
        CronTriggerFactoryBean tigger = new CronTriggerFactoryBean();
        tigger.setJobDetail(tjXtjkServiceFactoryBean().getObject());
        logger.info("定时任务启动");
        try {
            // A ParseException here is rethrown as AppException with code 2009, so building the
            // trigger bean fails.
            tigger.setCronExpression(cronTime);
        } catch (ParseException e) {
            logger.debug("--------------SchedledConfiguration.ParseException in-------");
            throw new AppException(e,2009);
        }
        return tigger;
    }
}
