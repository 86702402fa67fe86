/*
 * A Feign client for three POST endpoints of the analysis service's bdcZfcx resource. Two take
 * BdcZfcxQO criteria in the body: one returns a BdcInterfaceDTO and the other a Page of
 * BdcZfcxDTO. The third posts separate export criteria and returns an untyped Object.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import cn.syvatec.realestate.common.core.dto.analysis.BdcInterfaceDTO;
import cn.syvatec.realestate.common.core.dto.analysis.BdcZfcxDTO;
import cn.syvatec.realestate.common.core.qo.analysis.BdcZfcxExportQO;
import cn.syvatec.realestate.common.core.qo.analysis.BdcZfcxQO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产住房查询 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcZfcxFeignService")
public interface BdcZfcxFeignService {

    /**
     * Body only, with no paging, and the reply is decoded into a BdcInterfaceDTO.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/bdcZfcx/listZfcxByNum")
    BdcInterfaceDTO listZfcxByNum(@RequestBody BdcZfcxQO zfcxQO);

    /**
     * Uses the same criteria type as listZfcxByNum, plus page, size and sort in the query string.
     * Because page and size are primitive ints, both are always sent.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/bdcZfcx/listZfcxByPage")
    Page<BdcZfcxDTO> listZfcxByPage(@RequestParam(name = "page", required = false) int page, @RequestParam(name = "size", required = false) int size, @RequestParam(name = "sort", required = false) Sort sort, @RequestBody BdcZfcxQO zfcxQO);

    /**
     * Uses its own BdcZfcxExportQO body. The Object return leaves the caller to inspect the
     * decoded payload.
     */
    @PostMapping(value = "/realestate-analysis/rest/v1.0/bdcZfcx/zfcxExport")
    Object zfcxExport(@RequestBody BdcZfcxExportQO exportQO);
}
