/*
 * Spring Cloud OpenFeign implements this interface at runtime, routing each inherited mapping to
 * the accept-app service, or its configured override.
 */
package cn.syvatec.realestate.service.realestate.feign.accept;

import cn.syvatec.realestate.service.realestate.rest.accept.GdgzzRestService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "${app.services.accept-app:accept-app}")
public interface GdgzzFeignService extends GdgzzRestService {

}
