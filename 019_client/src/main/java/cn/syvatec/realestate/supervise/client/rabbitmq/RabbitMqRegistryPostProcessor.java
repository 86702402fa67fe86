/*
 * Under the rabbitMQ profile, builds one full set of RabbitMQ beans for each name listed in
 * custom.rabbitmq.names. setEnvironment reads one settings object per name.
 * postProcessBeanDefinitionRegistry registers, per name, a connection factory, listener container,
 * queue, template, sender, direct exchange, binding, file sender and receiver, each named as the
 * name plus a fixed suffix. postProcessBeanFactory later looks up the same names and wires them
 * together. Settings flow into the connection factory, which feeds the container and the template;
 * the template feeds the sender, and the sender feeds the file sender.
 */
package cn.syvatec.realestate.supervise.client.rabbitmq;

import cn.syvatec.realestate.supervise.client.service.impl.ClientRecMessageServiceImpl;
import cn.syvatec.realestate.supervise.client.service.impl.FileSendServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.DirectExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.annotation.AnnotatedGenericBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.ConstructorArgumentValues;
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
 * 注册Bean，实现bean参数注入，静态初始化
 * 描述 ： 自定义配置类，因为设置了@Profile("rabbitMQ"),所以只有当激活了rabbitMQ这个profile时，它才会生效
 *                      本类主要向spring容器中注入多个rabbitMq的bean集合（创建多个消息队列）
 */
@Configuration
@Profile("rabbitMQ")
public class RabbitMqRegistryPostProcessor implements BeanDefinitionRegistryPostProcessor,EnvironmentAware{

    /** 设置一个集合来接收配置文件中的配置集合*/
    List<RabbitMqConfigs> configs = new ArrayList<>();
    /** 标记是否尚未设置主连接，第一个connectionFactory设为主连接*/
    static boolean flag = true;
    /** 日志logger定义完成*/
    private static final Logger logger = LoggerFactory.getLogger(RabbitMqRegistryPostProcessor.class);
    /** 解析@Scope注释，注册的bean中class上的注释*/
    private ScopeMetadataResolver scopeMetadataResolver = new AnnotationScopeMetadataResolver();

