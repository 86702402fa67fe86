package cn.syvatec.realestate.supervise.court;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 法院查控定时任务 (court jobs), port 8020; its beans are set up in config.CourtConfig.
 */
@SpringBootApplication
public class CourtApplication {

    public static void main(String[] args) {
        SpringApplication.run(CourtApplication.class, args);
    }
}
