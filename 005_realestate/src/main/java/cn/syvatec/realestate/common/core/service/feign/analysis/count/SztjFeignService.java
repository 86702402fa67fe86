/*
 * A Feign client for two POST statistics endpoints on the analysis service, both taking BdcSztjQO
 * criteria as the JSON body. One adds a type query parameter and returns a list of BdcCountDTO.
 * The other returns a Page of BdcqzsDto detail rows.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis.count;

import cn.syvatec.realestate.common.core.dto.analysis.BdcqzsDto;
import cn.syvatec.realestate.common.core.dto.analysis.count.BdcCountDTO;
import cn.syvatec.realestate.common.core.qo.analysis.BdcSztjQO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 缮证统计 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "SztjFeignService")
public interface SztjFeignService {

    /**
     * type goes in the query string, and the list comes back whole, without paging.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/sztj/listSztjByType")
    List<BdcCountDTO> listSztjByType(@RequestParam(name = "type", required = false) String type, @RequestBody BdcSztjQO param);

    /**
     * The body comes first and the paging values after it, but Feign binds by annotation, so the
     * order does not change the request. Because page and size are primitive ints, both are always
     * sent.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/sztj/listSztjMx")
    Page<BdcqzsDto> listSztjMx(@RequestBody BdcSztjQO param, @RequestParam(name = "page", required = false) int page, @RequestParam(name = "size", required = false) int size, @RequestParam(name = "sort", required = false) Sort sort);
}