    /**
     * 该方法中，除注册bean外还可以对bean中的变量进行赋值（从beanFactory中获取beanDefinition，对它们的变量赋值）
     * @param beanFactory
     * @throws BeansException
     */
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {

        logger.info("Invoke Metho postProcessBeanFactory");

        // Spring runs postProcessBeanDefinitionRegistry before this method, so every definition
        // looked up below already exists; a name missing from the registry makes getBeanDefinition
        // throw.
        for(RabbitMqConfigs conf:configs){
            /** bean名称为{rabbit名字+类型后缀}，与注册时保持一致*/
            String rabbitName = conf.getRabbitName();
            String rabbitConnectionFactorty = rabbitName + "ConnectionFactory";
            String rabbitContainer = rabbitName + "Container";
            String rabbitSender = rabbitName + "SendMessage" ;
            String rabbitTemplate = rabbitName + "Template";
            String rabbitQueue = rabbitName + "Queue";
            // Each rabbit name has its own file sender, aFileSever for rabbit name a; the name
            // FileSever is an alias of the last name's.
            String rabbitFile = rabbitName + "FileSever";
            String rabbitRecServer = rabbitName + "RecSever";

            //获取queue,Server的状态对象
            BeanDefinition queue = beanFactory.getBeanDefinition(rabbitQueue);
            // The queue and receiver definitions are not changed here; they are only handed to the
            // container below.
            BeanDefinition recServer = beanFactory.getBeanDefinition(rabbitRecServer);

            //1.connectionFactory,首先获取配置属性
            BeanDefinition conn = beanFactory.getBeanDefinition(rabbitConnectionFactorty);
            //设置主连接 如果有多个connectionFactory，这里可以调用setPrimary方法避免因为有多个connectionFactory而导致的报错
            if (flag){
                // flag is static, shared by all instances and never reset, so only the first
                // connection factory processed is marked primary (a, for names=a,b). That lets
                // injection by type choose one when several CachingConnectionFactory beans exist.
                conn.setPrimary(true);
                flag = false;
            }

            MutablePropertyValues connConfig = conn.getPropertyValues();
            // Spring converts these strings to the setter types when it builds the factory.
            // publisherConfirms, e.g. true, turns on the publish confirms that SendMessage.confirm
            // receives.
            connConfig.addPropertyValue("addresses", conf.getAddresses());
            connConfig.addPropertyValue("username", conf.getUsername());
            connConfig.addPropertyValue("password", conf.getPassword());
            connConfig.addPropertyValue("virtualHost",conf.getVirtualHost());
            connConfig.addPropertyValue("publisherConfirms",conf.getPublisherConfirms());

            //2.获取容器监听器
            BeanDefinition container = beanFactory.getBeanDefinition(rabbitContainer);
            // Here and below, a BeanDefinition passed as a property value is built by Spring as an
            // inner bean of the bean it is set on, not looked up by its registered name.
            MutablePropertyValues containerConfig = container.getPropertyValues();
            //注入容器中，让其监听起来
            containerConfig.addPropertyValue("connectionFactory", conn);
            // The container consumes the queue named by clientQueue and hands each delivery to the
            // RecSever bean, a ClientRecMessageServiceImpl, as its listener.
            containerConfig.addPropertyValue("queues",queue);
            containerConfig.addPropertyValue("messageListener",recServer);

            //3.注入template中
            BeanDefinition template = beanFactory.getBeanDefinition(rabbitTemplate);
            //将template设置为原型模式（非单例）
            template.setScope(ConfigurableBeanFactory.SCOPE_PROTOTYPE);
            // With the prototype scope just set, each bean built from this definition is a new
            // RabbitTemplate. SendMessage.setRabbitTemplate then makes that sender the confirm
            // callback of its own template.
            MutablePropertyValues templateConfig = template.getPropertyValues();
            //注入配置类中到template类中
            templateConfig.addPropertyValue("connectionFactory", conn);

            //4.往sender类中注入需要的rabbitTemplate对象
            BeanDefinition sender = beanFactory.getBeanDefinition(rabbitSender);

            MutablePropertyValues senderConfig = sender.getPropertyValues();
            //注入连接模式
            senderConfig.addPropertyValue("rabbitTemplate",template);

            //5.fileServre
            BeanDefinition server = beanFactory.getBeanDefinition(rabbitFile);
            // The file sender gets the sender plus this name's settings. With serverQueue=s1 and
            // clientQueue=c1, queueName is s1 and clientCode is c1, while from, serverName and
            // password come from the admin keys.
            MutablePropertyValues serverConfig = server.getPropertyValues();
            serverConfig.addPropertyValue("sendMessage",sender);
            serverConfig.addPropertyValue("queueName",conf.getServerQueue());
            serverConfig.addPropertyValue("clientCode",conf.getClientQueue());
            serverConfig.addPropertyValue("from",conf.getAdminFrom());
            serverConfig.addPropertyValue("serverName",conf.getAdminServerName());
            serverConfig.addPropertyValue("password",conf.getAdminPassword());
        }
    }

