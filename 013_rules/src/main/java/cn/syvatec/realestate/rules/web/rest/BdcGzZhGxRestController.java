/*
 * Serves rule combination relations (BdcGzZhGxDO) over REST by passing each request straight to
 * BdcGzZhGxService. Listing and bulk deletion are keyed by the combination id zhid, while single
 * deletion uses the relation's own key gxid. No filtering, validation or state is kept in this
 * class.
 */
package cn.syvatec.realestate.rules.web.rest;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzZhGxRestService;
import cn.syvatec.realestate.rules.core.service.BdcGzZhGxService;
import cn.syvatec.realestate.rules.web.main.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 不动产规则组合关系接口
 */
@RestController
@Api(tags = "不动产规则组合关系接口")
public class BdcGzZhGxRestController extends BaseController implements BdcGzZhGxRestService {

    /**
     * This is the only dependency; each endpoint below is a one-line delegation to it.
     */
    @Autowired
    private BdcGzZhGxService bdcGzZhGxService;

    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation("根据组合id查询规则组合关系")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "zhid", value = "组合id", required = true, dataType = "String", paramType = "path")
    })
    public List<BdcGzZhGxDO> listBdcGzZhGxByZhid(@PathVariable("zhid") String zhid){
        // Returns the list the service finds for the given zhid, taken from the URL path.
        return bdcGzZhGxService.listBdcGzZhGxByZhid(zhid);
    }

    @ResponseStatus(code = HttpStatus.CREATED)
    @ApiOperation("新增规则组合关系信息")
    public BdcGzZhGxDO insertBdcGzZhGx(@RequestBody BdcGzZhGxDO bdcGzZhGxDO){
        // The 201 status is set by the annotation; the body is the object returned by the service
        // insert.
        return bdcGzZhGxService.insertBdcGzZhGx(bdcGzZhGxDO);
    }

    @ResponseStatus(code = HttpStatus.NO_CONTENT)
    @ApiOperation("根据主键删除规则组合关系信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gxid", value = "主键id", required = true, dataType = "String", paramType = "path")
    })
    public Integer deleteBdcGzZhGxByGxid(@PathVariable("gxid") String gxid){
        // Deletes a single relation by gxid; the Integer comes from the service.
        return bdcGzZhGxService.deleteBdcGzZhGxByGxid(gxid);
    }

    @ResponseStatus(code = HttpStatus.NO_CONTENT)
    @ApiOperation("根据组合ID删除规则组合关系信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "zhid", value = "组合id", required = true, dataType = "String", paramType = "path")
    })
    public Integer deleteBdcGzZhGxByZhid(@PathVariable("zhid") String zhid){
        // Deletion is keyed by zhid rather than gxid; the Integer result is whatever the service
        // reports for that zhid.
        return bdcGzZhGxService.deleteBdcGzZhGxByZhid(zhid);
    }
}
