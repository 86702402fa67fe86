/*
 * Replaces the default Pageable handling so controller parameters read jqGrid's page and rows
 * request values.
 */
package cn.syvatec.realestate.supervise.platform.config;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.web.PageableHandlerMethodArgumentResolver;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * Pageable handler parameters as the pages send them (jqGrid): page counts from 1, page size is "rows".
 */
@Configuration
public class WebConfig extends WebMvcConfigurerAdapter {

    @Bean
    public PageableHandlerMethodArgumentResolver pageableResolver() {
        PageableHandlerMethodArgumentResolver resolver = new PageableHandlerMethodArgumentResolver();
        // Parameters count from 1 while Pageable counts from 0, so page=3&rows=20 becomes page
        // index 2, offset 40.
        resolver.setOneIndexedParameters(true);
        resolver.setSizeParameterName("rows");
        return resolver;
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        // The resolver is added here by hand because the configuration works through the MVC
        // adapter.
        argumentResolvers.add(pageableResolver());
    }
}
