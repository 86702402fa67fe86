/*
 * Holds the settings of one RabbitMQ connection as plain strings. The registry post-processors
 * create one per configured name from the environment, then read it while they register and wire
 * bean definitions. Nothing is checked or defaulted here, so each value is whatever the property
 * source held, and an unset field stays null. RabbitMqRegistryBean fills only the three admin
 * fields and the two queues.
 */
package cn.syvatec.realestate.supervise.client.rabbitmq;

import java.io.Serializable;

/**
 * rabbitmq属性类
 * 描述 ： 每次设置对象类中的属性可以在此统一
 */
public class RabbitMqConfigs implements Serializable {

    /**
     * rabbitmq的自定义名字(唯一id)
    */
    private String rabbitName;

    /**
     * rabbitmq的连接地址
     */
    private String addresses;

    /**
     * rabbtimq的用户名
     */
    private String username;

    /**
     * rabbitmq的密码
     */
    private String password;

    /**
     * rabbitmq的虚拟域
     */
    private String virtualHost;

    /**
     * 交换器(指定消息发往的路由)
     */
    private String exchange;

    /**
     * 监听的客户端队列
     */
    private String clientQueue;

    /**
     * 随后发送服务器的队列
     */
    private String serverQueue;

    /**
     * rabbitmq的消息确认机制
     */
    private String publisherConfirms;

    /**
     * 服务器的名称标记
     */
    private String adminServerName;

    /**
     * 服务器的客户端请求标记
     */
    private String adminFrom;

    /**
     * 服务器的密码
     */
    private String adminPassword;

    /**
     * 响应文件存放的路径
     * */
    private String responsePath;

    /**
     * 回收文件存放的路径
     * */
    private String backFilePath;

    /**
     * 源文件存放的路径
     * */
    private String sourceFilePath;

    /**
     * The admin values are copied into the file sender's password, from and serverName properties.
     */
    public String getAdminPassword() {
        return adminPassword;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    /**
     * Passed unchanged to the addresses property of the CachingConnectionFactory for the same
     * rabbit name.
     */
    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVirtualHost() {
        return virtualHost;
    }

    public void setVirtualHost(String virtualHost) {
        this.virtualHost = virtualHost;
    }

    /**
     * Kept as text, e.g. true. Spring converts it when it sets the connection factory's
     * publisherConfirms, which must be on for SendMessage.confirm to receive callbacks.
     */
    public String getPublisherConfirms() {
        return publisherConfirms;
    }

    public void setPublisherConfirms(String publisherConfirms) {
        this.publisherConfirms = publisherConfirms;
    }

    /**
     * Prefix of every bean name built for this connection; for example, a gives
     * aConnectionFactory, aQueue and aFileSever.
     */
    public String getRabbitName() {
        return rabbitName;
    }

    public void setRabbitName(String rabbitName) {
        this.rabbitName = rabbitName;
    }

    /**
     * Name of the DirectExchange, and the exchange side of the binding.
     */
    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    /**
     * Used three ways: as the queue name, as the binding's routing key and as the file sender's
     * clientCode.
     */
    public String getClientQueue() {
        return clientQueue;
    }

    public void setClientQueue(String clientQueue) {
        this.clientQueue = clientQueue;
    }

    /**
     * Becomes the file sender's queueName.
     */
    public String getServerQueue() {
        return serverQueue;
    }

    public void setServerQueue(String serverQueue) {
        this.serverQueue = serverQueue;
    }

    public String getAdminServerName() {
        return adminServerName;
    }

    public void setAdminServerName(String adminServerName) {
        this.adminServerName = adminServerName;
    }

    public String getAdminFrom() {
        return adminFrom;
    }

    public void setAdminFrom(String adminFrom) {
        this.adminFrom = adminFrom;
    }

    public String getResponsePath() {
        return responsePath;
    }

    public void setResponsePath(String responsePath) {
        this.responsePath = responsePath;
    }

    public String getBackFilePath() {
        return backFilePath;
    }

    public void setBackFilePath(String backFilePath) {
        this.backFilePath = backFilePath;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }
}
