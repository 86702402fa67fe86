package cn.syvatec.realestate.supervise.platform.service;

/**
 * 房地产权信息统计
 */
public interface TjBdcFdcqService {
}
