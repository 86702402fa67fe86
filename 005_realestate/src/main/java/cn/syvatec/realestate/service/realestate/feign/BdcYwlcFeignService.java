/*
 * Spring Cloud OpenFeign client for BdcYwlcRestService, aimed at the service named by
 * app.services.accept-app, which defaults to accept-app.
 */
package cn.syvatec.realestate.service.realestate.feign;

import cn.syvatec.realestate.service.realestate.rest.BdcYwlcRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "${app.services.accept-app:accept-app}")
public interface BdcYwlcFeignService extends BdcYwlcRestService {

}
