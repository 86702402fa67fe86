/*
 * Customizes Spring MVC request binding for this module. Once the bean is built, it adds a
 * string-to-date converter to the conversion service that the request-mapping adapter's binding
 * initializer uses. It also registers a resolver for Layui-style pageable controller parameters.
 * Both changes apply to every controller served by the adapter.
 */
package cn.syvatec.realestate.analysis.ui.config;

import cn.syvatec.realestate.common.core.support.spring.LayuiPageableArgumentResolver;
import cn.syvatec.realestate.common.core.support.spring.StringToDateConverter;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.support.GenericConversionService;
import org.springframework.web.bind.support.ConfigurableWebBindingInitializer;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;

/**
 * @description 注解模式下的MVC配置类
 */
@Configuration
public class WebConfigBeans extends WebMvcConfigurerAdapter {
    @Autowired
    RequestMappingHandlerAdapter requestMappingHandlerAdapter;

    @PostConstruct
    public void initEditableValidation() {
        // The cast assumes the adapter's initializer is a ConfigurableWebBindingInitializer; any
        // other type makes this post-construct step throw ClassCastException at startup.
        ConfigurableWebBindingInitializer initializer = (ConfigurableWebBindingInitializer)
                requestMappingHandlerAdapter.getWebBindingInitializer();
        // If the initializer has no conversion service, no converter is added. Otherwise the
        // service must be a GenericConversionService for the cast and addConverter to work.
        if (initializer.getConversionService() != null) {
            GenericConversionService genericConversionService = (GenericConversionService) initializer.getConversionService();
            genericConversionService.addConverter(new StringToDateConverter());
        }
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        // This resolver backs parameters such as the @LayuiPageable Pageable in
        // BdcXxgkcxController. The superclass call that follows adds nothing further to the list.
        argumentResolvers.add(new LayuiPageableArgumentResolver());
        super.addArgumentResolvers(argumentResolvers);
    }
}
