/*
 * An empty Feign client whose inherited endpoints are called on the service resolved from
 * app.services.accept-app, else accept-app.
 */
package cn.syvatec.realestate.service.realestate.feign.accept;

import cn.syvatec.realestate.service.realestate.rest.accept.YkqSwRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "${app.services.accept-app:accept-app}")
public interface YkqSwFeignService extends YkqSwRestService {
}
