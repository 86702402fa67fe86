package cn.syvatec.realestate.common.core.service.feign.rules;

import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzZhRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 规则组合服务（rules-app）的 Feign 客户端
 */
@FeignClient(name = "${app.services.rules-app:rules-app}", contextId = "BdcGzZhFeignService")
public interface BdcGzZhFeignService extends BdcGzZhRestService {
}
