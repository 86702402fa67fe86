/*
 * Starts the exchange platform with Spring Boot; scanning from this package also covers the config
 * package.
 */
package cn.syvatec.realestate.supervise.exchange;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Exchange platform (不动产登记信息共享交换平台), port 8023.
 */
@SpringBootApplication
public class ExchangeApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExchangeApplication.class, args);
    }
}
