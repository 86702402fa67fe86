package cn.syvatec.realestate.supervise.client;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Message client daemon (监管接入客户端): sends the registration messages published on Redis to the exchange
 * server and keeps its answers.
 */
@SpringBootApplication
public class ClientApplication {

    public static void main(String[] args) {
        SpringApplication.run(ClientApplication.class, args);
    }
}
