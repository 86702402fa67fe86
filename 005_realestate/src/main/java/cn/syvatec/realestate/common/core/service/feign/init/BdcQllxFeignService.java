/*
 * A Feign client for the init service with one POST that applies a batch update described by
 * BdcDjxxUpdateQO.
 */
package cn.syvatec.realestate.common.core.service.feign.init;

import cn.syvatec.realestate.common.core.qo.init.BdcDjxxUpdateQO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产权利类型 Feign 客户端
 */
@FeignClient(name = "${app.services.init-app:init-app}", contextId = "BdcQllxFeignService")
public interface BdcQllxFeignService {

    /**
     * Returns void, so the caller gets no count of affected rows. Compare
     * BdcQlrFeignService.updateBatchBdcQlr, which takes the same BdcDjxxUpdateQO and returns an
     * Integer.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQllx/updateBatchBdcQl")
    void updateBatchBdcQl(@RequestBody BdcDjxxUpdateQO bdcDjxxUpdateQO);
}
