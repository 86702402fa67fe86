package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;

/**
 * 报文签名
 */
public class Sign implements Serializable {
}
