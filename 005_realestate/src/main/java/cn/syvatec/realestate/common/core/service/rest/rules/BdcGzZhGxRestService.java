/*
 * Declares operations on BdcGzZhGxDO records keyed by zhid and gxid: list every record for a zhid,
 * insert one, and delete either one record by gxid or all records for a zhid.
 */
package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产规则组合关系接口（规则服务 realestate-rules）：URL 映射，由 BdcGzZhGxRestController 实现
 */
public interface BdcGzZhGxRestService {

    @GetMapping("/realestate-rules/rest/v1.0/bdcGzZhGx/listBdcGzZhGxByZhid/{zhid}")
    List<BdcGzZhGxDO> listBdcGzZhGxByZhid(@PathVariable("zhid") String zhid);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzZhGx/insertBdcGzZhGx")
    BdcGzZhGxDO insertBdcGzZhGx(@RequestBody BdcGzZhGxDO bdcGzZhGxDO);

    /**
     * Removes a single record, whereas deleteBdcGzZhGxByZhid removes every record sharing the
     * zhid.
     */
    @DeleteMapping("/realestate-rules/rest/v1.0/bdcGzZhGx/deleteBdcGzZhGxByGxid/{gxid}")
    Integer deleteBdcGzZhGxByGxid(@PathVariable("gxid") String gxid);

    @DeleteMapping("/realestate-rules/rest/v1.0/bdcGzZhGx/deleteBdcGzZhGxByZhid/{zhid}")
    Integer deleteBdcGzZhGxByZhid(@PathVariable("zhid") String zhid);
}
