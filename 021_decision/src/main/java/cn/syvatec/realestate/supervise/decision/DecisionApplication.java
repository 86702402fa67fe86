/*
 * Starts the decision module as a Spring Boot application whose component scan covers this package
 * and the packages below it.
 */
package cn.syvatec.realestate.supervise.decision;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Decision support (决策分析), port 8021.
 */
@SpringBootApplication
public class DecisionApplication {

    public static void main(String[] args) {
        SpringApplication.run(DecisionApplication.class, args);
    }
}
