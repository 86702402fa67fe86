/*
 * Declares the operations on BdcGzYwgzDO records: a paged search, lookup by ywgzid, insert, update
 * and delete, plus an unpaged list of raw maps.
 */
package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.dto.rules.GzYwgzResponseDTO;

import java.util.HashMap;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产规则业务规则接口（规则服务 realestate-rules）：URL 映射，由 BdcGzYwgzRestController 实现
 */
public interface BdcGzYwgzRestService {

    /**
     * Both filters are optional query parameters, and paging comes from the Pageable argument.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzYwgz/listBdcGzYwgzByPageJson")
    Page<GzYwgzResponseDTO> listBdcGzYwgzByPageJson(Pageable pageable, @RequestParam(name = "gzmc", required = false) String gzmc, @RequestParam(name = "ywgzid", required = false) String ywgzid);

    @GetMapping("/realestate-rules/rest/v1.0/bdcGzYwgz/queryBdcGzYwgzByYwgzid/{ywgzid}")
    BdcGzYwgzDO queryBdcGzYwgzByYwgzid(@PathVariable("ywgzid") String ywgzid);

    /**
     * Returns a BdcGzYwgzDO rather than a count, unlike update and delete, which return Integer.
     */
    @PostMapping("/realestate-rules/rest/v1.0/bdcGzYwgz/insertBdcGzYwgz")
    BdcGzYwgzDO insertBdcGzYwgz(@RequestBody BdcGzYwgzDO bdcGzYwgzDO);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzYwgz/updateBdcGzYwgz")
    Integer updateBdcGzYwgz(@RequestBody BdcGzYwgzDO bdcGzYwgzDO);

    @DeleteMapping("/realestate-rules/rest/v1.0/bdcGzYwgz/deleteBdcGzYwgzByYwgzid/{ywgzid}")
    Integer deleteBdcGzYwgzByYwgzid(@PathVariable("ywgzid") String ywgzid);

    /**
     * Results are untyped HashMaps, so callers read entries by key with no compile-time check.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzYwgz/listBdcGzywgzMcAndId")
    List<HashMap> listBdcGzywgzMcAndId();
}
