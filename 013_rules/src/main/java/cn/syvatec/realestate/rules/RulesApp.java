/*
 * Boot entry point for the rules service. It enables only three building Feign clients, scans
 * MyBatis mappers under rules.core.mapper, and imports the shared controller exception handler and
 * message provider.
 */
package cn.syvatec.realestate.rules;

import cn.syvatec.realestate.common.core.service.feign.building.BdcdyhZtFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwHsFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwLjzFeginService;
import cn.syvatec.realestate.common.core.support.i18n.SpringMessageProvider;
import cn.syvatec.realestate.common.core.support.spring.ControllerExceptionHandler;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;

/**
 * 规则服务（rules-app）
 */
@SpringBootApplication
@EnableFeignClients(clients = {BdcdyhZtFeignService.class, FwHsFeignService.class, FwLjzFeginService.class})
@MapperScan("cn.syvatec.realestate.rules.core.mapper")
@Import({ControllerExceptionHandler.class, SpringMessageProvider.class})
public class RulesApp {

    // Starts the application context, passing the command-line arguments through to Spring Boot.
    public static void main(String[] args) {
        SpringApplication.run(RulesApp.class, args);
    }
}
