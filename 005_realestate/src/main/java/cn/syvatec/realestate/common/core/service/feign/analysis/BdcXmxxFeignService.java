/*
 * A Feign client for the analysis service with one GET that turns an xmid into a single String
 * result.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产项目信息 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcXmxxFeignService")
public interface BdcXmxxFeignService {

    /**
     * Sends xmid as a query parameter and returns the raw response body as a String.
     */
    @GetMapping(value = "/realestate-analysis/rest/v1.0/bdcXmxx/queryBdcdyhByXmid")
    String queryBdcdyhByXmid(@RequestParam(name = "xmid", required = false) String xmid);
}
