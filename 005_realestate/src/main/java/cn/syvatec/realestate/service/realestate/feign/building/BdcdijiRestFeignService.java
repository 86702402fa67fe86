package cn.syvatec.realestate.service.realestate.feign.building;

import cn.syvatec.realestate.service.realestate.rest.building.BdcdijiRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @Description bdcdiji 服务调用
 */
@FeignClient(name = "${app.services.building-app:building-app}")
public interface BdcdijiRestFeignService extends BdcdijiRestService{
}
