package cn.syvatec.stubs.access;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stands for the access server (接入服务器) of the supervision platform: the statistics and write-off endpoints under the platform's server.url. Its controllers in this package answer from its own H2 database, created and filled from
 * access-server/schema-*.sql and access-server/data-*.sql at each start (settings: access-server.properties).
 */
@SpringBootApplication
public class AccessServerApp {

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "access-server");
        SpringApplication.run(AccessServerApp.class, args);
    }
}
