/*
 * Serves two REST checks that take a rule (BdcGzYwgzDO) or a rule combination (BdcGzZhDO) as a
 * JSON request body. Each passes the object to BdcGzCheckService and returns the service's untyped
 * Map as the 200 response.
 */
package cn.syvatec.realestate.rules.web.rest;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.service.rest.rules.BdcGzCheckRestService;
import cn.syvatec.realestate.rules.core.service.BdcGzCheckService;
import cn.syvatec.realestate.rules.web.main.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * 不动产检验
 */
@RestController
@Api(tags = "不动产规则检验接口")
public class BdcGzCheckRestController extends BaseController implements BdcGzCheckRestService {
    /**
     * Does all the checking; the controller adds no logic of its own.
     */
    @Autowired
    private BdcGzCheckService bdcGzCheckService;


    /**
     * 验证不动产规则合规性
     *
     * @param bdcGzYwgzDO 规则信息
     * @return 验证信息
     */
    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "检验规则合法性")
    public Map checkBdcGzRules(@RequestBody BdcGzYwgzDO bdcGzYwgzDO) {
        // The Map comes back exactly as the service built it, so its keys are defined there.
        return bdcGzCheckService.checkBdcGzRules(bdcGzYwgzDO);
    }


    /**
     * 验证不动产规则组合合规性
     *
     * @param bdcGzZhDO 规则组合信息
     * @return 验证信息
     */
    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "检验规则组合合法性")
    public Map checkBdcGzZhRules(@RequestBody BdcGzZhDO bdcGzZhDO) {
        // Same pattern as the rule check, but for a whole combination object.
        return bdcGzCheckService.checkBdcGzZhRules(bdcGzZhDO);
    }

}
