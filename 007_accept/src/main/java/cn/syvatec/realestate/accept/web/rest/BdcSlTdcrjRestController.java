/*
 * Exposes project-keyed records of the BdcSlTdcrjDO type over HTTP by handing each request
 * straight to the injected BdcSlTdcrjService. One endpoint reads a record by the project ID taken
 * from the path, and the other inserts a record bound from the request body.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlTdcrjService;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlTdcrjDO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlTdcrjRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "不动产受理土地出让金服务")
public class BdcSlTdcrjRestController implements BdcSlTdcrjRestService {

    /**
     * The controller keeps no state of its own, so every request is served only through this
     * injected service.
     */
    @Autowired
    private BdcSlTdcrjService bdcSlTdcrjService;

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据项目ID获取出让金信息", notes = "根据项目ID获取出让金信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    })
    public BdcSlTdcrjDO queryBdcSlTdcrjByXmid(@PathVariable("xmid") String xmid) {
        // The path value is passed on unchanged, and whatever the service returns is serialized
        // with status 200.
        return bdcSlTdcrjService.queryBdcSlTdcrjByXmid(xmid);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "新增土地出让金信息", notes = "新增土地出让金信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "bdcSlTdcrjDO", value = "土地出让金信息", required = true, dataType = "BdcSlTdcrjDO", paramType = "body")
    })
    public void insertBdcSlTdcrj(@RequestBody BdcSlTdcrjDO bdcSlTdcrjDO){
        // The method returns nothing, so success is signalled only by the 200 status.
        bdcSlTdcrjService.insertBdcSlTdcrj(bdcSlTdcrjDO);
    }
}
