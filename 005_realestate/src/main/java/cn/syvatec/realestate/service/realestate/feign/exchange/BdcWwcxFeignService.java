/*
 * Declares no methods; the inherited REST contract is proxied by Feign to
 * app.services.exchange-app, defaulting to exchange-app.
 */
package cn.syvatec.realestate.service.realestate.feign.exchange;

import cn.syvatec.realestate.service.realestate.rest.exchange.BdcWwcxRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name= "${app.services.exchange-app:exchange-app}")
public interface BdcWwcxFeignService extends BdcWwcxRestService {

}
