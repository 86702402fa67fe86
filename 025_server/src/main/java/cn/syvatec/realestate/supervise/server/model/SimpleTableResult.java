package cn.syvatec.realestate.supervise.server.model;

/**
 * 单表写入的结果
 */
public class SimpleTableResult {
}
