package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;

/**
 * 区县上报监控信息
 */
public class Qxsbjkxx implements Serializable {
}
