package cn.syvatec.realestate.service.realestate.feign.exchange;

import cn.syvatec.realestate.service.realestate.rest.exchange.InterfaceRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @description 接口Feign
 */
@FeignClient(name="${app.services.exchange-app:exchange-app}")
public interface InterfaceFeignService extends InterfaceRestService {

}
