/*
 * Starts the certificate service as a Spring Boot application, whose component scan begins at this
 * package and so reaches the config and dto subpackages.
 */
package cn.syvatec.realestate.supervise.certificate;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Certificate supervision (作业证书), port 8018.
 */
@SpringBootApplication
public class CertificateApplication {

    public static void main(String[] args) {
        SpringApplication.run(CertificateApplication.class, args);
    }
}
