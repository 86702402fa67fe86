/*
 * Builds three JDBC data sources from properties, each with its own startup script runner, MyBatis
 * session factory, session template and mapper package, so a mapper or EntityMapper works on
 * whichever database its template was built on. The certificate database's beans are @Primary, so
 * unqualified DataSource, SqlSessionFactory and SqlSessionTemplate parameters receive them; the
 * other two are reached only through @Qualifier with the bean method's name. The helpers
 * initializer and sessionFactory take the per-database difference as a folder name, under db/ for
 * scripts and under mapper/ for XML. Nested configurations register the cron trigger and bind each
 * mapper package to its template by bean name.
 */
package cn.syvatec.realestate.core.support.config;

import cn.syvatec.realestate.core.quartz.SjdzzwTsSchedule;
import cn.syvatec.realestate.core.service.dzzw.BdcDzzwTsService;
import cn.syvatec.realestate.core.service.impl.dzzw.BdcDzzwTsHljServiceImpl;
import cn.syvatec.realestate.core.service.impl.dzzw.BdcDzzwTsJsServiceImpl;
import cn.syvatec.realestate.core.service.impl.dzzw.BdcDzzzDzzwConfigServiceImpl;
import cn.syvatec.realestate.core.support.config.rocketmq.RocketMQProperties;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.core.support.spring.DataSourceProxy;
import cn.syvatec.realestate.util.StringConstants;
import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import org.apache.ibatis.session.SqlSessionFactory;
import org.dozer.DozerBeanMapper;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

import javax.sql.DataSource;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the program's missing XML set up: the certificate database (behind DataSourceProxy), the exchange database
 * and the business-bureau database, each with its MyBatis session and mappers; EntityMapper and Repository beans;
 * the push services by unit code; Dozer, the executor, RocketMQ settings, fastjson for JSON, and the trigger of the
 * daily push. Each database gets its tables and seed data from db/&lt;name&gt;/schema.sql and data.sql when db.init is
 * true.
 */
@Configuration
@EnableAsync
@EnableScheduling
public class DzzzConfig extends WebMvcConfigurerAdapter {

    @Bean
    @Primary
    public DataSourceProxy dataSource(@Value("${db.driver}") String driver, @Value("${db.url}") String url,
                                      @Value("${db.username}") String username, @Value("${db.password}") String password) {
        DriverManagerDataSource target = new DriverManagerDataSource(url, username, password);
        target.setDriverClassName(driver);
        DataSourceProxy proxy = new DataSourceProxy();
        proxy.setTargetDataSource(target);
        return proxy;
    }

    /**
     * Unlike the primary source, no driver class is set here, so JDBC must find a driver for the
     * URL on its own.
     */
    @Bean
    public DataSource dataSourceZw(@Value("${dzzw.db.url}") String url, @Value("${dzzw.db.username}") String username,
                                   @Value("${dzzw.db.password}") String password) {
        return new DriverManagerDataSource(url, username, password);
    }

    @Bean
    public DataSource dataSourceYsj(@Value("${ysj.db.url}") String url, @Value("${ysj.db.username}") String username,
                                    @Value("${ysj.db.password}") String password) {
        return new DriverManagerDataSource(url, username, password);
    }

    /**
     * When db.init is true, runs db/dzzz/schema.sql and then data.sql against the primary source
     * as the context starts. The same flag governs all three databases.
     */
    @Bean
    public DataSourceInitializer dataSourceInitializerDzzz(DataSource dataSource, @Value("${db.init}") boolean init) {
        return initializer(dataSource, "dzzz", init);
    }

    @Bean
    public DataSourceInitializer dataSourceInitializerZw(@Qualifier("dataSourceZw") DataSource dataSource,
                                                         @Value("${db.init}") boolean init) {
        return initializer(dataSource, "dzzw", init);
    }

    @Bean
    public DataSourceInitializer dataSourceInitializerYsj(@Qualifier("dataSourceYsj") DataSource dataSource,
                                                          @Value("${db.init}") boolean init) {
        return initializer(dataSource, "ysj", init);
    }

