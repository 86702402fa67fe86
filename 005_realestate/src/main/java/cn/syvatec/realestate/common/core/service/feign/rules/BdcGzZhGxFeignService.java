package cn.syvatec.realestate.common.core.service.feign.rules;

import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzZhGxRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 规则组合与业务规则的关系服务（rules-app）的 Feign 客户端
 */
@FeignClient(name = "${app.services.rules-app:rules-app}", contextId = "BdcGzZhGxFeignService")
public interface BdcGzZhGxFeignService extends BdcGzZhGxRestService {
}
