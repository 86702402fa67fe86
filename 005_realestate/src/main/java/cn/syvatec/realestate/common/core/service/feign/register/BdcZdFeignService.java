/*
 * Declares a Feign client that asks the register service for the entries named by zdName. It
 * returns them as a list of raw, untyped Maps, so the caller must know the keys and cast each
 * value itself. The contextId lets this bean share the service name with the other register
 * clients without a name clash.
 */
package cn.syvatec.realestate.common.core.service.feign.register;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产字典 Feign 客户端
 */
@FeignClient(name = "${app.services.register-app:register-app}", contextId = "BdcZdFeignService")
public interface BdcZdFeignService {

    @GetMapping(value = "/realestate-register/rest/v1.0/bdcZd/queryBdcZd")
    List<Map> queryBdcZd(@RequestParam(name = "zdName", required = false) String zdName);
}
