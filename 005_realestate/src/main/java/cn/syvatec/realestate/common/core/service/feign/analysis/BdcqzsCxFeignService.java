/*
 * A Feign client for one paged POST search on the analysis service. BdcqzsCxQo criteria go in the
 * body and the paging values in the query string.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import cn.syvatec.realestate.common.core.qo.analysis.BdcqzsCxQo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产权证书查询 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcqzsCxFeignService")
public interface BdcqzsCxFeignService {

    /**
     * page and size are primitive ints, so both are always sent. Feign binds each argument by its
     * annotation, so putting the paging values before the body has no effect on the request. The
     * decoded reply is an untyped Object.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/bdcqzsCx/listBdcqzscxByPage")
    Object listBdcqzscxByPage(@RequestParam(name = "page", required = false) int page, @RequestParam(name = "size", required = false) int size, @RequestParam(name = "sort", required = false) Sort sort, @RequestBody BdcqzsCxQo bdcqzsCxQo);
}
