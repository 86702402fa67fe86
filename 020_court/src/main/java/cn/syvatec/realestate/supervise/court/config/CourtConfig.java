/*
 * Registers an EntityMapper built on the SqlSessionTemplate, three court service implementations
 * created with new, and the MyBatis mappers of the scanned package. A ServletContextInitializer
 * runs at servlet startup and hands the running web context to ContextLoader, so
 * ContextLoader.getCurrentWebApplicationContext returns it. jobScheduler reads one cron setting
 * per name in JOBS and builds a non-concurrent Quartz job and trigger only for names whose cron is
 * set. Each such job calls that method on the bean named checkJob.
 */
package cn.syvatec.realestate.supervise.court.config;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.court.service.impl.CourtHandleCxBdcQLServiceImpl;
import cn.syvatec.realestate.supervise.court.service.impl.CourtHandleUnfeedQLServiceImpl;
import cn.syvatec.realestate.supervise.court.service.impl.CourtHandlefeedBdcQLServiceImpl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.quartz.Trigger;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.boot.web.servlet.ServletContextInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * What the program's missing XML set up: the mappers and EntityMapper, the three court services that carry no
 * annotation, the web application context as ContextLoader's current one (checkJob looks its services up there),
 * and the Quartz triggers of checkJob's jobs, each on the cron of setting job.checkJob.&lt;method&gt;.cron (blank: off).
 */
@Configuration
@MapperScan("cn.syvatec.realestate.supervise.court.dao.mapper")
public class CourtConfig {

    /**
     * Each entry must match a method of the checkJob bean exactly as spelled; it also forms the
     * property key and the job and trigger names.
     */
    static final String[] JOBS = {"executeSgy", "executeZgy", "executeSgyFeed", "executeZgyFeed", "excuteSgyCxWs", "excuteSgyZjInfo"};

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    /**
     * The bean names come from these method names, such as courtHandleUnfeedBdcQLService for
     * CourtHandleUnfeedQLServiceImpl, and lookups by name must use them.
     */
    @Bean
    public CourtHandleCxBdcQLServiceImpl courtHandleCxBdcQLService() {
        return new CourtHandleCxBdcQLServiceImpl();
    }

    @Bean
    public CourtHandlefeedBdcQLServiceImpl courtHandlefeedBdcQLService() {
        return new CourtHandlefeedBdcQLServiceImpl();
    }

    @Bean
    public CourtHandleUnfeedQLServiceImpl courtHandleUnfeedBdcQLService() {
        return new CourtHandleUnfeedQLServiceImpl();
    }

    /**
     * What ContextLoaderListener did in the web.xml: this context becomes ContextLoader's current one.
     */
    @Bean
    public ServletContextInitializer contextLoaderInitializer(final WebApplicationContext context) {
        return servletContext -> {
            // initWebApplicationContext throws IllegalStateException while a root context
            // attribute is present, so the attribute is cleared first; ContextLoader then sets it
            // again to this context.
            servletContext.removeAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
            Thread thread = Thread.currentThread();
            ClassLoader loader = thread.getContextClassLoader();
            // ContextLoader stores the context as its static current one only when the thread's
            // context class loader is ContextLoader's own; under any other loader it is filed per
            // loader.
            thread.setContextClassLoader(ContextLoader.class.getClassLoader());
            try {
                new ContextLoader(context).initWebApplicationContext(servletContext);
            } finally {
                // Restored in finally, so servlet startup continues with its own loader even if
                // initialization throws.
                thread.setContextClassLoader(loader);
            }
        };
    }

    @Bean
    public SchedulerFactoryBean jobScheduler(Environment environment, BeanFactory beanFactory)
            throws ClassNotFoundException, NoSuchMethodException, ParseException {
        // If every cron is blank, the list stays empty and the scheduler starts with no triggers.
        List<Trigger> triggers = new ArrayList<>();
        for (String method : JOBS) {
            // For example, job.checkJob.executeSgy.cron=0 0/10 * * * ? yields a job and trigger
            // named checkJob.executeSgy that fire every ten minutes; an unset or whitespace-only
            // value skips the method.
            String cron = environment.getProperty("job.checkJob." + method + ".cron");
            if (StringUtils.isBlank(cron)) {
                continue;
            }
            MethodInvokingJobDetailFactoryBean detail = new MethodInvokingJobDetailFactoryBean();
            detail.setName("checkJob." + method);
            detail.setBeanFactory(beanFactory);
            detail.setTargetBeanName("checkJob");
            detail.setTargetMethod(method);
            // With concurrency off, Quartz does not start a second run of the same job while the
            // previous run is still going.
            detail.setConcurrent(false);
            // These factory beans are built by hand rather than as Spring beans, so
            // afterPropertiesSet must run before getObject. It also resolves the target method, so
            // a name that checkJob lacks fails startup with NoSuchMethodException.
            detail.afterPropertiesSet();
            CronTriggerFactoryBean trigger = new CronTriggerFactoryBean();
            trigger.setName("checkJob." + method);
            trigger.setJobDetail(detail.getObject());
            trigger.setCronExpression(cron);
            // The cron is parsed here, so an invalid expression fails startup with ParseException.
            trigger.afterPropertiesSet();
            triggers.add(trigger.getObject());
        }
        SchedulerFactoryBean scheduler = new SchedulerFactoryBean();
        // SchedulerFactoryBean registers each trigger together with the job detail it carries when
        // the scheduler bean is initialized.
        scheduler.setTriggers(triggers.toArray(new Trigger[0]));
        return scheduler;
    }
}
