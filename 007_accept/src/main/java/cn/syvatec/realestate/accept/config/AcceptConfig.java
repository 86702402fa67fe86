/*
 * Builds the accept service's data-layer beans on the context's DataSource and SqlSession and
 * imports shared components: user and upload helpers, the QcjdConfig settings, the PDF controller,
 * the message provider and the controller exception handler.
 */
package cn.syvatec.realestate.accept.config;

import cn.syvatec.realestate.common.config.accept.QcjdConfig;
import cn.syvatec.realestate.common.core.dozer.DozerBeanMapper;
import cn.syvatec.realestate.common.core.service.BdcDysjPzService;
import cn.syvatec.realestate.common.core.service.BdcDysjPzServiceImpl;
import cn.syvatec.realestate.common.core.support.i18n.SpringMessageProvider;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.DefaultEntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.MybatisRepo;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.common.core.support.pdf.PdfController;
import cn.syvatec.realestate.common.core.support.spring.ControllerExceptionHandler;
import cn.syvatec.realestate.common.util.BdcUploadFileUtils;
import cn.syvatec.realestate.common.util.UserManagerUtils;

import java.util.Collections;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSession;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 受理服务的数据层与公共组件
 */
@Configuration
@Import({UserManagerUtils.class, BdcUploadFileUtils.class, QcjdConfig.class, PdfController.class,
        SpringMessageProvider.class, ControllerExceptionHandler.class})
public class AcceptConfig {

    // The entity mapper works on the DataSource directly, not through the SqlSession.
    @Bean
    public EntityMapper entityMapper(DataSource dataSource) {
        return new DefaultEntityMapper(dataSource);
    }

    // The paging repository runs its queries through the MyBatis SqlSession.
    @Bean
    public Repo repo(SqlSession sqlSession) {
        return new MybatisRepo(sqlSession);
    }

    // The service reads its settings through the same DataSource.
    @Bean
    public BdcDysjPzService bdcDysjPzService(DataSource dataSource) {
        return new BdcDysjPzServiceImpl(dataSource);
    }

    // Registered as acceptDozerMapper and loads its mappings from the classpath file
    // dozer/accept-mapping.xml.
    @Bean
    public DozerBeanMapper acceptDozerMapper() {
        return new DozerBeanMapper(Collections.singletonList("dozer/accept-mapping.xml"));
    }
}
