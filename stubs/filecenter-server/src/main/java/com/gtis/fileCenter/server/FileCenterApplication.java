/*
 * Stand-in for the gtis file centre server. Exports the node service over Spring HTTP invoker at /http/nodeService;
 * {@link FileController} takes uploads and gives files back. Its settings are in filecenter.properties.
 */
package com.gtis.fileCenter.server;

import com.gtis.fileCenter.service.NodeService;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;

@SpringBootApplication
public class FileCenterApplication {

    @Bean(name = "/http/nodeService")
    public HttpInvokerServiceExporter nodeServiceExporter(NodeService nodeService) {
        HttpInvokerServiceExporter exporter = new HttpInvokerServiceExporter();
        exporter.setService(nodeService);
        exporter.setServiceInterface(NodeService.class);
        return exporter;
    }

    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(FileCenterApplication.class)
                .properties("spring.config.name=filecenter").run(args);
    }

    public static void main(String[] args) {
        start(args);
    }
}
