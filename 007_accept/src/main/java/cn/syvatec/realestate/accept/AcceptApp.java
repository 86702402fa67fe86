/*
 * Starts the accept service as a Spring Boot application, scanning MyBatis mappers in the accept
 * core mapper package and registering Feign clients from the five listed common packages.
 */
package cn.syvatec.realestate.accept;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 受理服务（accept-app）
 */
@SpringBootApplication
@MapperScan("cn.syvatec.realestate.accept.core.mapper")
@EnableFeignClients(basePackages = {"cn.syvatec.realestate.common.core.service.feign.init",
        "cn.syvatec.realestate.common.core.service.feign.register", "cn.syvatec.realestate.common.core.service.feign.exchange",
        "cn.syvatec.realestate.common.core.service.feign.inquiry", "cn.syvatec.realestate.common.core.service.feign.accept"})
public class AcceptApp {

    public static void main(String[] args) {
        SpringApplication.run(AcceptApp.class, args);
    }
}
