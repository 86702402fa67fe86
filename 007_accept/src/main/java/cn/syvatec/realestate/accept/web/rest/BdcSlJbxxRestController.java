/*
 * Exposes REST endpoints for reading, creating, updating and deleting real-estate acceptance
 * basic-information records, and for two helper lookups. Each method does no work of its own and
 * passes its arguments unchanged to one of two injected services, returning that service's result
 * as the response body. The endpoint contracts come from the implemented interface, while this
 * class fixes the HTTP status each endpoint reports.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlJbxxService;
import cn.syvatec.realestate.accept.service.BdcJbxxService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlJbxxRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产受理基本信息服务")
public class BdcSlJbxxRestController extends BaseController implements BdcSlJbxxRestService {

    /**
     * Backs the plain record operations: lookups by ID, workflow instance ID or slbh, plus the
     * record-based insert, update and delete.
     */
    @Autowired
    private BdcSlJbxxService bdcSlJbxxService;

    /**
     * Backs the operations that need more than a single record: initialisation from a DTO,
     * duplicate slbh handling and the configured workflow definition ID.
     */
    @Autowired
    private BdcJbxxService bdcJbxxService;



    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据基本信息ID获取不动产受理基本信息", notes = "根据基本信息ID获取不动产受理基本信息服务")
    @ApiImplicitParam(name="jbxxid",value = "基本信息ID",required = true,dataType = "String",paramType = "path")
    public BdcSlJbxxDO queryBdcSlJbxxByJbxxid(@PathVariable("jbxxid") String jbxxid){
        // The ID comes from the path segment bound as jbxxid and is passed on as given.
        return bdcSlJbxxService.queryBdcSlJbxxByJbxxid(jbxxid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据工作流实例ID获取不动产受理基本信息", notes = "根据工作流实例ID获取不动产受理基本信息服务")
    @ApiImplicitParam(name="gzlslid",value = "工作流实例ID",required = true,dataType = "String",paramType = "path")
    public BdcSlJbxxDO queryBdcSlJbxxByGzlslid(@PathVariable("gzlslid") String gzlslid){
        // Looks the record up by its workflow instance ID instead of its own ID.
        return bdcSlJbxxService.queryBdcSlJbxxByGzlslid(gzlslid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据slbh获取不动产受理基本信息", notes = "根据slbh获取不动产受理基本信息服务")
    @ApiImplicitParam(name="slbh",value = "slbh",required = true,dataType = "String",paramType = "path")
    public BdcSlJbxxDO queryBdcSlJbxxBySlbh(@PathVariable("slbh") String slbh, @RequestParam(name = "type", required = false) String type) {
        // type is an optional query parameter, so the service receives null when the request omits
        // it.
        return bdcSlJbxxService.queryBdcSlJbxxBySlbh(slbh, type);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "新增不动产受理基本信息", notes = "新增不动产受理基本信息服务服务")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "bdcSlCshDTO", value = "受理初始化信息DTO", dataType = "BdcSlCshDTO",paramType = "body")
            }
    )
    public BdcSlJbxxDO insertBdcSlJbxx(@RequestBody BdcSlCshDTO bdcSlCshDTO){
        // Unlike the overload below, this insert builds the record from a DTO through the other
        // service and reports 200 rather than 201.
        return bdcJbxxService.insertBdcSlJbxx(bdcSlCshDTO);
    }


    @Override
    @ResponseStatus(HttpStatus.CREATED)
    @ApiOperation(value = "新增不动产受理基本信息", notes = "新增不动产受理基本信息服务")
    @ApiImplicitParam(name="bdcSlJbxxDO",value = "新增不动产受理基本信息",required = true,dataType = "BdcSlJbxxDO")
    public BdcSlJbxxDO insertBdcSlJbxx(@RequestBody BdcSlJbxxDO bdcSlJbxxDO){
        // Stores an already built record and answers with 201 Created.
        return bdcSlJbxxService.insertBdcSlJbxx(bdcSlJbxxDO);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "更新不动产受理基本信息", notes = "更新不动产受理基本信息服务")
    @ApiImplicitParam(name="bdcSlJbxxDO",value = "新增不动产受理基本信息",required = true,dataType = "BdcSlJbxxDO")
    public Integer updateBdcSlJbxx(@RequestBody BdcSlJbxxDO bdcSlJbxxDO){
        // Returns the service's Integer result unchanged.
        return bdcSlJbxxService.updateBdcSlJbxx(bdcSlJbxxDO);
    }

    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据基本信息ID删除不动产受理基本信息", notes = "根据基本信息ID删除不动产受理基本信息服务")
    @ApiImplicitParam(name="jbxxid",value = "基本信息ID",required = true,dataType = "String",paramType = "path")
    public Integer deleteBdcSlJbxxByJbxxid(@PathVariable("jbxxid") String jbxxid){
        // The delete is declared with status 204, not the 200 most endpoints here use.
        return bdcSlJbxxService.deleteBdcSlJbxxByJbxxid(jbxxid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "处理重复受理编号", notes = "处理重复受理编号服务")
    @ApiImplicitParam(name = "slbh", value = "重复受理编号", required = true, dataType = "String",paramType = "path")
    public String dealSameSlbh(@PathVariable("slbh") String slbh) {
        // Hands the slbh taken from the path to the service and returns the String it produces.
        return bdcJbxxService.dealSameSlbh(slbh);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "获取配置的商品房工作流定义id", notes = "获取配置的商品房工作流定义id")
    public String spfGzldyid() {
        // Takes no input and returns the String value the service supplies.
        return bdcJbxxService.spfGzldyid();
    }

}
