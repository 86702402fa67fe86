/*
 * Boots the rule-maintenance web UI as a Spring Boot application. The class annotations pull in
 * shared support beans and register MyBatis mappers, main starts the context, and one bean changes
 * how Pageable controller arguments are bound so they match the parameter names the table widget
 * sends.
 */
package cn.syvatec.realestate.rules.ui;

import cn.syvatec.gtc.starter.gscas.SyvaTecSecCloudApplication;
import cn.syvatec.realestate.common.core.support.i18n.SpringMessageProvider;
import cn.syvatec.realestate.common.core.support.spring.Container;
import cn.syvatec.realestate.common.core.support.spring.ControllerExceptionHandler;
import cn.syvatec.realestate.common.core.support.spring.EnvironmentConfig;
import cn.syvatec.realestate.common.core.support.thread.ThreadEngine;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.data.web.config.PageableHandlerMethodArgumentResolverCustomizer;

@SyvaTecSecCloudApplication(feignClientsPackages = {"cn.syvatec.realestate.common.core.service.feign",
        "cn.syvatec.gtc.clients"})
@Import({ControllerExceptionHandler.class, SpringMessageProvider.class, Container.class, EnvironmentConfig.class, ThreadEngine.class })
@MapperScan("cn.syvatec.realestate.rules.core.mapper")
public class RuleUIApp {

    public static void main(String[] args) {
        SpringApplication.run(RuleUIApp.class, args);
    }

    /**
     * layui 表格的每页条数为 limit；发给规则服务的分页仍是 page 与 size
     */
    @Bean
    public PageableHandlerMethodArgumentResolverCustomizer layuiLimit() {
        // Only the page-size parameter is renamed; the page-number parameter keeps its default
        // name, so a request with page=2&limit=20 binds a Pageable whose size is 20.
        return resolver -> resolver.setSizeParameterName("limit");
    }
}
