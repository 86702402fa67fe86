/*
 * Under the rocketMQ profile, registers two bean definitions named SendMessage and FileSever, then
 * sets the FileSever properties from one settings object read under custom.rocketMQ. Spring calls
 * setEnvironment when it creates this bean, which fills configs before any post-processing.
 * postProcessBeanDefinitionRegistry adds the two definitions, and postProcessBeanFactory, which
 * Spring runs after it, looks them up by the same names. The two methods must use identical names,
 * or getBeanDefinition throws NoSuchBeanDefinitionException.
 */
package cn.syvatec.realestate.supervise.client.rabbitmq;

import cn.syvatec.realestate.supervise.client.service.impl.FileSendServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.annotation.AnnotatedGenericBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionReaderUtils;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.boot.bind.RelaxedPropertyResolver;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.annotation.AnnotationScopeMetadataResolver;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.ScopeMetadata;
import org.springframework.context.annotation.ScopeMetadataResolver;
import org.springframework.core.env.Environment;

/**
 *  注册Bean，实现bean参数注入，静态初始化
 * BeanDefinitionRegistryPostProcessor接口，接口方法postProcessBeanDefinitionRegistry只是抽象方法。
 * 可以注册好bean之后，再对beanFactory进行处理，修改其中已经注册好的bean的属性变量值
 *
 */
@Configuration
@Profile("rocketMQ")
public class RabbitMqRegistryBean implements BeanDefinitionRegistryPostProcessor,EnvironmentAware{

    /** 设置一个集合来接收配置文件中的配置集合*/
    List<RabbitMqConfigs> configs = new ArrayList<>();

    /** 解析@Scope注释，注册的bean中class上的注释*/
    private ScopeMetadataResolver scopeMetadataResolver = new AnnotationScopeMetadataResolver();

    /**
     * 该方法中，除注册bean外还可以对bean中的变量进行赋值（从beanFactory中获取beanDefinition，对它们的变量赋值）
     *
     * @param beanFactory
     * @throws BeansException
     */
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {


        String rabbitSender = "SendMessage" ;
        String rabbitFile = "FileSever";

        // configs holds a single entry, since initRabbitConfig adds exactly one, so this body runs
        // once.
        for (RabbitMqConfigs conf : configs) {
            BeanDefinition sender = beanFactory.getBeanDefinition(rabbitSender);
            BeanDefinition server = beanFactory.getBeanDefinition(rabbitFile);
            MutablePropertyValues serverConfig = server.getPropertyValues();
            // Passing the SendMessage definition object instead of a bean reference makes Spring
            // build the injected sender from it as an inner bean of FileSever.
            serverConfig.addPropertyValue("sendMessage", sender);
            serverConfig.addPropertyValue("queueName", conf.getServerQueue());
            serverConfig.addPropertyValue("from", conf.getAdminFrom());
            serverConfig.addPropertyValue("serverName", conf.getAdminServerName());
            serverConfig.addPropertyValue("password", conf.getAdminPassword());
            // The keys and property names cross over: with topicClient=q1 and clientCode=c1, the
            // clientCode property gets q1 and from gets c1.
            serverConfig.addPropertyValue("clientCode", conf.getClientQueue());

        }
    }

    /**
     * 该方法用于注册bean
     *
     * @param registry
     * @throws BeansException
     */
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {

        String rabbitSender = "SendMessage" ;
        String rabbitFile = "FileSever";
        /** 注册bean*/
        registerBean(registry, rabbitSender, SendMessage.class);
        // Both beans are registered without constructor arguments, so FileSever gets its settings
        // only through the properties set in postProcessBeanFactory.
        registerBean(registry, rabbitFile, FileSendServiceImpl.class);

    }

    /**
     * 注册parm的class但无参的bean到 beanFactory中
     *
     * @param registry
     * @param name
     * @param beanClass
     */
    private void registerBean(BeanDefinitionRegistry registry, String name, Class<?> beanClass) {

        AnnotatedGenericBeanDefinition abd = new AnnotatedGenericBeanDefinition(beanClass);

        // The scope comes from a @Scope annotation on the class, or is singleton when there is
        // none.
        ScopeMetadata scopeMetadata = scopeMetadataResolver.resolveScopeMetadata(abd);

        abd.setScope(scopeMetadata.getScopeName());


        //处理@Lazy、@Primary等通用注解
        AnnotationConfigUtils.processCommonDefinitionAnnotations(abd);

        BeanDefinitionHolder definitionHolder = new BeanDefinitionHolder(abd, name);


        // This explicit name is what postProcessBeanFactory later passes to getBeanDefinition.
        BeanDefinitionReaderUtils.registerBeanDefinition(definitionHolder, registry);

    }


    /**
     * 该方法只是做了初始化配置信息集合
     *
     * @param env
     */
    public void setEnvironment(Environment env) {
        // Because this runs while the processor is being created, the settings are in place before
        // either post-processing method reads configs.
        initRabbitConfig(env);
    }


    /**
     * 初始化配置文件中custom.rocketMQ下的配置
     *
     * @param env
     */
    private void initRabbitConfig(Environment env) {
        /** 设置属性，首先传入全局参数，其次传入前缀*/
        RelaxedPropertyResolver propertyResolver = new RelaxedPropertyResolver(env, "custom.rocketMQ");

        // Keys are read as custom.rocketMQ.clientName and so on. Each value goes through toString,
        // so a missing clientName, clientCode, clientPassword, topicServer or topicClient entry
        // throws NullPointerException and the context fails to start.
        RabbitMqConfigs rabbitMqConfigs = null;
        rabbitMqConfigs = new RabbitMqConfigs();

        /** 解析配置文件*/
        Map<String, Object> dsMap = propertyResolver.getSubProperties(".");

        /** 获取对应的admin服务器的名称*/
        rabbitMqConfigs.setAdminServerName(dsMap.get("clientName").toString());
        /** 获取对应的客户端代码标记*/
        rabbitMqConfigs.setAdminFrom(dsMap.get("clientCode").toString());
        /** 获取对应的admin服务器的密码*/
        rabbitMqConfigs.setAdminPassword(dsMap.get("clientPassword").toString());
        /** 获取服务接收存放队列*/
        rabbitMqConfigs.setServerQueue(dsMap.get("topicServer").toString());
        /** 获取服务推送存放队列*/
        rabbitMqConfigs.setClientQueue(dsMap.get("topicClient").toString());

        /** 属性赋值完成加入*/
        configs.add(rabbitMqConfigs);
    }


}
