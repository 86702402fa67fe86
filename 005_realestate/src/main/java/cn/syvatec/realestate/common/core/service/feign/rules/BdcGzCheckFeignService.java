package cn.syvatec.realestate.common.core.service.feign.rules;

import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzCheckRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 规则检查服务（rules-app）的 Feign 客户端
 */
@FeignClient(name = "${app.services.rules-app:rules-app}", contextId = "BdcGzCheckFeignService")
public interface BdcGzCheckFeignService extends BdcGzCheckRestService {
}
