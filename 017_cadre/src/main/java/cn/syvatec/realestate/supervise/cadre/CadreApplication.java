package cn.syvatec.realestate.supervise.cadre;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 干部查询 (cadre check), port 8017; its beans are set up in config.CadreConfig.
 */
@SpringBootApplication
public class CadreApplication {

    public static void main(String[] args) {
        SpringApplication.run(CadreApplication.class, args);
    }
}
