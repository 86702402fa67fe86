package cn.syvatec.realestate.service.realestate.rest.exchange;

/**
 * 外网申请接口服务：外网申请查询接口的契约，由 exchange-app 实现；具体映射写在 WwsqinterfaceFeignService 上
 */
public interface WwsqinterfaceRestService {

}
