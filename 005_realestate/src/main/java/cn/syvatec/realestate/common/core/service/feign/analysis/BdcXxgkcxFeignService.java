/*
 * A Feign client for two POST endpoints of the analysis service. Both take BdcXxgkcxQO criteria as
 * a JSON body and return an untyped Object, so the caller must interpret the decoded result.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import cn.syvatec.realestate.common.core.qo.analysis.BdcXxgkcxQO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产信息公开查询 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcXxgkcxFeignService")
public interface BdcXxgkcxFeignService {

    /**
     * Posts only the criteria, with no paging arguments.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/bdcXxgkcx/exportDetailList")
    Object exportDetailList(@RequestBody BdcXxgkcxQO qo);

    /**
     * Paging goes in the query string and the criteria in the body. page and size are primitive
     * ints, so a value is always sent for each, and sort is bound as a request parameter.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/bdcXxgkcx/listXxgkcxByPage")
    Object listXxgkcxByPage(@RequestParam(name = "page", required = false) int page, @RequestParam(name = "size", required = false) int size, @RequestParam(name = "sort", required = false) Sort sort, @RequestBody BdcXxgkcxQO xxgkcxQO);
}
