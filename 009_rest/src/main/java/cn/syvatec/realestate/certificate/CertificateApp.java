/*
 * Starts the certificate service. It scans components and MyBatis mapper interfaces from both the
 * certificate and the config packages, so the config module's beans and mappers run inside this
 * application, and it enables Feign clients from the init package.
 */
package cn.syvatec.realestate.certificate;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 证书服务（realestate-certificate，009 与 011）
 */
@SpringBootApplication(scanBasePackages = {"cn.syvatec.realestate.certificate", "cn.syvatec.realestate.config"})
@MapperScan({"cn.syvatec.realestate.certificate.core.mapper", "cn.syvatec.realestate.config.core.mapper"})
@EnableFeignClients(basePackages = "cn.syvatec.realestate.common.core.service.feign.init")
public class CertificateApp {

    public static void main(String[] args) {
        SpringApplication.run(CertificateApp.class, args);
    }
}
