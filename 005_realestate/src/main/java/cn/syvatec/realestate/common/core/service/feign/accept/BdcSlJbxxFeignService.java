/*
 * A Spring Cloud OpenFeign client whose implementation Spring generates. It targets the service
 * named by property app.services.accept-app, falling back to accept-app, and decodes replies into
 * BdcSlJbxxDO.
 */
package cn.syvatec.realestate.common.core.service.feign.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理基本信息 Feign 客户端
 */
@FeignClient(name = "${app.services.accept-app:accept-app}", contextId = "BdcSlJbxxFeignService")
public interface BdcSlJbxxFeignService {

    /**
     * Sends jbxxid as a query parameter on a GET and decodes the reply into one BdcSlJbxxDO.
     */
    @GetMapping(value = "/realestate-accept/rest/v1.0/bdcSlJbxx/queryBdcSlJbxxByJbxxid")
    BdcSlJbxxDO queryBdcSlJbxxByJbxxid(@RequestParam(name = "jbxxid", required = false) String jbxxid);
}
