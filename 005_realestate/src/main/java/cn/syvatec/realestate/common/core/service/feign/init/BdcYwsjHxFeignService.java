/*
 * A Feign client for the init service with one GET, keyed by gzlslid, that returns nothing.
 */
package cn.syvatec.realestate.common.core.service.feign.init;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产业务数据回写 Feign 客户端
 */
@FeignClient(name = "${app.services.init-app:init-app}", contextId = "BdcYwsjHxFeignService")
public interface BdcYwsjHxFeignService {

    /**
     * Because the return type is void, the caller learns of a failed call only through the
     * exception Feign raises.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcYwsjHx/saveBdcYwsj")
    void saveBdcYwsj(@RequestParam(name = "gzlslid", required = false) String gzlslid);
}
