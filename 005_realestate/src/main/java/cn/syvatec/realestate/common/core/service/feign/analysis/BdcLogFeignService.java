/*
 * A Feign client for the analysis service that fetches one Page of BdcLogVO. Its own contextId
 * lets it share the service name with the other analysis clients as a separate bean.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import cn.syvatec.realestate.common.core.vo.analysis.BdcLogVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产操作日志 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcLogFeignService")
public interface BdcLogFeignService {

    /**
     * Filters travel as a single JSON string in the paramJson query parameter. The Pageable
     * carries no annotation, so the configured Feign encoder, not a named parameter binding,
     * decides how it is sent.
     */
    @GetMapping(value = "/realestate-analysis/rest/v1.0/bdcLog/listLogByPage")
    Page<BdcLogVO> listLogByPage(Pageable pageable, @RequestParam(name = "paramJson", required = false) String paramJson);
}
