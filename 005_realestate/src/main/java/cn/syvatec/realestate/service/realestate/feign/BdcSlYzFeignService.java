/*
 * Declares no methods; Feign proxies the inherited REST contract to the service named by
 * app.services.accept-app, defaulting to accept-app.
 */
package cn.syvatec.realestate.service.realestate.feign;

import cn.syvatec.realestate.service.realestate.rest.BdcSlyzRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name="${app.services.accept-app:accept-app}")
public interface BdcSlYzFeignService extends BdcSlyzRestService {

}
