package cn.syvatec.realestate.supervise.decision.config;

import java.util.List;

import cn.syvatec.realestate.core.support.mybatis.page.dialect.DatabaseDialectShortName;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.web.PageableHandlerMethodArgumentResolver;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * What the missing Spring XML declared: the mappers, the paging repository the controllers ask for as
 * Repo, and Pageable handler parameters as the pages send them (jqGrid: page counts from 1, size is "rows").
 */
@Configuration
@MapperScan("cn.syvatec.realestate.supervise.decision.dao")
public class DecisionConfig extends WebMvcConfigurerAdapter {

    @Bean
    public Repository repository(SqlSessionTemplate sqlSessionTemplate) {
        return new Repository(sqlSessionTemplate, DatabaseDialectShortName.ORACLE);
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
