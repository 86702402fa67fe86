/*
 * Declares realestate-accept endpoints for BdcSlSjclPzDO configuration rows, shaped like
 * BdcSlSfxmPzRestService. It offers a list by djxl, save, batch delete by body, a paged search and
 * a maximum sxh lookup.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSjclPzDO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理收件材料配置接口（受理服务 realestate-accept）：URL 映射，由 BdcSlSjclPzRestController 实现
 */
public interface BdcSlSjclPzRestService {

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlSjclPz/listBdcSlSjclPzByDjxl/{djxl}")
    List<BdcSlSjclPzDO> listBdcSlSjclPzByDjxl(@PathVariable(value = "djxl") String djxl);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlSjclPz/saveBdcSlSjclPzDO")
    int saveBdcSlSjclPzDO(@RequestBody BdcSlSjclPzDO bdcSlSjclPzDO);

    /**
     * The rows to remove travel together as one JSON array body in a POST.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlSjclPz/deleteBdcSlSjclPzDO")
    int deleteBdcSlSjclPzDO(@RequestBody List<BdcSlSjclPzDO> bdcSlSjclPzDOList);

    /**
     * As in BdcSlSfxmPzRestService, the unannotated Pageable is bound by Spring Data from the
     * page, size and sort parameters, and the optional filter is JSON text.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlSjclPz/listBdcSlSjclPzByPage")
    Page<BdcSlSjclPzDO> listBdcSlSjclPzByPage(Pageable pageable, @RequestParam(name = "bdcSlSjclPzJson", required = false) String bdcSlSjclPzJson);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlSjclPz/querySjclPzMaxSxh")
    Integer querySjclPzMaxSxh(@RequestBody BdcSlSjclPzDO bdcSlSjclPzDO);
}
