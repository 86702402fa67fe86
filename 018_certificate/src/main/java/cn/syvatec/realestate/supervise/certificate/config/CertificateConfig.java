package cn.syvatec.realestate.supervise.certificate.config;

import java.util.List;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.dialect.DatabaseDialectShortName;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.web.PageableHandlerMethodArgumentResolver;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * What the missing Spring XML declared: the mappers, the maker's data layer (EntityMapper, and Repository
 * that the controllers ask for as Repo or Repository), the upload resolver (the controllers cast uploads to
 * CommonsMultipartFile) and Pageable handler parameters as the pages send them (jqGrid: page counts from 1,
 * size is "rows").
 */
@Configuration
@MapperScan("cn.syvatec.realestate.supervise.certificate.dao")
public class CertificateConfig extends WebMvcConfigurerAdapter {

    @Bean
    public EntityMapper entityMapper(SqlSessionTemplate sqlSessionTemplate) {
        return new EntityMapper(sqlSessionTemplate);
    }

    @Bean
    public Repository repository(SqlSessionTemplate sqlSessionTemplate) {
        return new Repository(sqlSessionTemplate, DatabaseDialectShortName.ORACLE);
    }

    @Bean
    public CommonsMultipartResolver multipartResolver(@Value("${certificate.upload.maxSize:104857600}") long maxSize) {
        CommonsMultipartResolver resolver = new CommonsMultipartResolver();
        resolver.setDefaultEncoding("UTF-8");
        resolver.setMaxUploadSize(maxSize);
        return resolver;
    }

    @Bean
    public PageableHandlerMethodArgumentResolver pageableResolver() {
        PageableHandlerMethodArgumentResolver resolver = new PageableHandlerMethodArgumentResolver();
        resolver.setOneIndexedParameters(true);
        resolver.setSizeParameterName("rows");
        return resolver;
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        argumentResolvers.add(pageableResolver());
    }
}
