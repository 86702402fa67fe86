/*
 * Registers one DozerBeanMapper bean under the explicit name "org.dozer.Mapper", so injection by
 * that bean name finds it. It is built with no mapping files.
 */
package cn.syvatec.realestate.config;

import org.dozer.DozerBeanMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 对象复制组件，服务按名称 org.dozer.Mapper 注入
 */
@Configuration
public class DozerConfig {

    @Bean(name = "org.dozer.Mapper")
    public DozerBeanMapper dozerBeanMapper() {
        return new DozerBeanMapper();
    }
}
