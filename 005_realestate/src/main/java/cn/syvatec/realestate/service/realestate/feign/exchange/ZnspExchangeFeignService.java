package cn.syvatec.realestate.service.realestate.feign.exchange;

import cn.syvatec.realestate.service.realestate.rest.exchange.ZnspExchangeRestService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @Description exchange交换接口
 */
@FeignClient(name = "${app.services.exchange-app:exchange-app}")
public interface ZnspExchangeFeignService extends ZnspExchangeRestService {

}
