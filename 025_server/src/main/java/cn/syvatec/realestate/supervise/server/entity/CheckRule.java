package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;

/**
 * 检查规则
 */
public class CheckRule implements Serializable {
}
