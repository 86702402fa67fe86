/*
 * Declares realestate-accept endpoints that read and maintain BdcSlSfxmPzDO configuration rows and
 * BdcSlSfxmSfbzDO entries. It offers lists by djxl or sfxmdm, save, batch delete, a paged search,
 * a maximum sxh query and a full BdcSlSfxmDTO list. Save and delete return an int from the server.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmPzDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmSfbzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlSfxmDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理收费项目配置接口（受理服务 realestate-accept）：URL 映射，由 BdcSlSfxmPzRestController 实现
 */
public interface BdcSlSfxmPzRestService {

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/listBdcSlSfxmPzByDjxl/{djxl}")
    List<BdcSlSfxmPzDO> listBdcSlSfxmPzByDjxl(@PathVariable(value = "djxl") String djxl);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/listBdcSlSfxmSfbzDO/{sfxmdm}")
    List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbzDO(@PathVariable(value = "sfxmdm") String sfxmdm);

    /**
     * Unlike the sfxmdm variant above, this takes no key and asks for the entries without any
     * filter.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/listBdcSlSfxmSfbz")
    List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbz();

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/saveBdcSlSfxmPzDO")
    int saveBdcSlSfxmPzDO(@RequestBody BdcSlSfxmPzDO bdcSlSfxmPzDO);

    /**
     * Deletion is a POST carrying the rows as a JSON array body, so several rows go in one
     * request.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/deleteBdcSlSfxmPzDO")
    int deleteBdcSlSfxmPzDO(@RequestBody List<BdcSlSfxmPzDO> bdcSlSfxmPzDOList);

    /**
     * Pageable has no annotation. On the server, Spring Data binds it from the page, size and sort
     * request parameters when its web support is enabled. The optional filter arrives as JSON text
     * in bdcSlSfxmPzJson.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/listBdcSlSfxmPzByPage")
    Page<BdcSlSfxmPzDO> listBdcSlSfxmPzByPage(Pageable pageable, @RequestParam(name = "bdcSlSfxmPzJson",required = false)String bdcSlSfxmPzJson);

    /**
     * The query object is posted as a body. The result is an Integer rather than an int, so
     * callers should check for null before unboxing, which would otherwise throw
     * NullPointerException.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/querySfxmPzMaxSxh")
    Integer querySfxmPzMaxSxh(@RequestBody BdcSlSfxmPzDO bdcSlSfxmPzDO);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlSfxmPz/listAllBdcSlSfxmDTO")
    List<BdcSlSfxmDTO> listAllBdcSlSfxmDTO();
}
