/*
 * Exposes rights-holder (qlr) operations of the accept module as a Spring REST controller. Each
 * handler binds HTTP path, query or body values and passes them unchanged to the injected
 * BdcSlQlrService. Parsing, persistence and any land-use rights-holder syncing all happen inside
 * that service. The controller holds no state of its own beyond the service reference and imposes
 * no call order. The Swagger annotations only describe the endpoints in the generated API docs;
 * how values are bound is decided solely by the Spring parameter annotations.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.service.BdcSlQlrService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.BdcQlrDO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlQlrRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产权利人RESR接口服务")
public class BdcSlQlrRestController extends BaseController implements BdcSlQlrRestService {
    /**
     * Injected by Spring by type and shared by every handler, so one service instance serves all
     * concurrent requests.
     */
    @Autowired
    BdcSlQlrService bdcQlrService;

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "批量修改权利人（用于批量页面）", notes = "批量修改权利人（用于批量页面）")
    @ApiImplicitParams({
            // The json value is actually bound from the raw request body through @RequestBody, as
            // unparsed text.
            @ApiImplicitParam(name = "json", value = "权利人集合JSON", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "processInsId", value = "流程实例ID", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, paramType = "query",dataType = "String"),
    })
    public Integer updatePlBdcQlr(@RequestBody String json, @RequestParam("processInsId") String processInsId,String xmid) throws Exception {
        // Returns the service's Integer unchanged. Any exception propagates, so a failure produces
        // an error response rather than the 200 set by @ResponseStatus.
        return bdcQlrService.updatePlBdcQlr(json, processInsId,xmid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "批量修改权利人(用于批量组合页面)", notes = "批量修改权利人(用于批量组合页面)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "json", value = "权利人集合JSON", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "processInsId", value = "流程实例ID", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "djxl", value = "登记小类", required = true, paramType = "query",dataType = "String"),
    })
    public List<BdcQlrDO> updatePlzhBdcQlr(@RequestBody String json, @RequestParam("processInsId") String processInsId, @RequestParam("xmid") String xmid, @RequestParam("djxl") String djxl) throws Exception {
        // The body text goes to the service unparsed, and the list it returns is serialized back
        // as the response body.
        return bdcQlrService.updatePlzhBdcQlr(json, processInsId, xmid, djxl);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "修改权利人共有方式接口", notes = "修改权利人共有方式接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "bdcQlrList", value = "权利人集合", required = true, paramType = "query",dataType = "BdcQlrDO"),
            @ApiImplicitParam(name = "processInsId", value = "工作流实例ID", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "lclx", value = "流程类型", required = true, paramType = "query",dataType = "String"),
    })
    public List<BdcQlrDO> updateBdcQlrGyfs(@RequestBody List<BdcQlrDO> bdcQlrList, @RequestParam("processInsId") String processInsId, @RequestParam("xmid") String xmid, @RequestParam("lclx") String lclx) throws Exception {
        // Before this call, Spring's message conversion has already turned the body into a List of
        // BdcQlrDO, so a body that cannot be converted is rejected without reaching the service.
        return bdcQlrService.modifyBdcQlrGyfs(bdcQlrList, processInsId, xmid, lclx);
    }


    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "批量新增权利人(用于批量组合页面)", notes = "批量新增权利人(用于批量组合页面)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "json", value = "权利人集合JSON", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "processInsId", value = "流程实例ID", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "djxl", value = "登记小类", required = true, paramType = "query",dataType = "String"),
    })
    public BdcQlrDO insertPlzhBdcQlr(@RequestBody String json, @RequestParam("processInsId") String processInsId,@RequestParam("djxl") String djxl, @RequestParam("syncTdsyqr")boolean syncTdsyqr) {
        // syncTdsyqr sets no required=false, so Spring treats it as mandatory and converts text
        // such as "true" to a boolean. If it is missing or not convertible, binding fails before
        // the service runs.
        return bdcQlrService.insertPlzhBdcQlr(json,processInsId,djxl,syncTdsyqr);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "批量删除权利人(批量组合)", notes = "批量删除权利人(批量组合)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "processInsId", value = "流程实例ID", required = true, paramType = "query",dataType = "String"),
            @ApiImplicitParam(name = "qlrid", value = "权利人ID",  required = true, paramType = "query",dataType = "String"),
    })
    public void deletePlzhBdcQlr(@RequestParam("qlrid") String qlrid,@RequestParam("processInsId")String processInsId) throws Exception {
        // The handler returns nothing, so a successful delete answers 200 with an empty body.
        // Errors surface only as exceptions from the service.
        bdcQlrService.deletePlzhBdcQlr(qlrid, processInsId);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "新增、修改、删除权利人时，同步土地使用权人", notes = "新增、修改、删除权利人时，同步土地使用权人")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "json", value = "权利人集合JSON",required = true,paramType = "body",dataType = "String"),
            @ApiImplicitParam(name = "processInsId", value = "流程实例ID", required = true, paramType = "query",dataType = "String")
    })
    public void syncTdsyqr(@RequestBody String json, @RequestParam("processInsId") String processInsId) {
        // The caller gets no result back. Whether the sync succeeded is visible only through an
        // exception thrown by the service.
        bdcQlrService.syncTdsyqr(json,processInsId);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "南通页面输入营业执照调用接口查询权利人信息和附件信息", notes = "南通页面输入营业执照调用接口查询权利人信息和附件信息")
    @ApiImplicitParams({
            // These documentation entries do not affect binding; yyzzm and gzlslid are taken from
            // URI path segments by @PathVariable.
            @ApiImplicitParam(name = "yyzzm", value = "营业执照码", required = true, paramType = "path",dataType = "String"),
            @ApiImplicitParam(name = "gzlslid", value = "营业执照码", required = true, paramType = "path",dataType = "String"),
            @ApiImplicitParam(name = "djxl", value = "营业执照码", paramType = "query",dataType = "String")
    })
    public void importYyzz(@PathVariable("yyzzm") String yyzzm, @PathVariable(name = "gzlslid") String gzlslid, @RequestParam(name = "djxl") String djxl) throws IOException {
        // djxl comes from the query string and is required by Spring's default, since the
        // annotation sets no required=false. An IOException from the service propagates to the
        // caller.
        bdcQlrService.importYyzz(yyzzm, gzlslid, djxl);
    }
}
