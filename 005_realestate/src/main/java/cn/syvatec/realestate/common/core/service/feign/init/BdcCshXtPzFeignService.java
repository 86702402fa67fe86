/*
 * A Feign client for the init service (property app.services.init-app, default init-app). Its
 * paths start with /init/rest/v1.0.
 */
package cn.syvatec.realestate.common.core.service.feign.init;

import cn.syvatec.realestate.common.core.domain.BdcCshFwkgDO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产初始化系统配置 Feign 客户端
 */
@FeignClient(name = "${app.services.init-app:init-app}", contextId = "BdcCshXtPzFeignService")
public interface BdcCshXtPzFeignService {

    /**
     * Sends djxl as a query parameter and decodes the reply into one BdcCshFwkgDO.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcCshXtPz/queryBdcCshFwKgDO")
    BdcCshFwkgDO queryBdcCshFwKgDO(@RequestParam(name = "djxl", required = false) String djxl);
}
