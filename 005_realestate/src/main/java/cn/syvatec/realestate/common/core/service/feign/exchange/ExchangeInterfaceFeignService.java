/*
 * A Feign client for the exchange service (property app.services.exchange-app, default
 * exchange-app) that exposes one generic POST entry point.
 */
package cn.syvatec.realestate.common.core.service.feign.exchange;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 共享交换接口 Feign 客户端
 */
@FeignClient(name = "${app.services.exchange-app:exchange-app}", contextId = "ExchangeInterfaceFeignService")
public interface ExchangeInterfaceFeignService {

    /**
     * beanName travels in the query string and the string-to-string paramMap as the JSON body. The
     * untyped Object reply leaves interpretation to the caller.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/exchangeInterface/requestInterface")
    Object requestInterface(@RequestParam(name = "beanName", required = false) String beanName, @RequestBody Map<String,String> paramMap);
}
