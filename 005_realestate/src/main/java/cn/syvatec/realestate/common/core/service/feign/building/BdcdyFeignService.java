/*
 * A Feign client for the building service (property app.services.building-app, default
 * building-app). Its paths start with /building/rest/v1.0 rather than a realestate- prefix.
 */
package cn.syvatec.realestate.common.core.service.feign.building;

import cn.syvatec.realestate.common.core.domain.building.FwHsDO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产单元（楼盘表）Feign 客户端
 */
@FeignClient(name = "${app.services.building-app:building-app}", contextId = "BdcdyFeignService")
public interface BdcdyFeignService {

    /**
     * Sends both bdcdyh and qjgldm as query parameters and decodes the reply into one FwHsDO.
     */
    @GetMapping(value = "/building/rest/v1.0/bdcdy/queryHsByBdcdyh")
    FwHsDO queryHsByBdcdyh(@RequestParam(name = "bdcdyh", required = false) String bdcdyh, @RequestParam(name = "qjgldm", required = false) String qjgldm);
}
