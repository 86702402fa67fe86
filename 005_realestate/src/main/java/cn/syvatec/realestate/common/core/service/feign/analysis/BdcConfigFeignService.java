/*
 * A Feign client for the analysis service (property app.services.analysis-app, default
 * analysis-app). Besides its own method, it inherits every method declared in
 * BdcConfigRestService.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import cn.syvatec.realestate.common.core.service.rest.analysis.BdcConfigRestService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 查询统计配置 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcConfigFeignService")
public interface BdcConfigFeignService extends BdcConfigRestService {

    /**
     * Takes no arguments and returns the response body as a plain String.
     */
    @GetMapping(value = "/realestate-analysis/rest/v1.0/bdcConfig/getAnalysisPort")
    String getAnalysisPort();
}
