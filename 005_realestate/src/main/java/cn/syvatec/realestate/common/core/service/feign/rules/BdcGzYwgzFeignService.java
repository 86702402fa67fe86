package cn.syvatec.realestate.common.core.service.feign.rules;

import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzYwgzRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 业务规则服务（rules-app）的 Feign 客户端
 */
@FeignClient(name = "${app.services.rules-app:rules-app}", contextId = "BdcGzYwgzFeignService")
public interface BdcGzYwgzFeignService extends BdcGzYwgzRestService {
}
