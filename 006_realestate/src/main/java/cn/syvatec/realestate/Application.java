/*
 * Starts the Spring application with MyBatis mappers scanned from the core mapper package. It can
 * run as a standalone process through main or as a deployable web archive through the servlet
 * initializer. Both paths register the same environment listener, so the property loading runs
 * either way.
 */
package cn.syvatec.realestate;

import cn.syvatec.realestate.config.ConfigListenerImpl;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.Banner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.support.SpringBootServletInitializer;

@SpringBootApplication
@MapperScan(value = "cn.syvatec.realestate.core.mapper")
public class Application extends SpringBootServletInitializer {

    public static void main(String[] args) {
        SpringApplication springApplication = new SpringApplication(Application.class);
        // The listener is added before run so that it receives the environment-prepared event,
        // which fires early in startup.
        springApplication.addListeners(new ConfigListenerImpl());
        springApplication.run(args);
    }

    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        builder.bannerMode(Banner.Mode.OFF);
        builder.build();
        builder.listeners(new ConfigListenerImpl());
        return builder.sources(Application.class);
    }
}
