package cn.syvatec.realestate.rules.ui;

import cn.syvatec.gtc.starter.gscas.SyvaTecSecCloudApplication;
import cn.syvatec.realestate.common.core.support.i18n.SpringMessageProvider;
import cn.syvatec.realestate.common.core.support.spring.Container;
import cn.syvatec.realestate.common.core.support.spring.ControllerExceptionHandler;
import cn.syvatec.realestate.common.core.support.spring.EnvironmentConfig;
import cn.syvatec.realestate.common.core.support.thread.ThreadEngine;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.context.annotation.Import;

@SyvaTecSecCloudApplication(feignClientsPackages = {"cn.syvatec.realestate.common.core.service.feign",
        "cn.syvatec.gtc.clients"})
@Import({ControllerExceptionHandler.class, SpringMessageProvider.class, Container.class, EnvironmentConfig.class, ThreadEngine.class })
@MapperScan("cn.syvatec.realestate.rules.core.mapper")
public class RuleUIApp {

    public static void main(String[] args) {
        SpringApplication.run(RuleUIApp.class, args);
    }
}
