package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;

/**
 * 接入点信息
 */
public class ClientInfo implements Serializable {
}
