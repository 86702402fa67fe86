/*
 * Serves the selection-ledger configuration for a workflow definition over REST, delegating each
 * call to BdcSlXztzPzService. The two read endpoints return the same configuration in two shapes,
 * the stored DO and a DTO. Both reject a blank gzldyid before reaching the service. Saving and
 * deleting pass their input straight through and return the service's int result.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlXztzPzService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXztzPzDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlXztzPzDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlXztzPzRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * 不动产受理选择台账配置服务
 */
@RestController
@Api(tags = "不动产受理选择台账配置服务")
public class BdcSlXztzPzRestController extends BaseController implements BdcSlXztzPzRestService {

    @Autowired
    private BdcSlXztzPzService bdcSlXztzPzService;

    /**
     * Returns the stored configuration entity for the workflow definition ID;
     * queryBdcSlXztzPzDTOByGzldyid gives the DTO form of the same lookup.
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据工作流定义ID获取不动产受理选择台账配置", notes = "根据工作流定义ID获取不动产受理选择台账配置服务")
    @ApiImplicitParam(name = "gzldyid", value = "工作流定义ID", required = true, dataType = "String",paramType = "query")
    public BdcSlXztzPzDO queryBdcSlXztzPzDOByGzldyid(@RequestParam("gzldyid")String gzldyid) {
        // StringUtils.isBlank is true for null, empty and whitespace-only input, so a value like "
        // " fails here with the no-parameter message taken from messageProvider, inherited from
        // BaseController.
        if (StringUtils.isBlank(gzldyid)) {
            throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
        }
        return bdcSlXztzPzService.queryBdcSlXztzPzDOByGzldyid(gzldyid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "保存不动产受理选择台账配置", notes = "保存不动产受理选择台账配置服务")
    @ApiImplicitParam(name = "bdcSlXztzPzDO", value = "不动产受理选择台账配置", required = true, dataType = "BdcSlXztzPzDO",paramType = "query")
    public int saveBdcSlXztzPzDO(@RequestBody BdcSlXztzPzDO bdcSlXztzPzDO) {
        // The posted body goes to the service without checks here; the int the service returns is
        // passed back with status 200.
        return bdcSlXztzPzService.saveBdcSlXztzPzDO(bdcSlXztzPzDO);
    }

    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据工作流定义ID删除受理选择台账配置", notes = "根据工作流定义ID删除受理选择台账配置服务")
    @ApiImplicitParam(name = "gzldyid", value = "工作流定义ID", required = true, dataType = "String",paramType = "query")
    public int deleteBdcSlXztzPzDOByGzldyid(@RequestParam("gzldyid")String gzldyid) {
        // Unlike the two queries, a blank gzldyid is not rejected here and reaches the service as
        // is; the int result is returned under status 204.
        return bdcSlXztzPzService.deleteBdcSlXztzPzDOByGzldyid(gzldyid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据工作流定义ID获取不动产受理选择台账配置", notes = "根据工作流定义ID获取不动产受理选择台账配置服务")
    @ApiImplicitParam(name = "gzldyid", value = "工作流定义ID", required = true, dataType = "String",paramType = "query")
    public BdcSlXztzPzDTO queryBdcSlXztzPzDTOByGzldyid(@RequestParam("gzldyid")String gzldyid) {
        // Same blank check as the entity query, so both read paths fail the same way before any
        // service call is made.
        if (StringUtils.isBlank(gzldyid)) {
            throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
        }
        return bdcSlXztzPzService.queryBdcSlXztzPzDTOByGzldyid(gzldyid);
    }
}
