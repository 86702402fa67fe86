/*
 * Declares a Spring Cloud OpenFeign client that posts a BdcDysjPzDO as a JSON body to the register
 * service and returns the matching list. The service name comes from property
 * app.services.register-app and falls back to register-app.
 */
package cn.syvatec.realestate.common.core.service.feign.register;

import cn.syvatec.realestate.common.core.domain.BdcDysjPzDO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产打印配置 Feign 客户端
 */
@FeignClient(name = "${app.services.register-app:register-app}", contextId = "BdcDypzFeignService")
public interface BdcDypzFeignService {

    @PostMapping(value = "/realestate-register/rest/v1.0/bdcDypz/listBdcDysjPz")
    List<BdcDysjPzDO> listBdcDysjPz(@RequestBody BdcDysjPzDO bdcDysjPzDO);
}
