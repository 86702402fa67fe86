package cn.syvatec.realestate.supervise.client.common;

/**
 * 标记客户端的发送服务（报文发送与心跳）
 */
public interface CommonConfiguration {
}
