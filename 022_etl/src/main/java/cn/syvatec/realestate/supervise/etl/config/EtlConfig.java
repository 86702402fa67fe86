/*
 * Builds the module's shared infrastructure. Both data-access beans wrap the same
 * SqlSessionTemplate, and the pool size comes from a required setting. The scheduler bean
 * assembles its job and trigger by hand, so whether anything is scheduled depends only on whether
 * a cron is given. The converter hook edits Spring's converter list in place, and the transform
 * folder is made once, after this configuration is constructed.
 */
package cn.syvatec.realestate.supervise.etl.config;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import com.gtis.config.AppConfig;

import java.io.File;
import java.text.ParseException;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.quartz.Trigger;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * What the program's missing XML set up: the mappers, EntityMapper and Repository, the executor that runs the
 * Kettle tasks, their folder, fastjson for JSON, and the trigger of CheckJob.execute on the cron of setting job.checkJob.execute.cron (blank: off).
 * The tasks' own schedules are kept by QuartzParamUtils in Quartz's default scheduler.
 */
@Configuration
@MapperScan("cn.syvatec.realestate.supervise.etl.mapper")
public class EtlConfig extends WebMvcConfigurerAdapter {

    /**
     * The folder of the .ktr/.kjb files, as EtlHandleServiceImpl names it.
     */
    @PostConstruct
    public void createTransFolder() {
        // Everything up to and including the first '/' is dropped: 'file:/conf/' gives
        // 'conf/etl/trans', which File resolves against the working directory; an existing folder
        // is left as it is.
        String folder = AppConfig.getProperty("egov.conf") + "etl/trans";
        new File(folder.substring(folder.indexOf("/") + 1)).mkdirs();
    }

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    @Bean
    public Repository repository(SqlSessionTemplate sqlSessionTemplate) {
        return new Repository(sqlSessionTemplate);
    }

    @Bean
    public ThreadPoolTaskExecutor taskExecutor(@Value("${etl.taskExecutor.size}") int size) {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Core and maximum size match, so the pool never grows past size, and extra tasks wait in
        // the executor's queue, which is unbounded by default; etl.taskExecutor.size has no
        // default, so startup fails without it.
        executor.setCorePoolSize(size);
        executor.setMaxPoolSize(size);
        executor.setThreadNamePrefix("etl-task-");
        return executor;
    }

    @Bean
    public SchedulerFactoryBean checkJobScheduler(@Value("${job.checkJob.execute.cron:}") String cron, BeanFactory beanFactory)
            throws ClassNotFoundException, NoSuchMethodException, ParseException {
        SchedulerFactoryBean scheduler = new SchedulerFactoryBean();
        scheduler.setSchedulerName("checkJobScheduler");
        // A blank or absent cron leaves the scheduler with no triggers, so checkJob.execute never
        // fires, though the scheduler itself is still created.
        if (StringUtils.isNotBlank(cron)) {
            MethodInvokingJobDetailFactoryBean detail = new MethodInvokingJobDetailFactoryBean();
            // The checkJob bean is found by name through the BeanFactory rather than injected
            // here.
            detail.setName("checkJob.execute");
            detail.setBeanFactory(beanFactory);
            detail.setTargetBeanName("checkJob");
            detail.setTargetMethod("execute");
            // Non-concurrent: a run still going at the next fire time is not started alongside it.
            detail.setConcurrent(false);
            // These factory beans are not registered with Spring, so afterPropertiesSet is called
            // by hand; without that call, getObject returns null. An invalid cron throws
            // ParseException in the trigger's afterPropertiesSet, and the context fails to start.
            detail.afterPropertiesSet();
            CronTriggerFactoryBean trigger = new CronTriggerFactoryBean();
            trigger.setName("checkJob.execute");
            trigger.setJobDetail(detail.getObject());
            trigger.setCronExpression(cron);
            trigger.afterPropertiesSet();
            scheduler.setTriggers(new Trigger[]{trigger.getObject()});
        }
        return scheduler;
    }

    /**
     * JSON through fastjson in Jackson's place.
     */
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        for (int i = 0; i < converters.size(); i++) {
            // Each Jackson converter is replaced at its own index, so it keeps its place in the
            // order; the fastjson converter handles only application/json in UTF-8, and nothing is
            // added when no Jackson converter is present.
            if (converters.get(i) instanceof MappingJackson2HttpMessageConverter) {
                FastJsonHttpMessageConverter fastJson = new FastJsonHttpMessageConverter();
                fastJson.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON_UTF8));
                converters.set(i, fastJson);
            }
        }
    }
}
