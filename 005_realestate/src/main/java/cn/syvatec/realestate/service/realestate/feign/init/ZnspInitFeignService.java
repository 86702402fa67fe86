package cn.syvatec.realestate.service.realestate.feign.init;

import cn.syvatec.realestate.service.realestate.rest.init.ZnspInitRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @description 智能审批初始化服务 Feign 接口
 */
@FeignClient(name = "${app.services.init-app:init-app}")
public interface ZnspInitFeignService extends ZnspInitRestService {

}
