/*
 * Starts the analysis query UI backend as a Spring Boot application. It enables Feign client
 * interfaces from the analysis, building, init and register packages and imports
 * SpringMessageProvider.
 */
package cn.syvatec.realestate.analysis.ui;

import cn.syvatec.realestate.common.core.support.i18n.SpringMessageProvider;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.web.client.RestTemplate;

/**
 * 查询统计页面后端（analysis-ui）
 */
@SpringBootApplication
@EnableFeignClients(basePackages = {"cn.syvatec.realestate.common.core.service.feign.analysis",
        "cn.syvatec.realestate.common.core.service.feign.building", "cn.syvatec.realestate.common.core.service.feign.init",
        "cn.syvatec.realestate.common.core.service.feign.register"})
@Import(SpringMessageProvider.class)
public class AnalysisUiApp {

    public static void main(String[] args) {
        SpringApplication.run(AnalysisUiApp.class, args);
    }

    // Built from Spring Boot's RestTemplateBuilder rather than with new RestTemplate(), so the
    // customizers and message converters that Boot configures on the builder are applied.
    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder builder) {
        return builder.build();
    }
}
