/*
 * Declares the HTTP operations on BdcGzBmdDO records: a login check, a paged query filtered by
 * czry, and update, delete and insert.
 */
package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzBmdDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwryLoginDTO;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产规则例外人员接口（规则服务 realestate-rules）：URL 映射，由 BdcGzBmdRestController 实现
 */
public interface BdcGzLwryRestService {

    /**
     * Both parameters are optional, so either may arrive as null, and they are sent as query
     * parameters of a GET request.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzLwry/checkLogin")
    BdcLwryLoginDTO checkLogin(@RequestParam(name = "czry", required = false) String czry, @RequestParam(name = "czrymm", required = false) String czrymm);

    /**
     * Paging comes from the Pageable argument; czry is an optional filter.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzLwry/bdcLwRyPage")
    Page<BdcGzBmdDO> bdcLwRyPage(Pageable pageable, @RequestParam(name = "czry", required = false) String czry);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzLwry/updateBdcLwRy")
    Integer updateBdcLwRy(@RequestBody BdcGzBmdDO bdcGzBmdDO);

    /**
     * Deletes by the id in the path and returns nothing, so the caller gets no count of removed
     * rows.
     */
    @DeleteMapping("/realestate-rules/rest/v1.0/bdcGzLwry/deleteBdcLwRy/{czryid}")
    void deleteBdcLwRy(@PathVariable("czryid") String czryid);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzLwry/insertBdcLwRy")
    void insertBdcLwRy(@RequestBody BdcGzBmdDO bdcGzBmdDO);
}
