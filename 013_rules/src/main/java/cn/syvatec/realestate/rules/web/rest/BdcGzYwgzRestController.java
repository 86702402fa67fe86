/*
 * Exposes business rules (BdcGzYwgzDO) as a Spring REST controller: paged listing, lookup by
 * ywgzid, insert, update, delete and a name/id option list. Every method passes its arguments to
 * the injected BdcGzYwgzService and returns the service's result unchanged. The paged listing is
 * the only method with logic of its own: it turns optional query filters into a criteria map
 * before the call. Each method's HTTP status is fixed by @ResponseStatus, for example 201 for
 * insert and 204 for delete.
 */
package cn.syvatec.realestate.rules.web.rest;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.dto.rules.GzYwgzResponseDTO;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzYwgzRestService;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.web.main.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 不动产规则业务规则接口
 */
@RestController
@Api(tags = "不动产规则业务规则接口")
public class BdcGzYwgzRestController extends BaseController implements BdcGzYwgzRestService {

    /**
     * Injected by Spring; the controller keeps no other state, so each endpoint behaves exactly as
     * the service does for the same arguments.
     */
    @Autowired
    private BdcGzYwgzService bdcGzYwgzService;


    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("分页查询业务规则信息")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "gzmc", value = "规则名称", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "ywgzid", value = "业务规则ID", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "page", value = "页数", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "size", value = "数量", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "sort", value = "排序", dataType = "string", paramType = "query")
    })
    public Page<GzYwgzResponseDTO> listBdcGzYwgzByPageJson(Pageable pageable,
                                                           @RequestParam(name = "gzmc", required = false) String gzmc,
                                                           @RequestParam(name = "ywgzid", required = false) String ywgzid) {
        // Filters are added only when non-blank, so null, empty and whitespace-only values leave
        // the key out of the map entirely. For example, gzmc="abc" with ywgzid="  " gives
        // {gzmc=abc}, and supplying neither gives an empty map.
        Map<String, Object> map = new HashMap<>();
        if(StringUtils.isNotBlank(gzmc)) {
            map.put("gzmc", gzmc);
        }
        if(StringUtils.isNotBlank(ywgzid)) {
            map.put("ywgzid", ywgzid);
        }
        // The Pageable, documented as the page, size and sort query parameters, is passed through
        // untouched together with the filter map.
        return bdcGzYwgzService.listYwgzByPage(pageable, map);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("根据主键查询业务规则")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "ywgzid", value = "主键id", required = true, dataType = "String", paramType = "path")
    })
    public BdcGzYwgzDO queryBdcGzYwgzByYwgzid(@PathVariable("ywgzid") String ywgzid) {
        // The ywgzid comes from the URL path and is passed on as is; the result for an unknown id
        // is decided by the service.
        return bdcGzYwgzService.queryBdcGzYwgzByYwgzid(ywgzid);
    }

    @ResponseStatus(code = HttpStatus.CREATED)
    @ApiOperation("新增业务规则信息")
    public BdcGzYwgzDO insertBdcGzYwgz(@RequestBody BdcGzYwgzDO bdcGzYwgzDO) {
        // Answers with 201 Created and the object the service returns from the insert.
        return bdcGzYwgzService.insertBdcGzYwgz(bdcGzYwgzDO);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("修改业务规则信息")
    public Integer updateBdcGzYwgz(@RequestBody BdcGzYwgzDO bdcGzYwgzDO) {
        // Returns the service's Integer result rather than the updated record.
        return bdcGzYwgzService.updateBdcGzYwgz(bdcGzYwgzDO);
    }

    @ResponseStatus(code = HttpStatus.NO_CONTENT)
    @ApiOperation("删除业务规则信息")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "ywgzid", value = "主键id", required = true, dataType = "String", paramType = "path"),
    })
    public Integer deleteBdcGzYwgzByYwgzid(@PathVariable("ywgzid") String ywgzid) {
        return bdcGzYwgzService.deleteBdcGzYwgzByYwgzid(ywgzid);
    }

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("查询业务规则的规则名称和规则ID作为下拉框的选项")
    public List<HashMap> listBdcGzywgzMcAndId(){
        // Each HashMap row is handed out as the service produced it, with no typing or conversion
        // here.
        return bdcGzYwgzService.listBdcGzywgzMcAndId();
    }

}
