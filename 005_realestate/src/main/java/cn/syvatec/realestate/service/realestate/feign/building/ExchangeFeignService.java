package cn.syvatec.realestate.service.realestate.feign.building;

import cn.syvatec.realestate.service.realestate.rest.building.ExchangeService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @description Exchange服务Feign
 */
@FeignClient(name = "${app.services.building-app:building-app}")
public interface ExchangeFeignService extends ExchangeService {

}
