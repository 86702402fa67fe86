/*
 * Boots the file-center web app in two ways: as a WAR started by a servlet container through
 * configure, or standalone through main. Both paths register the listener that runs configuration
 * loading once the Spring environment is prepared.
 */
package cn.syvatec.realestate.wjgl;

import cn.syvatec.realestate.wjgl.config.SpringListenerConfig;

import org.springframework.boot.Banner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.support.SpringBootServletInitializer;
import org.springframework.context.ApplicationListener;

/**
 * 文件中心独立运行模式
 */
@SpringBootApplication
public class Application extends SpringBootServletInitializer {
    /**
     * Only a servlet container starting the WAR calls this, and main does not run then, so the
     * listener has to be registered here as well.
     */
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        builder.bannerMode(Banner.Mode.OFF);//关闭banner
        builder.listeners(new ApplicationListener[]{new SpringListenerConfig()});//加载Spring环境变量的监听器
        builder.build();
        return builder.sources(Application.class);
    }

    public static void main(String[] args) {
        SpringApplication app = new SpringApplication(Application.class);
        app.addListeners(new SpringListenerConfig());
        app.run(args);
    }
}
