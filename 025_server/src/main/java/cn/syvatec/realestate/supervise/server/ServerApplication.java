/*
 * Starts the exchange server as a Spring Boot application: main passes its arguments to
 * SpringApplication.run, which builds and starts the context.
 */
package cn.syvatec.realestate.supervise.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Exchange server (监管接入服务端), port 8025.
 */
@SpringBootApplication
public class ServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServerApplication.class, args);
    }
}
