package cn.syvatec.stubs.sharding;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stands for the sharding server (分库查询服务) that runs the platform's query SQL on its tables (sharding.server.url). Its controllers in this package answer from its own H2 database, created and filled from
 * sharding-server/schema-*.sql and sharding-server/data-*.sql at each start (settings: sharding-server.properties).
 */
@SpringBootApplication
public class ShardingServerApp {

    public static void main(String[] args) {
        System.setProperty("spring.config.name", "sharding-server");
        SpringApplication.run(ShardingServerApp.class, args);
    }
}
