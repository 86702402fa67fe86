/*
 * Adds nothing to the inherited contract; Feign turns its mappings into HTTP calls to
 * app.services.accept-app, default accept-app.
 */
package cn.syvatec.realestate.service.realestate.feign.accept;

import cn.syvatec.realestate.service.realestate.rest.accept.YkqCzRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "${app.services.accept-app:accept-app}")
public interface YkqCzFeignService extends YkqCzRestService {
}
