/*
 * Declares the rule-combination endpoints. Validation lookups return BdcGzyzTsxxDTO lists, and
 * there are paged search, single lookup, insert, update and delete of BdcGzZhDO. A further
 * endpoint takes SQL text and returns rows as maps.
 */
package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.dto.rules.GzZhResponseDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;

import java.util.List;
import java.util.Map;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产规则组合接口（规则服务 realestate-rules）：URL 映射，由 BdcGzZhRestController 实现
 */
public interface BdcGzZhRestService {

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzZh/listBdcGzyzTsxx")
    List<BdcGzyzTsxxDTO> listBdcGzyzTsxx(@RequestBody BdcGzZhQO bdcGzZhQO);

    /**
     * Takes a ywgzid in the path in addition to the BdcGzZhQO body that listBdcGzyzTsxx takes on
     * its own.
     */
    @PostMapping("/realestate-rules/rest/v1.0/bdcGzZh/bdcGzyzTsxx/{ywgzid}")
    List<BdcGzyzTsxxDTO> bdcGzyzTsxx(@PathVariable("ywgzid") String ywgzid, @RequestBody BdcGzZhQO bdcGzZhQO);

    /**
     * Both filters are optional, and paging comes from the Pageable argument.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzZh/listBdcGzZhByPageJson")
    Page<GzZhResponseDTO> listBdcGzZhByPageJson(Pageable pageable, @RequestParam(name = "gzzhmc", required = false) String gzzhmc, @RequestParam(name = "zhid", required = false) String zhid);

    @GetMapping("/realestate-rules/rest/v1.0/bdcGzZh/queryBdcGzZhByZhid/{zhid}")
    BdcGzZhDO queryBdcGzZhByZhid(@PathVariable("zhid") String zhid);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzZh/insertBdcGzZh")
    BdcGzZhDO insertBdcGzZh(@RequestBody BdcGzZhDO bdcGzZhDO);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzZh/updateBdcGzZh")
    Integer updateBdcGzZh(@RequestBody BdcGzZhDO bdcGzZhDO);

    @DeleteMapping("/realestate-rules/rest/v1.0/bdcGzZh/deleteBdcGzZhByZhid/{zhid}")
    Integer deleteBdcGzZhByZhid(@PathVariable("zhid") String zhid);

    /**
     * Unlike listBdcGzyzTsxx, the only input is a process instance id in the path rather than a
     * query object.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzZh/listBdcGzyzTsxxForTrans/{processInsId}")
    List<BdcGzyzTsxxDTO> listBdcGzyzTsxxForTrans(@PathVariable("processInsId")String processInsId);

    /**
     * The SQL text travels as one path segment, so the caller must URL-encode it; rows come back
     * as untyped maps.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzZh/checkSjSql/{sjSql}")
    List<Map> checkSjSql(@PathVariable("sjSql") String sjSql);
}
