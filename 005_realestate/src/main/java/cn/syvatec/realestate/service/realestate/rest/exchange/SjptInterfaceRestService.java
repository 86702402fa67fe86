package cn.syvatec.realestate.service.realestate.rest.exchange;

/**
 * 数据平台接口服务：共享数据接口的契约，由 exchange-app 实现
 */
public interface SjptInterfaceRestService {

}
