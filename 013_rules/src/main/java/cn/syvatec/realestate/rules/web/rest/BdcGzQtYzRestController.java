/*
 * Offers one REST endpoint that reads a BdcGzQtYzQO query from the JSON request body. It hands the
 * query to RulesQtyzService and returns the resulting BdcGzyzTsxxDTO prompt data with status 200.
 */
package cn.syvatec.realestate.rules.web.rest;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzQtYzQO;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzQtYzRestService;
import cn.syvatec.realestate.rules.service.RulesQtyzService;
import cn.syvatec.realestate.rules.web.main.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产规则其他验证接口")
public class BdcGzQtYzRestController extends BaseController implements BdcGzQtYzRestService {

    /**
     * Field-injected by Spring; the controller keeps no other state.
     */
    @Autowired
    private RulesQtyzService rulesQtyzService;

    @Override
    @ApiOperation(value = "根据规则其他验证信息获取验证信息", notes = "根据不动产规则其他验证信息获取流程验证信息")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "请求获取成功"),
            @ApiResponse(code = 500, message = "请求参数错误")
    })
    @ResponseStatus(HttpStatus.OK)
    @ApiImplicitParam(name = "bdcGzQtYzQO", value = "不动产规则其他验证信息", required = true, dataType = "BdcGzQtYzQO")
    public BdcGzyzTsxxDTO queryBdcGzQtyzTsxx(@RequestBody BdcGzQtYzQO bdcGzQtYzQO) {
        // No null or content check is made here, so a missing body or a bad query is left to
        // Spring binding and the service; the ApiResponses entries only document 200 and 500 for
        // Swagger.
        return rulesQtyzService.queryBdcGzyzTsxx(bdcGzQtYzQO);
    }
}
