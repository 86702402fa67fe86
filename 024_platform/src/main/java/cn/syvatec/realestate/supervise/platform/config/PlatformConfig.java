package cn.syvatec.realestate.supervise.platform.config;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import cn.syvatec.onemap.service.GeoService;
import cn.syvatec.onemap.service.LocalGeoService;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.dialect.DatabaseDialectShortName;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.platform.service.JgRuleHandleService;
import cn.syvatec.realestate.supervise.platform.service.impl.JgGdldRuleHandleServiceImpl;
import cn.syvatec.realestate.supervise.platform.service.impl.JgGhydRuleHandleServiceImpl;
import cn.syvatec.realestate.supervise.platform.service.impl.JgRuleExcuteServiceImpl;
import cn.syvatec.realestate.supervise.platform.utils.ChangeDataSource;
import cn.syvatec.realestate.supervise.platform.utils.LogAdvice;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClients;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

/**
 * What the platform's missing Spring XML declared: the data sources (MASTER, and SLAVE2 that
 * {@code @DataSourceKey} switches to), the maker's data layer beans, the thread pools, the log aspect,
 * the upload resolver and the rule engine with its handlers.
 */
@Configuration
@EnableAsync
@MapperScan("cn.syvatec.realestate.supervise.platform.dao")
public class PlatformConfig {

    /**
     * The data source every mapper uses: MASTER (settings spring.datasource.*) unless HandleDataSource holds
     * another key; SLAVE2 is set by platform.datasource.slave2.*. The two targets are not beans of their own,
     * so Spring Boot's schema initialisation runs once, on this one.
     */
    @Bean
    @Primary
    public DataSource dataSource(Environment env) {
        DataSource master = build(env, "spring.datasource.");
        ChangeDataSource dataSource = new ChangeDataSource();
        Map<Object, Object> targets = new HashMap<>();
        targets.put("MASTER", master);
        targets.put("SLAVE2", build(env, "platform.datasource.slave2."));
        dataSource.setTargetDataSources(targets);
        dataSource.setDefaultTargetDataSource(master);
        return dataSource;
    }

    private static DataSource build(Environment env, String prefix) {
        return DataSourceBuilder.create()
                .driverClassName(env.getProperty(prefix + "driver-class-name"))
                .url(env.getProperty(prefix + "url"))
                .username(env.getProperty(prefix + "username"))
                .password(env.getProperty(prefix + "password"))
                .build();
    }

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    @Bean
    public Repository repository(SqlSessionTemplate sqlSessionTemplate) {
        return new Repository(sqlSessionTemplate, DatabaseDialectShortName.ORACLE);
    }

    /** Pool of the rule threads and the self-inspection; also the default pool of @Async. */
    @Bean
    public ThreadPoolTaskExecutor taskExecutor(@Value("${platform.taskExecutor.size:10}") int size) {
        return executor("taskExecutor-", size);
    }

    /** Pool of @Async("asyncTaskExecutor") work (reports, write-off handling). */
    @Bean
    public ThreadPoolTaskExecutor asyncTaskExecutor(@Value("${platform.asyncTaskExecutor.size:5}") int size) {
        return executor("asyncTaskExecutor-", size);
    }

    private static ThreadPoolTaskExecutor executor(String prefix, int size) {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(size);
        executor.setMaxPoolSize(size);
        executor.setQueueCapacity(1000);
        executor.setThreadNamePrefix(prefix);
        return executor;
    }

    /** Writes an XT_LOG row for every method marked with @Log. */
    @Bean
    public LogAdvice logAdvice() {
        return new LogAdvice();
    }

    /** Uploads come as CommonsMultipartFile (GzbbController casts to it). */
    @Bean
    public CommonsMultipartResolver multipartResolver(@Value("${platform.upload.maxSize:104857600}") long maxSize) {
        CommonsMultipartResolver resolver = new CommonsMultipartResolver();
        resolver.setDefaultEncoding("UTF-8");
        resolver.setMaxUploadSize(maxSize);
        return resolver;
    }

    /** HTTP client of the housing-check calls (QueryGbServiceImpl). */
    @Bean
    public HttpClient httpClient(@Value("${platform.http.timeout:30000}") int timeout) {
        RequestConfig config = RequestConfig.custom().setConnectTimeout(timeout).setSocketTimeout(timeout).build();
        return HttpClients.custom().setDefaultRequestConfig(config).build();
    }

    /** The GIS service the land rules intersect parcels with (layers: GeoJSON files in onemap.layers.path). */
    @Bean
    public GeoService geoService(@Value("${onemap.layers.path:./conf/onemap}") String layersPath) {
        return new LocalGeoService(layersPath);
    }

    @Bean
    public JgGdldRuleHandleServiceImpl jgGdldRuleHandleService() {
        return new JgGdldRuleHandleServiceImpl();
    }

    @Bean
    public JgGhydRuleHandleServiceImpl jgGhydRuleHandleService() {
        return new JgGhydRuleHandleServiceImpl();
    }

    /**
     * Runs the supervision rules; rules whose code is jgrule.gdld.ruleCode or jgrule.ghyd.ruleCode go
     * to the land-supply and planning-land handlers.
     */
    @Bean
    public JgRuleExcuteServiceImpl jgRuleExcuteService(@Value("${jgrule.gdld.ruleCode:GDLD}") String gdldCode,
                                                       @Value("${jgrule.ghyd.ruleCode:GHYD}") String ghydCode) {
        JgRuleExcuteServiceImpl service = new JgRuleExcuteServiceImpl();
        Map<String, JgRuleHandleService> serverMap = new HashMap<>();
        serverMap.put(gdldCode, jgGdldRuleHandleService());
        serverMap.put(ghydCode, jgGhydRuleHandleService());
        service.setServerMap(serverMap);
        return service;
    }
}