    @Bean
    @Primary
    public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
        return sessionFactory(dataSource, "dzzz");
    }

    @Bean
    public SqlSessionFactory sqlSessionFactoryZw(@Qualifier("dataSourceZw") DataSource dataSource) throws Exception {
        return sessionFactory(dataSource, "dzzw");
    }

    /**
     * The folder names differ for this database: mapper XML comes from mapper/sjysj, while its
     * scripts come from db/ysj.
     */
    @Bean
    public SqlSessionFactory sqlSessionFactoryYsj(@Qualifier("dataSourceYsj") DataSource dataSource) throws Exception {
        return sessionFactory(dataSource, "sjysj");
    }

    /**
     * Mapper interfaces and EntityMapper run through these templates, which tie each call to the
     * factory and database above.
     */
    @Bean
    @Primary
    public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
        return new SqlSessionTemplate(sqlSessionFactory);
    }

    @Bean
    public SqlSessionTemplate sqlSessionTemplateZw(@Qualifier("sqlSessionFactoryZw") SqlSessionFactory factory) {
        return new SqlSessionTemplate(factory);
    }

    @Bean
    public SqlSessionTemplate sqlSessionTemplateYsj(@Qualifier("sqlSessionFactoryYsj") SqlSessionFactory factory) {
        return new SqlSessionTemplate(factory);
    }

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    /**
     * This EntityMapper registers its statements in the exchange database's MyBatis configuration,
     * apart from the primary one.
     */
    @Bean
    public EntityMapper entityMapperZw(@Qualifier("sqlSessionTemplateZw") SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    @Bean
    public Repository repositoryDzzz(SqlSessionTemplate sqlSessionTemplate) {
        return new Repository(sqlSessionTemplate);
    }

    @Bean
    public Repository repositoryZw(@Qualifier("sqlSessionTemplateZw") SqlSessionTemplate sqlSessionTemplate) {
        return new Repository(sqlSessionTemplate);
    }

    @Bean
    public BdcDzzwTsHljServiceImpl bdcDzzwTsHljService() {
        return new BdcDzzwTsHljServiceImpl();
    }

    @Bean
    public BdcDzzwTsJsServiceImpl bdcDzzwTsJsService() {
        return new BdcDzzwTsJsServiceImpl();
    }

    /**
     * The push to the province by unit code (electronic.dzzz.dwdm): Heilongjiang writes up_lic_data, Jiangsu the
     * signed exchange index.
     */
    @Bean
    public BdcDzzzDzzwConfigServiceImpl bdcDzzzDzzwConfigService(BdcDzzwTsHljServiceImpl hlj, BdcDzzwTsJsServiceImpl js) {
        // Maps each unit code to the push service for that province. Heilongjiang's code comes
        // from StringConstants, and the Jiangsu service is keyed by the literal "320000".
        Map<String, BdcDzzwTsService> services = new HashMap<>();
        services.put(StringConstants.DZZZ_DWDM_HLJ, hlj);
        services.put("320000", js);
        BdcDzzzDzzwConfigServiceImpl service = new BdcDzzzDzzwConfigServiceImpl();
        service.setBdcDzzzDzzwMap(services);
        return service;
    }

    @Bean
    public DozerBeanMapper dozerBeanMapper() {
        return new DozerBeanMapper();
    }

    @Bean
    public ThreadPoolTaskExecutor taskExecutor(@Value("${task.executor.pool-size}") int poolSize) {
        // Core and maximum sizes are equal, so the pool stays at pool-size threads. With the
        // executor's default unbounded queue, extra tasks wait instead of adding threads. For
        // example, pool-size 4 gives threads dzzz-task-1 to dzzz-task-4.
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(poolSize);
        executor.setMaxPoolSize(poolSize);
        executor.setThreadNamePrefix("dzzz-task-");
        return executor;
    }

    @Bean
    @ConfigurationProperties(prefix = "rocketmq")
    public RocketMQProperties rocketMQProperties() {
        return new RocketMQProperties();
    }

    /**
     * JSON through fastjson in Jackson's place.
     */
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        // The indexed loop replaces each Jackson converter in its own slot, so the converter order
        // is kept. If the list holds no Jackson converter, fastjson is not added at all.
        for (int i = 0; i < converters.size(); i++) {
            if (converters.get(i) instanceof MappingJackson2HttpMessageConverter) {
                FastJsonHttpMessageConverter fastJson = new FastJsonHttpMessageConverter();
                fastJson.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON_UTF8));
                converters.set(i, fastJson);
            }
        }
    }

    private static DataSourceInitializer initializer(DataSource dataSource, String name, boolean init) {
        // schema.sql is always added and must exist once the populator runs. data.sql is added
        // only if present, and after the schema, so its tables already exist when it runs.
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new ClassPathResource("db/" + name + "/schema.sql"));
        ClassPathResource data = new ClassPathResource("db/" + name + "/data.sql");
        if (data.exists()) {
            populator.addScript(data);
        }
        populator.setSqlScriptEncoding("UTF-8");
        DataSourceInitializer initializer = new DataSourceInitializer();
        initializer.setDataSource(dataSource);
        initializer.setDatabasePopulator(populator);
        // With init false, the bean still exists but populates nothing.
        initializer.setEnabled(init);
        return initializer;
    }

    private static SqlSessionFactory sessionFactory(DataSource dataSource, String mappers) throws Exception {
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        // A folder with no XML yields a factory whose only statements are those that mapper
        // interfaces or EntityMapper register later.
        factory.setMapperLocations(new PathMatchingResourcePatternResolver()
                .getResources("classpath:mapper/" + mappers + "/*.xml"));
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        // A fresh Configuration with this switch on maps a column such as create_time to the
        // property createTime.
        configuration.setMapUnderscoreToCamelCase(true);
        factory.setConfiguration(configuration);
        // getObject builds the factory immediately instead of leaving it to the factory bean's
        // lifecycle.
        return factory.getObject();
    }

    /**
     * The daily push to the province (SjdzzwTsSchedule), on the schedule of dzzw.ts.cron.
     */
    @Configuration
    static class SjdzzwTsTrigger implements SchedulingConfigurer {

        @Autowired
        private SjdzzwTsSchedule sjdzzwTsSchedule;

        @Value("${dzzw.ts.cron}")
        private String cron;

        @Override
        public void configureTasks(ScheduledTaskRegistrar registrar) {
            // On each firing of dzzw.ts.cron, this calls dsTsSjdzzwCl. Spring cron expressions
            // have six fields, seconds first.
            registrar.addCronTask(sjdzzwTsSchedule::dsTsSjdzzwCl, cron);
        }
    }

    /**
     * sqlSessionTemplateRef must match a template bean's method name above. Interfaces under
     * mapper.dzzz then run on the certificate database, and the two classes below do the same for
     * their packages.
     */
    @Configuration
    @MapperScan(basePackages = "cn.syvatec.realestate.core.mapper.dzzz", sqlSessionTemplateRef = "sqlSessionTemplate")
    static class DzzzMappers {
    }

    @Configuration
    @MapperScan(basePackages = "cn.syvatec.realestate.core.mapper.dzzw", sqlSessionTemplateRef = "sqlSessionTemplateZw")
    static class DzzwMappers {
    }

    @Configuration
    @MapperScan(basePackages = "cn.syvatec.realestate.core.mapper.sjysj", sqlSessionTemplateRef = "sqlSessionTemplateYsj")
    static class YsjMappers {
    }
}
