/*
 * A Feign client for the analysis service with two GET lookups keyed by xmid. One takes a list of
 * ids and returns a list of BdcXzztXxDTO, the other takes one id and returns one DTO.
 */
package cn.syvatec.realestate.common.core.service.feign.analysis;

import cn.syvatec.realestate.common.core.dto.analysis.BdcXzztXxDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产限制状态 Feign 客户端
 */
@FeignClient(name = "${app.services.analysis-app:analysis-app}", contextId = "BdcXzztFeignService")
public interface BdcXzztFeignService {

    /**
     * The whole xmidList goes into the query string, so a long list makes the URL long.
     */
    @GetMapping(value = "/realestate-analysis/rest/v1.0/bdcXzzt/getXsXzztByXmidList")
    List<BdcXzztXxDTO> getXsXzztByXmidList(@RequestParam(name = "xmidList", required = false) List<String> xmidList);

    /**
     * The single-id form of the lookup, returning one BdcXzztXxDTO instead of a list.
     */
    @GetMapping(value = "/realestate-analysis/rest/v1.0/bdcXzzt/getXzztByXmid")
    BdcXzztXxDTO getXzztByXmid(@RequestParam(name = "xmid", required = false) String xmid);
}
