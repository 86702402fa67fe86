package cn.syvatec.realestate.supervise.platform.service;

/**
 * 预告信息统计
 */
public interface TjBdcYgService {
}
