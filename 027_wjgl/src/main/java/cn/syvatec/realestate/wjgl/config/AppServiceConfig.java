/*
 * Wires the file-center client beans. Two HTTP invoker proxies expose the remote NodeService at
 * the file-center URL from AppConfig plus "/http/nodeService". A FileServiceImpl is then built on
 * a NodeService and given the same base URL.
 */
package cn.syvatec.realestate.wjgl.config;

import com.gtis.config.AppConfig;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.fileCenter.service.impl.FileServiceImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

@Configuration
public class AppServiceConfig {

    /**
     * This bean has the same interface and URL as nodeService below, so two NodeService beans
     * exist and injection by type alone finds two candidates.
     */
    @Bean
    public HttpInvokerProxyFactoryBean  FileCenterNodeServiceImpl() {

        HttpInvokerProxyFactoryBean bean;
        bean = new HttpInvokerProxyFactoryBean();
        bean.setServiceUrl(AppConfig.getFileCenterUrl() + "/http/nodeService" );//后台接口地址
        bean.setServiceInterface(NodeService.class);
        return bean;
    }
    @Bean
    public HttpInvokerProxyFactoryBean nodeService() {

        HttpInvokerProxyFactoryBean bean;
        bean = new HttpInvokerProxyFactoryBean();
        bean.setServiceUrl(AppConfig.getFileCenterUrl() + "/http/nodeService");//后台接口地址
        bean.setServiceInterface(NodeService.class);
        return bean;
    }

    @Bean
    public FileServiceImpl FileService(NodeService nodeService) {
        FileServiceImpl fileService = new FileServiceImpl();
        fileService.setNodeService(nodeService);
        fileService.setFileCenterUrl(AppConfig.getFileCenterUrl());
        return fileService;
    }



}
