/*
 * A Feign client for the analysis service with one paged GET lookup that returns an untyped
 * Object.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产单元信息查询 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcdyXxCxFeignService")
public interface BdcdyXxCxFeignService {

    /**
     * Criteria go as one JSON string in paramJson. The unannotated Pageable is handled by the
     * configured Feign encoder, not bound as a named query parameter.
     */
    @GetMapping(value = "/realestate-analysis/rest/v1.0/bdcdyXxCx/listBdcdyByPage")
    Object listBdcdyByPage(Pageable pageable, @RequestParam(name = "paramJson", required = false) String paramJson);
}
