/*
 * Exposes the BdcSlLzrDO record operations as a Spring REST controller. Each handler passes its
 * path variable or request body unchanged to the injected BdcSlLzrService and returns that
 * service's result. Records are addressed either by lzrid, which gives a single record, or by
 * xmid, which gives a list on lookup. The controller holds no state besides the service reference,
 * so its handlers can be called in any order.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlLzrService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlLzrDO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlLzrRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产受理领证人服务")
public class BdcSlLzrRestController extends BaseController implements BdcSlLzrRestService {


    /**
     * Injected by Spring; this is the only field and every handler uses it, so the controller adds
     * no caching or validation of its own.
     */
    @Autowired
    private BdcSlLzrService bdcSlLzrService;

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据领证人ID获取不动产受理领证人", notes = "根据领证人ID获取不动产受理领证人服务")
    @ApiImplicitParam(name = "lzrid", value = "领证人ID", required = true, dataType = "String", paramType = "path")
    public BdcSlLzrDO queryBdcSlLzrByLzrid(@PathVariable("lzrid") String lzrid) {
        return bdcSlLzrService.queryBdcSlLzrByLzrid(lzrid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据项目ID获取不动产受理领证人", notes = "根据项目ID获取不动产受理领证人服务")
    @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    public List<BdcSlLzrDO> listBdcSlLzrByXmid(@PathVariable("xmid") String xmid) {
        return bdcSlLzrService.listBdcSlLzrByXmid(xmid);
    }

    /**
     * Answers 201 Created and returns the BdcSlLzrDO that the service hands back from the insert,
     * which may differ from the request body it received.
     */
    @Override
    @ResponseStatus(HttpStatus.CREATED)
    @ApiOperation(value = "新增不动产受理领证人", notes = "新增不动产受理领证人服务服务")
    @ApiImplicitParam(name = "bdcSlLzrDO", value = "新增不动产受理领证人", required = true, dataType = "BdcSlLzrDO")
    public BdcSlLzrDO insertBdcSlLzr(@RequestBody BdcSlLzrDO bdcSlLzrDO) {
        return bdcSlLzrService.insertBdcSlLzr(bdcSlLzrDO);
    }

    /**
     * The service's Integer result is passed through without any check here, so callers must
     * interpret it themselves.
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "更新不动产受理领证人", notes = "更新不动产受理领证人服务")
    @ApiImplicitParam(name = "bdcSlLzrDO", value = "新增不动产受理领证人", required = true, dataType = "BdcSlLzrDO")
    public Integer updateBdcSlLzr(@RequestBody BdcSlLzrDO bdcSlLzrDO) {
        return bdcSlLzrService.updateBdcSlLzr(bdcSlLzrDO);
    }

    /**
     * Declared with status 204 No Content, while the service's Integer result is still the
     * method's return value.
     */
    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据领证人ID删除不动产受理领证人", notes = "根据领证人ID删除不动产受理领证人服务")
    @ApiImplicitParam(name = "lzrid", value = "领证人ID", required = true, dataType = "String", paramType = "path")
    public Integer deleteBdcSlLzrByLzrid(@PathVariable("lzrid") String lzrid) {
        return bdcSlLzrService.deleteBdcSlLzrByLzrid(lzrid);
    }

    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据项目ID删除不动产受理领证人", notes = "根据项目ID删除不动产受理领证人服务")
    @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    public Integer deleteBdcSlLzrByXmid(@PathVariable("xmid")String xmid) {
        return bdcSlLzrService.deleteBdcSlLzrByXmid(xmid);
    }

    /**
     * Reads the raw request body as one JSON string, and processInsId and djxl from query
     * parameters. All three go to the service untouched, and any exception it throws propagates to
     * Spring's error handling.
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "批量修改权利人（用于批量页面）", notes = "批量修改权利人（用于批量页面）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "json", value = "领证人JSON", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "processInsId", value = "流程实例ID", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "query")
    })
    public Integer updatePlBdcLzr(@RequestBody String json,@RequestParam("processInsId")String processInsId,@RequestParam("djxl")String djxl) throws Exception {
        return bdcSlLzrService.updatePlBdcLzr(json,processInsId,djxl);
    }
}
