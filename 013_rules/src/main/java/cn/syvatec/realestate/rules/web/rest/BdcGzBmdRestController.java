/*
 * Exposes REST operations on operator records stored as BdcGzBmdDO: a login check, a paged search
 * by operator name, and update, delete and insert. Every handler only delegates to the injected
 * BdcGzLwryService. The ResponseStatus on each handler sets the HTTP status of a successful call:
 * 200 for reads and updates, 204 for delete and 201 for insert. The Swagger annotations document
 * the parameters but do not validate them.
 */
package cn.syvatec.realestate.rules.web.rest;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzBmdDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcLwryLoginDTO;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzLwryRestService;
import cn.syvatec.realestate.rules.core.service.BdcGzLwryService;
import cn.syvatec.realestate.rules.web.main.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产规则白名单接口")
public class BdcGzBmdRestController extends BaseController implements BdcGzLwryRestService {
    /**
     * Injected by Spring; all business logic and persistence happen in this service.
     */
    @Autowired
    BdcGzLwryService bdcGzLwryService;


    /**
     * Passes the operator name and password straight to the service and returns its login result
     * unchanged; the Swagger notes mark both as required query parameters.
     */
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "根据操作人员名称查看是否登录", notes = "根据操作人员名称查看是否登录服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "czry", value = "操作人员名称", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "czrymm", value = "操作人员密码", required = true, dataType = "String", paramType = "query")
    })
    @Override
    public BdcLwryLoginDTO checkLogin(String czry, String czrymm) {
        return bdcGzLwryService.checkIsLogin(czry, czrymm);
    }

    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "分页查询操作人员信息", notes = "分页查询操作人员信息服务")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "czry", value = "操作人员", paramType = "query", dataType = "String"),
            @ApiImplicitParam(name = "page", value = "页数", paramType = "query", dataType = "string"),
            @ApiImplicitParam(name = "size", value = "数量", paramType = "query", dataType = "string"),
            @ApiImplicitParam(name = "sort", value = "排序", paramType = "query", dataType = "string")})
    public Page<BdcGzBmdDO> bdcLwRyPage(Pageable pageable, String czry) {
        // Filter map for the service. It only ever holds the key czry, and it stays empty when no
        // usable name is given, so the service then receives no name filter.
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(czry)) {
            // deleteWhitespace strips every whitespace character, including inner ones, so " ab c
            // " is searched as "abc".
            map.put("czry", StringUtils.deleteWhitespace(czry));
        }
        return bdcGzLwryService.listBdcLwryByPage(pageable, map);
    }

    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "更新例外人员信息", notes = "更新例外人员信息服务")
    @ApiImplicitParam(name = "bdcGzBmdDO", value = "例外人员信息", required = true, dataType = "BdcGzBmdDO")
    public Integer updateBdcLwRy(@RequestBody BdcGzBmdDO bdcGzBmdDO) {
        // Returns the service's Integer result as the response body.
        return bdcGzLwryService.updateBdcLwry(bdcGzBmdDO);
    }

    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据操作人员ID删除操作人员", notes = "根据操作人员ID删除操作人员服务")
    @ApiImplicitParam(name = "czryid", value = "操作人员ID", required = true, dataType = "String", paramType = "path")
    public void deleteBdcLwRy(@PathVariable("czryid") String czryid) {
        // Responds 204 with no body, unless the service throws.
        bdcGzLwryService.deleteBdcLwRy(czryid);
    }

    @ResponseStatus(HttpStatus.CREATED)
    @ApiOperation(value = "新增例外人员信息", notes = "新增例外人员信息服务")
    @ApiImplicitParam(name = "bdcGzBmdDO", value = "例外人员信息", required = true, dataType = "BdcGzBmdDO")
    public void insertBdcLwRy(@RequestBody BdcGzBmdDO bdcGzBmdDO) {
        // Responds 201 with an empty body; the created record is not returned.
        bdcGzLwryService.insertBdcLwRy(bdcGzBmdDO);
    }
}
