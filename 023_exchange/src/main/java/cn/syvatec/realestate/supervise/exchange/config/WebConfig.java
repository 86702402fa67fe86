/*
 * Spring MVC setup that puts its own String and JSON converters ahead of the defaults and adds a
 * Pageable argument resolver that reads the paging parameters the pages send.
 */
package cn.syvatec.realestate.supervise.exchange.config;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.web.PageableHandlerMethodArgumentResolver;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Response bodies as fastjson writes them (the code's JSON library), text in UTF-8, and Pageable handler
 * parameters as the pages send them (jqGrid: page counts from 1, page size is "rows").
 */
@Configuration
public class WebConfig extends WebMvcConfigurerAdapter {

    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        // Spring uses the first converter that can write a return type, so index 0 makes String
        // results go out as UTF-8 text rather than through a JSON converter or the ISO-8859-1
        // default.
        converters.add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
        FastJsonHttpMessageConverter fastJson = new FastJsonHttpMessageConverter();
        fastJson.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON_UTF8));
        // Index 1 puts fastjson ahead of the default converters added earlier, so it writes
        // application/json;charset=UTF-8 bodies.
        converters.add(1, fastJson);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        PageableHandlerMethodArgumentResolver resolver = new PageableHandlerMethodArgumentResolver();
        // With one-based pages, page=3&rows=20 becomes page index 2 of size 20, so it covers rows
        // 40 to 59.
        resolver.setOneIndexedParameters(true);
        resolver.setSizeParameterName("rows");
        argumentResolvers.add(resolver);
    }
}
