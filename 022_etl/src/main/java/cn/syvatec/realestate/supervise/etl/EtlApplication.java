package cn.syvatec.realestate.supervise.etl;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * ETL中心 (ETL centre), port 8022; its beans are set up in config.EtlConfig.
 */
@SpringBootApplication
public class EtlApplication {

    public static void main(String[] args) {
        SpringApplication.run(EtlApplication.class, args);
    }
}
