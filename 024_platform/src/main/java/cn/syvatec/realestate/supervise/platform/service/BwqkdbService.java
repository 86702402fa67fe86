package cn.syvatec.realestate.supervise.platform.service;

/**
 * @ClassName BwqkdbService
 * @Description 报文数据比对
 */
public interface BwqkdbService {

    /**
     * @description Qk数据比对
     */
    void dataQksjCompare();

    /**
     * @description Qk统计数据比对
     */
    void dataQkxzTjCompare();
}
