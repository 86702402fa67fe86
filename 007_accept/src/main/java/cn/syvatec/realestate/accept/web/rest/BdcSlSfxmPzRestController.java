/*
 * Exposes fee item configuration and fee standard lookups over REST by implementing
 * BdcSlSfxmPzRestService, with each endpoint passing its arguments straight to one of two injected
 * services and returning the result unchanged. Configuration reads, saves, deletes, paging and the
 * max sequence query go to bdcSlSfxmPzService, while fee standard lookups go to
 * bdcSlSfxmSfbzDOService. No state is held beyond the two injected services, so the endpoints need
 * no call order.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlSfxmPzService;
import cn.syvatec.realestate.accept.core.service.BdcSlSfxmSfbzService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmPzDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSfxmSfbzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlSfxmDTO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlSfxmPzRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.List;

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
 * @description: 不动产收费项目配置
 **/
@RestController
@Api(tags = "不动产受理收费项目配置rest服务")
public class BdcSlSfxmPzRestController extends BaseController implements BdcSlSfxmPzRestService {
    /**
     * Handles every configuration endpoint: lookup by djxl, save, delete, paging, max sequence
     * number and the full DTO list.
     */
    @Autowired
    private BdcSlSfxmPzService bdcSlSfxmPzService;
    /**
     * Serves only the two fee standard reads, one filtered by sfxmdm and one returning all rows.
     */
    @Autowired
    private BdcSlSfxmSfbzService bdcSlSfxmSfbzDOService;

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据登记小类获取不动产受理收费项目配置", notes = "根据登记小类获取不动产受理收费项目配置服务")
    @ApiImplicitParam(name = "djxl", value = "基本信息ID", required = true, dataType = "String", paramType = "path")
    public List<BdcSlSfxmPzDO> listBdcSlSfxmPzByDjxl(@PathVariable(value = "djxl") String djxl) {
        // The djxl path value is passed on as is, with no empty or null check in this layer.
        return bdcSlSfxmPzService.listBdcSlSfxmPzByDjxl(djxl);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据收费项目代码获取不动产收费项目收费标准", notes = "根据收费项目代码获取不动产收费项目收费标准服务")
    @ApiImplicitParam(name = "sfxmdm", value = "收费项目代码", required = true, dataType = "String", paramType = "path")
    public List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbzDO(@PathVariable(value = "sfxmdm") String sfxmdm){
        // The sfxmdm filter is applied by the service, and its list is returned without change.
        return bdcSlSfxmSfbzDOService.listBdcSlSfxmSfbzDO(sfxmdm);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "获取不动产收费项目收费标准", notes = "获取不动产收费项目收费标准服务")
    public List<BdcSlSfxmSfbzDO> listBdcSlSfxmSfbz(){
        // Returns every fee standard with no filter or paging, so the response grows with the
        // stored data.
        return bdcSlSfxmSfbzDOService.listBdcSlSfxmSfbzDOAll();
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "保存不动产受理收费项目配置", notes = "保存不动产受理收费项目配置服务")
    @ApiImplicitParam(name = "bdcSlSfxmPzDO", value = "不动产受理收费项目配置", required = true, dataType = "BdcSlSfxmPzDO", paramType = "query")
    public int saveBdcSlSfxmPzDO(@RequestBody BdcSlSfxmPzDO bdcSlSfxmPzDO) {
        // The int sent back is whatever the service returns; this method neither checks nor
        // changes it.
        return bdcSlSfxmPzService.saveBdcSlSfxmPzDO(bdcSlSfxmPzDO);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "删除不动产受理收费项目配置", notes = "删除不动产受理收费项目配置服务")
    @ApiImplicitParam(name = "bdcSlSfxmPzDOList", value = "收费项目配置集合", required = true, dataType = "BdcSlSfxmPzDO", paramType = "query")
    public int deleteBdcSlSfxmPzDO(@RequestBody List<BdcSlSfxmPzDO> bdcSlSfxmPzDOList) {
        // The whole list from the request body goes to the service in one call, so handling of an
        // empty list is left to the service.
        return bdcSlSfxmPzService.deleteBdcSlSfxmPzDO(bdcSlSfxmPzDOList);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "收费项目配置分页", notes = "收费项目配置分页服务")
    public Page<BdcSlSfxmPzDO> listBdcSlSfxmPzByPage(Pageable pageable, @RequestParam(name = "bdcSlSfxmPzJson",required = false)String bdcSlSfxmPzJson) {
        // bdcSlSfxmPzJson is optional and may arrive as null; it and the pageable go to the
        // service unparsed.
        return bdcSlSfxmPzService.listBdcSlSfxmPzByPage(pageable,bdcSlSfxmPzJson);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "获取收费项目配置最大序号", notes = "获取收费项目配置最大序号")
    public Integer querySfxmPzMaxSxh(@RequestBody BdcSlSfxmPzDO bdcSlSfxmPzDO) {
        // The filter comes from the request body, and the boxed Integer return type allows the
        // service to return null, which is passed back unchanged.
        return bdcSlSfxmPzService.querySfxmPzMaxSxh(bdcSlSfxmPzDO);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "获取所有收费项目配置", notes = "获取所有收费项目配置")
    public List<BdcSlSfxmDTO> listAllBdcSlSfxmDTO() {
        // Returns DTOs rather than the stored configuration records, and builds them entirely in
        // the service.
        return bdcSlSfxmPzService.listAllBdcSlSfxmDTO();
    }
}
