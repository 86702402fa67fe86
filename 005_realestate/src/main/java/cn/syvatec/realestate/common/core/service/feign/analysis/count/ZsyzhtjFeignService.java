/*
 * A Feign client for two POST endpoints on the analysis service. Both post ZsyzhtjQo criteria and
 * return an untyped Object.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis.count;

import cn.syvatec.realestate.common.core.qo.analysis.count.ZsyzhtjQo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 证书印制号统计 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "ZsyzhtjFeignService")
public interface ZsyzhtjFeignService {

    /**
     * Adds page, size and sort as query parameters. page and size are primitive ints, so both are
     * always supplied.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/zsyzhtj/listZsyzhPage")
    Object listZsyzhPage(@RequestBody ZsyzhtjQo zsyzhtjQo, @RequestParam(name = "page", required = false) int page, @RequestParam(name = "size", required = false) int size, @RequestParam(name = "sort", required = false) Sort sort);

    /**
     * The unpaged variant, which posts only the criteria.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/zsyzhtj/listZsyzhSyqk")
    Object listZsyzhSyqk(@RequestBody ZsyzhtjQo zsyzhtjQo);
}
