/*
 * An empty Feign client that sends the inherited REST calls to app.services.accept-app, or
 * accept-app when that property is unset.
 */
package cn.syvatec.realestate.service.realestate.feign;

import cn.syvatec.realestate.service.realestate.rest.BdcWwcjRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name="${app.services.accept-app:accept-app}")
public interface BdcWwcjFeignService extends BdcWwcjRestService {

}
