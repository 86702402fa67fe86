package cn.syvatec.realestate.common.core.service.feign.rules;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 规则字典表服务（rules-app）的 Feign 客户端
 */
@FeignClient(name = "${app.services.rules-app:rules-app}", contextId = "BdcGzZdbFeignService")
public interface BdcGzZdbFeignService {
}
