/*
 * Feign generates the implementation, sending every inherited request to the service named by
 * app.services.building-app, default building-app.
 */
package cn.syvatec.realestate.service.realestate.feign.building;

import cn.syvatec.realestate.service.realestate.rest.building.WwcxFwHsRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "${app.services.building-app:building-app}")
public interface WwcxFwHsFeginService extends WwcxFwHsRestService {
}