    /**
     * 该方法用于注册bean
     *
     * @param registry
     * @throws BeansException
     */
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {

        // For names=a,b this registers aConnectionFactory, aContainer, aQueue, aTemplate,
        // aSendMessage, aExchange, aBinding, aFileSever and aRecSever, then the same set for b.
        for(RabbitMqConfigs conf:configs){
            String rabbitName = conf.getRabbitName();
            String rabbitConnectionFactorty = rabbitName + "ConnectionFactory";
            String rabbitContainer = rabbitName + "Container";
            String rabbitSender = rabbitName + "SendMessage" ;
            String rabbitTemplate = rabbitName + "Template";
            String rabbitQueue = rabbitName + "Queue";
            String rabbitExchange = rabbitName + "Exchange";
            String rabbitBing = rabbitName + "Binding";
            String rabbitFile = rabbitName + "FileSever";
            String rabbitRecServer = rabbitName + "RecSever";

            logger.info("Invoke Metho postProcessBeanDefinitionRegistry");

        /** 注册bean*/
        registerBean(registry, rabbitConnectionFactorty, CachingConnectionFactory.class,conf);
        registerBean(registry,rabbitContainer,MessageListenerContainer.class,conf);
        // Only Queue, DirectExchange and Binding receive constructor arguments, which registerBean
        // chooses from the bean name.
        registerBean(registry,rabbitQueue,Queue.class,conf);
        registerBean(registry,rabbitTemplate,RabbitTemplate.class,conf);
        registerBean(registry,rabbitSender, SendMessage.class,conf);
        /**
         * binding用于绑定queue和exchange
         * 切记，最后的exchange是一样，如果保存不一致有可能会导致exchange建立失败的情况
         * */
         registerBean(registry,rabbitExchange,DirectExchange.class,conf);
         registerBean(registry,rabbitBing,Binding.class,conf);

        // The callers look up FileSever: it stays the last rabbit name's file sender.
        registerBean(registry,rabbitFile,FileSendServiceImpl.class,conf);
        // The identity check matches only the last settings object, so the alias is added once
        // even when two entries share a rabbit name.
        if (conf == configs.get(configs.size() - 1)) {
            registry.registerAlias(rabbitFile, "FileSever");
        }

        registerBean(registry,rabbitRecServer,ClientRecMessageServiceImpl.class,conf);
        }

    }

    /**
     * 注册parm的class的bean到 beanFactory中，Queue、Exchange、Binding按名称设置构造参数
     *
     * @param registry
     * @param name
     * @param beanClass
     * @param config
     */
    private void registerBean(BeanDefinitionRegistry registry, String name, Class<?> beanClass,RabbitMqConfigs config) {

        // Scope is read from any @Scope annotation on the class and defaults to singleton.
        AnnotatedGenericBeanDefinition abd = new AnnotatedGenericBeanDefinition(beanClass);

        ScopeMetadata scopeMetadata = scopeMetadataResolver.resolveScopeMetadata(abd);

        abd.setScope(scopeMetadata.getScopeName());

        /** queue需要传，key是queue的name*/
        if(name.contains("Queue")){
            // The suffix test is a substring match on the whole bean name, so a rabbit name
            // containing Queue, Exchange or Binding would give that name's other beans these
            // arguments too. The single argument selects Queue(String), which makes a durable,
            // non-exclusive, non-auto-delete queue named by clientQueue.
            ConstructorArgumentValues constructorArgumentValues = new ConstructorArgumentValues();
            constructorArgumentValues.addIndexedArgumentValue(0,config.getClientQueue());
            abd.setConstructorArgumentValues(constructorArgumentValues);
        }

        if(name.contains("Exchange")){
            ConstructorArgumentValues constructorArgumentValues = new ConstructorArgumentValues();
            // DirectExchange is built from the exchange name alone.
            constructorArgumentValues.addIndexedArgumentValue(0,config.getExchange());
            abd.setConstructorArgumentValues(constructorArgumentValues);
        }

        if(name.contains("Binding")){
            ConstructorArgumentValues args=new ConstructorArgumentValues();
            // The five indexed values select Binding's constructor taking destination, destination
            // type, exchange, routing key and arguments. With clientQueue=c1 and exchange=ex, a
            // message published to ex with key c1 lands in queue c1.
            args.addIndexedArgumentValue(0,config.getClientQueue());    //队列名称
            args.addIndexedArgumentValue(1,Binding.DestinationType.QUEUE);  //目标类型
            args.addIndexedArgumentValue(2,config.getExchange());    //交换机名称
            args.addIndexedArgumentValue(3,config.getClientQueue());    //路由key
            // The null map is wrapped in a ValueHolder because a bare null literal would bind to
            // the ValueHolder overload rather than supply a null value.
            args.addIndexedArgumentValue(4, new ConstructorArgumentValues.ValueHolder(null)); //交换机参数
            abd.setConstructorArgumentValues(args);
        }

        //处理@Lazy、@Primary等通用注解
        AnnotationConfigUtils.processCommonDefinitionAnnotations(abd);

        BeanDefinitionHolder definitionHolder = new BeanDefinitionHolder(abd, name);

        BeanDefinitionReaderUtils.registerBeanDefinition(definitionHolder, registry);

    }


