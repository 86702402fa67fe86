/*
 * Starts the Spring Boot application; because of @SpringBootApplication, the config and dao
 * classes in its sub-packages are scanned.
 */
package cn.syvatec.realestate.supervise.platform;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Supervision platform (综合监管系统), port 8024.
 */
@SpringBootApplication
public class PlatformApplication {

    public static void main(String[] args) {
        SpringApplication.run(PlatformApplication.class, args);
    }
}
