/*
 * A Feign client for the init service with one GET that lists BdcFctdPpgxDO records for an fcxmid.
 */
package cn.syvatec.realestate.common.core.service.feign.init;

import cn.syvatec.realestate.common.core.domain.BdcFctdPpgxDO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产匹配 Feign 客户端
 */
@FeignClient(name = "${app.services.init-app:init-app}", contextId = "BdcPpFeignService")
public interface BdcPpFeignService {

    /**
     * Sends fcxmid as a query parameter, and the reply is decoded into a list.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcPp/queryBdcFctdPpgx")
    List<BdcFctdPpgxDO> queryBdcFctdPpgx(@RequestParam(name = "fcxmid", required = false) String fcxmid);
}
