package cn.syvatec.gtc.starter.gscas;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.core.annotation.AliasFor;

/**
 * Stand-in for the gtc gscas starter's application annotation: a Spring Boot application whose
 * Feign clients are scanned in feignClientsPackages. Service discovery is not used: each Feign
 * client's service name is resolved through the settings of Spring Cloud's simple discovery client,
 * for example {@code spring.cloud.discovery.client.simple.instances.rules-app[0].uri=http://127.0.0.1:8013}
 * (with {@code spring.cloud.loadbalancer.ribbon.enabled=false}).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
@SpringBootApplication
@EnableFeignClients
public @interface SyvaTecSecCloudApplication {

    @AliasFor(annotation = EnableFeignClients.class, attribute = "basePackages")
    String[] feignClientsPackages() default {};
}
