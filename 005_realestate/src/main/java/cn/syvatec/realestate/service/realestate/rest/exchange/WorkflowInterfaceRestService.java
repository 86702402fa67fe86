package cn.syvatec.realestate.service.realestate.rest.exchange;

/**
 * 工作流接口服务：工作流相关接口的契约，由 exchange-app 实现
 */
public interface WorkflowInterfaceRestService {

}
