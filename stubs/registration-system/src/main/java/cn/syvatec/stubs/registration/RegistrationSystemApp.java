package cn.syvatec.stubs.registration;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stands for the local registration systems (登记系统) of cities and counties that the platform and the exchange platform call. Its controllers in this package answer from its own H2 database, created and filled from
 * registration-system/schema-*.sql and registration-system/data-*.sql at each start (settings: registration-system.properties).
 */
@SpringBootApplication
public class RegistrationSystemApp {

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "registration-system");
        SpringApplication.run(RegistrationSystemApp.class, args);
    }
}