    /**
     * 该方法只是做了初始化配置信息集合
     *
     * @param env
     */
    public void setEnvironment(Environment env) {
        // Spring calls this while creating the processor, before either post-processing method, so
        // configs is complete before any bean is registered.
        initRabbitConfig(env);
    }


    /**
     * 初始化配置文件中custom.rabbitmq下的配置，names中每个名字对应一组配置
     *
     * @param env
     */
    private void initRabbitConfig(Environment env) {
        /** 设置属性，首先传入全局参数，其次传入前缀*/
        RelaxedPropertyResolver propertyResolver = new RelaxedPropertyResolver(env, "custom.rabbitmq.");
        /** 获取rabbit名字集合*/
        String dsPrefixs = propertyResolver.getProperty("names");
        // names is split on commas without trimming, so names=a,b gives a and b, but a space after
        // a comma becomes part of the next name. Without a names property, dsPrefixs is null and
        // this line throws NullPointerException.
        for (String dsPrefix : dsPrefixs.split(",")) {
            RabbitMqConfigs rabbitMqConfigs = null;
            Map<String, Object> dsMap;
            // Values are read with the name as a further prefix, e.g. custom.rabbitmq.a.exchange
            // for name a. Each goes through toString, so any missing key below throws
            // NullPointerException at startup. The user name is read from the key userName.
            rabbitMqConfigs = new RabbitMqConfigs();

            /** 解析配置文件*/
            dsMap = propertyResolver.getSubProperties(dsPrefix + ".");

            /** 获取对应的admin服务器的名称*/
            rabbitMqConfigs.setAdminServerName(dsMap.get("adminServerName").toString());
            /** 获取对应的客户端代码标记*/
            rabbitMqConfigs.setAdminFrom(dsMap.get("adminFrom").toString());
            /** 获取对应的admin服务器的密码*/
            rabbitMqConfigs.setAdminPassword(dsMap.get("adminPassword").toString());
            /** 获取对应交换器的名称*/
            rabbitMqConfigs.setExchange(dsMap.get("exchange").toString());
            /** 获取服务接收存放队列*/
            rabbitMqConfigs.setServerQueue(dsMap.get("serverQueue").toString());
            /** 获取服务推送存放队列*/
            rabbitMqConfigs.setClientQueue(dsMap.get("clientQueue").toString());
            /** 获取消息确认机制*/
            rabbitMqConfigs.setPublisherConfirms(dsMap.get("publisherConfirms").toString());
            /** 获取虚拟域*/
            rabbitMqConfigs.setVirtualHost(dsMap.get("virtualHost").toString());
            /** 获取rabbit名字*/
            rabbitMqConfigs.setRabbitName(dsPrefix);
            /** 获取rabbitmq的连接地址*/
            rabbitMqConfigs.setAddresses(dsMap.get("addresses").toString());
            /** 获取rabbit的用户名*/
            rabbitMqConfigs.setUsername(dsMap.get("userName").toString());
            /** 获取rabbit的密码*/
            rabbitMqConfigs.setPassword(dsMap.get("password").toString());

            /** 属性赋值完成加入*/
            configs.add(rabbitMqConfigs);
        }
    }


}
