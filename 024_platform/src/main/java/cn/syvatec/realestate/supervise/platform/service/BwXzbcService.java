package cn.syvatec.realestate.supervise.platform.service;

/**
 * @ClassName BwXzbcService
 * @Description 报文消息补偿
 */
public interface BwXzbcService {
    /**
     * @description 补偿失败的报文消息
     */
    void failMessageCompensation();

    /**
     * @description 补偿失败的Qk报文消息
     */
    void failQkMessageCompensation();

    /**
     * @description 补偿失败的yzx报文消息
     */
    void yzxFailMessageCompensation();
}
