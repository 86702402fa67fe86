/*
 * Builds the exchange platform's beans by hand, with PLUGINS as the single table tying the query
 * plug-ins together. The static exchangeBeans post-processor registers one bean definition per
 * entry before ordinary beans are created. apiService later looks each one up by the same naming
 * rule and gives ApiService a map from code to service. The rule has to match in both places:
 * BdcxxServiceImpl under bdcxxServiceImpl, every other class under its code.
 */
package cn.syvatec.realestate.supervise.exchange.config;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.dialect.DatabaseDialectShortName;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.realestate.supervise.exchange.service.ApiService;
import cn.syvatec.realestate.supervise.exchange.service.CKInfoService;
import cn.syvatec.realestate.supervise.exchange.service.ExcuteService;
import cn.syvatec.realestate.supervise.exchange.service.impl.*;
import cn.syvatec.realestate.supervise.exchange.service.sea.impl.*;
import cn.syvatec.realestate.supervise.exchange.utils.CheckJrbmAdvice;
import cn.syvatec.realestate.supervise.exchange.utils.CheckTokenAdvice;
import cn.syvatec.realestate.supervise.exchange.utils.LogAdvice;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;
import org.apache.cxf.Bus;
import org.apache.cxf.jaxws.EndpointImpl;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

import javax.sql.DataSource;
import javax.xml.ws.Endpoint;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the exchange platform's missing Spring XML declared: the maker's data layer beans, the thread pool,
 * the aspects, the beans whose classes carry no annotation (the query plug-ins by their business-type code,
 * the default query services and the city-side handlers) and the bean names the jobs ask for.
 */
@Configuration
@MapperScan("cn.syvatec.realestate.supervise.exchange.dao.mapper")
public class ExchangeConfig {

