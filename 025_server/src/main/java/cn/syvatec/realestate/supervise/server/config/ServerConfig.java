package cn.syvatec.realestate.supervise.server.config;

import cn.syvatec.onemap.service.GeoService;
import cn.syvatec.onemap.service.LocalGeoService;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.server.service.JrrzService;
import java.util.List;
import javax.sql.DataSource;
import javax.xml.ws.Endpoint;
import org.apache.cxf.Bus;
import org.apache.cxf.jaxws.EndpointImpl;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

/**
 * What the server's missing Spring XML declared: the maker's data layer over MyBatis, the mappers, the AES
 * helper, the GIS service, the registration-log web service (CXF, under /services) and the Quartz scheduler
 * that runs the job triggers.
 */
@Configuration
@EnableAsync
@MapperScan("cn.syvatec.realestate.supervise.server.dao.mapper")
public class ServerConfig {

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    /**
     * Tables and seed data (db/schema.sql, db/data.sql) when db.init is true. Not Spring Boot's own
     * initialiser: its event would create the RocketMQ consumer (an application listener) while the
     * session factory is still being made.
     */
    @Bean
    public DataSourceInitializer serverDataSourceInitializer(DataSource dataSource, @Value("${db.init:true}") boolean init) {
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new ClassPathResource("db/schema.sql"),
                new ClassPathResource("db/data.sql"));
        populator.setSqlScriptEncoding("UTF-8");
        DataSourceInitializer initializer = new DataSourceInitializer();
        initializer.setDataSource(dataSource);
        initializer.setDatabasePopulator(populator);
        initializer.setEnabled(init);
        return initializer;
    }

    @Bean
    public AESUtil aesUtil() {
        return new AESUtil();
    }

    /** The GIS service of the topology check (layers: GeoJSON files in onemap.layers.path). */
    @Bean
    public GeoService geoService(@Value("${onemap.layers.path:./conf/onemap}") String layersPath) {
        return new LocalGeoService(layersPath);
    }

    /** The registration-log web service: /services/jrrzService (?wsdl). */
    @Bean
    public Endpoint jrrzEndpoint(Bus bus, JrrzService jrrzService) {
        EndpointImpl endpoint = new EndpointImpl(bus, jrrzService);
        endpoint.publish("/jrrzService");
        return endpoint;
    }

    /** Runs the job triggers; quartz.autoStartup=false keeps every job off. */
    @Bean
    public SchedulerFactoryBean schedulerFactoryBean(@Autowired(required = false) List<Trigger> triggers,
                                                     @Value("${quartz.autoStartup:true}") boolean autoStartup) {
        SchedulerFactoryBean factory = new SchedulerFactoryBean();
        if (triggers != null) {
            factory.setTriggers(triggers.toArray(new Trigger[0]));
        }
        factory.setAutoStartup(autoStartup);
        return factory;
    }
}