    /**
     * The query plug-ins by the business-type code (cxywlb) a request names; ApiService picks one by it.
     */
    static final Map<String, Class<? extends ExcuteService>> PLUGINS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps this order for registration and for ApiService's map. A repeated key
        // would replace the earlier class with no error.
        PLUGINS.put("bdc-realTimeQuery", BdcxxServiceImpl.class);
        PLUGINS.put("id-apply", PoliceIdApplyServiceImpl.class);
        PLUGINS.put("id-resp", PoliceIdRespServiceImpl.class);
        PLUGINS.put("residence-apply", PoliceResidenceApplyServiceImpl.class);
        PLUGINS.put("residence-resp", PoliceResidenceRespServiceImpl.class);
        PLUGINS.put("supremecourt_decision_apply", SupremecourtDecisionApplyServiceImpl.class);
        PLUGINS.put("supremecourt_decision_resp", SupremecourtDecisionResponseServiceImpl.class);
        PLUGINS.put("police-identity-check", PoliceIdentityCheckServiceImpl.class);
        PLUGINS.put("cbirc-financial-query", CbircFinancialQueryServiceImpl.class);
        PLUGINS.put("civil-marriage-query", CivilMarriageQueryServiceImpl.class);
        PLUGINS.put("civil-placename-query", CivilPlacenameQueryServiceImpl.class);
        PLUGINS.put("civil-social-query", CivilSocialQueryServiceImpl.class);
        PLUGINS.put("scopsr-organ-query", ScopsrOrganQueryServiceImpl.class);
        PLUGINS.put("civil-hy", CivilHyServiceImpl.class);
        PLUGINS.put("social", SocialServiceImpl.class);
        PLUGINS.put("enterprise", EnterpriseServiceImpl.class);
        PLUGINS.put("zw-civil-foundation", ZwCivilFoundationServiceImpl.class);
        PLUGINS.put("zw-civil-marriage-both", ZwCivilMarriageBothServiceImpl.class);
        PLUGINS.put("zw-civil-marriage-single", ZwCivilMarriageSingleServiceImpl.class);
        PLUGINS.put("zw-civil-non-enter", ZwCivilNonEnterServiceImpl.class);
        PLUGINS.put("zw-civil-social-org", ZwCivilSocialOrgServiceImpl.class);
        PLUGINS.put("zw-nhcprc-birth-cert", ZwNhcprcBirthCertServiceImpl.class);
        PLUGINS.put("zw-nhcprc-death-cert", ZwNhcprcDeathCertServiceImpl.class);
        PLUGINS.put("zw-police-baseinfo", ZwPoliceBaseinfoServiceImpl.class);
        PLUGINS.put("zw-police-household-members", ZwPoliceHouseholdMembersQueryServiceImpl.class);
        PLUGINS.put("zw-police-id-check", ZwPoliceIdCheckServiceImpl.class);
        PLUGINS.put("zw-police-portrait", ZwPolicePortraitServiceImpl.class);
        PLUGINS.put("zw-police-real-name", ZwPoliceRealNameAuthenticateServiceImpl.class);
        PLUGINS.put("zw-police-real-person", ZwPoliceRealPersonAuthenticateServiceImpl.class);
        PLUGINS.put("zw-samr-enterprise-check", ZwSamrEnterpriseCheckServiceImpl.class);
        PLUGINS.put("zw-samr-enterprise-query", ZwSamrEnterpriseQueryServiceImpl.class);
        PLUGINS.put("zw-scopsr-institution", ZwScopsrInstitutionServiceImpl.class);
        PLUGINS.put("zw-scopsr-party", ZwScopsrPartyServiceImpl.class);
        PLUGINS.put("sea-accord-authority-cancel", SeaAccordingAuthorityCancelInfoQueryServiceImpl.class);
        PLUGINS.put("sea-approval", SeaApprovalInfoQueryServiceImpl.class);
        PLUGINS.put("sea-cancellation-register", SeaCancellationRegisterQueryServiceImpl.class);
        PLUGINS.put("sea-cfdj", SeaCfdjServiceImpl.class);
        PLUGINS.put("sea-dyaq", SeaDyaqServiceImpl.class);
        PLUGINS.put("sea-gjzwsyq", SeaGjzwsyqServiceImpl.class);
        PLUGINS.put("sea-hysyq", SeaHysyqServiceImpl.class);
        PLUGINS.put("sea-ownership-change-approval", SeaOwnershipChangeApprovalInfoQueryServiceImpl.class);
        PLUGINS.put("sea-qlr", SeaQlrServiceImpl.class);
        PLUGINS.put("sea-smjxx", SeaSmjxxServiceImpl.class);
        PLUGINS.put("sea-yhydzb", SeaYhydzbServiceImpl.class);
        PLUGINS.put("sea-yhzk", SeaYhzkServiceImpl.class);
        PLUGINS.put("sea-yydj", SeaYydjServiceImpl.class);
        PLUGINS.put("sea-zhbhqk", SeaZhbhqkServiceImpl.class);
        PLUGINS.put("sea-zhjbxx", SeaZhjbxxServiceImpl.class);
        PLUGINS.put("sea-zxdj", SeaZxdjServiceImpl.class);
    }

    /** Creates the tables and seed data in the (in-memory) database at start. */
    @Bean
    public DataSourceInitializer exchangeDataSourceInitializer(DataSource dataSource) {
        // Scripts run in argument order, schema before data.
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator(
                new ClassPathResource("db/schema.sql"), new ClassPathResource("db/data.sql"));
        // Without UTF-8, the Chinese literals in the scripts would be read with the platform's
        // default encoding.
        populator.setSqlScriptEncoding("UTF-8");
        DataSourceInitializer initializer = new DataSourceInitializer();
        initializer.setDataSource(dataSource);
        initializer.setDatabasePopulator(populator);
        return initializer;
    }

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    @Bean
    public Repository repository(SqlSessionTemplate sqlSessionTemplate) {
        // The Repository builds its paging SQL in the Oracle dialect.
        return new Repository(sqlSessionTemplate, DatabaseDialectShortName.ORACLE);
    }

    /** Pool of the realtime fan-out and the Ministry task handling. */
    @Bean
    public ThreadPoolTaskExecutor taskExecutor(@Value("${exchange.taskExecutor.size:10}") int size) {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Core and max are equal, so the pool stays fixed at size threads (10 unless set).
        executor.setCorePoolSize(size);
        executor.setMaxPoolSize(size);
        // With 10 threads, 10 tasks run and up to 1000 wait; the 1011th is rejected, since the
        // pool would only grow past core once the queue is full, and max equals core.
        executor.setQueueCapacity(1000);
        executor.setThreadNamePrefix("exchange-");
        return executor;
    }

    @Bean
    public CheckJrbmAdvice checkJrbmAdvice() {
        return new CheckJrbmAdvice();
    }

    @Bean
    public CheckTokenAdvice checkTokenAdvice() {
        return new CheckTokenAdvice();
    }

    @Bean
    public LogAdvice logAdvice() {
        return new LogAdvice();
    }

    /** Writes the XT_LOG rows of the monitoring pages' exports. */
    @Bean
    public OperationalLogUtil operationalLogUtil() {
        return new OperationalLogUtil();
    }

    @Bean
    public DefaultServiceImpl defaultServiceImpl() {
        return new DefaultServiceImpl();
    }

    @Bean
    public ExcHandleCommitResultServiceImpl excHandleCommitResultService() {
        return new ExcHandleCommitResultServiceImpl();
    }

    @Bean
    public ExcHandleRecApplyServiceImpl excHandleRecApplyService() {
        return new ExcHandleRecApplyServiceImpl();
    }

    /**
     * One bean per query plug-in (the real-estate query under the name bdcxxServiceImpl, the others under
     * their code), and excHandleReceiveDocService as the job's name of the document fetcher.
     */
    @Bean
    public static BeanDefinitionRegistryPostProcessor exchangeBeans() {
        // The method is static, so Spring can build the post-processor without creating
        // ExchangeConfig early, before its own processing is ready.
        return new BeanDefinitionRegistryPostProcessor() {
            @Override
            public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) {
                for (Map.Entry<String, Class<? extends ExcuteService>> plugin : PLUGINS.entrySet()) {
                    // For example, bdc-realTimeQuery is registered as bdcxxServiceImpl, and
                    // id-apply as id-apply.
                    String name = plugin.getValue() == BdcxxServiceImpl.class ? "bdcxxServiceImpl" : plugin.getKey();
                    registry.registerBeanDefinition(name, new RootBeanDefinition(plugin.getValue()));
                }
                // Asking for excHandleReceiveDocService returns the bean named
                // excHandleReceiveDocServiceImpl.
                registry.registerAlias("excHandleReceiveDocServiceImpl", "excHandleReceiveDocService");
            }

            // Only the registry hook is needed, so this hook does nothing.
            @Override
            public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
            }
        };
    }

    /** The Ministry of Natural Resources' task notice (getTaskNotice): /services/ckInfoService (?wsdl). */
    @Bean
    public Endpoint ckInfoEndpoint(Bus bus, CKInfoService ckInfoService) {
        // Serves ckInfoService through CXF on the shared bus. The address is relative to the CXF
        // servlet's path.
        EndpointImpl endpoint = new EndpointImpl(bus, ckInfoService);
        endpoint.publish("/ckInfoService");
        return endpoint;
    }

    @Bean
    public ApiService apiService(ConfigurableListableBeanFactory beanFactory) {
        // getBean creates each plug-in here and reaches it through the same naming rule as
        // exchangeBeans. If the two rules drift apart, a lookup fails and startup stops.
        Map<String, ExcuteService> services = new LinkedHashMap<>();
        for (String code : PLUGINS.keySet()) {
            String name = PLUGINS.get(code) == BdcxxServiceImpl.class ? "bdcxxServiceImpl" : code;
            // The map is keyed by the request's code, not the bean name, so bdc-realTimeQuery maps
            // to the bdcxxServiceImpl bean.
            services.put(code, (ExcuteService) beanFactory.getBean(name));
        }
        ApiService apiService = new ApiService();
        // ApiService receives the complete map once, here at creation.
        apiService.setExcuteServiceMap(services);
        return apiService;
    }
}
