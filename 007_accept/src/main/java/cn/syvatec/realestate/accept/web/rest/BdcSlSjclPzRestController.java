/*
 * Serves receipt-material configuration records over HTTP by passing each request straight to the
 * injected service, which does all lookup, saving, deleting, paging and sequence-number work.
 * Apart from that service reference, the class holds no state between calls. No request path is
 * declared here.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlSjclPzService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlSjclPzDO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlSjclPzRestService;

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

@RestController
@Api(tags = "不动产受理收件材料配置服务")
public class BdcSlSjclPzRestController extends BaseController implements BdcSlSjclPzRestService {

    /**
     * Spring injects this field. Every handler below delegates through it, so changing the service
     * changes every endpoint.
     */
    @Autowired
    private BdcSlSjclPzService bdcSlSjclPzService;

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据登记小类获取不动产受理收件材料配置信息", notes = "根据登记小类获取不动产受理收件材料配置信息")
    @ApiImplicitParam(name = "djxl", value = "登记小类", required = true, dataType = "String", paramType = "path")
    public List<BdcSlSjclPzDO> listBdcSlSjclPzByDjxl(@PathVariable(value = "djxl") String djxl){
        // The djxl path segment is passed through unchecked, and the service's list is returned
        // without filtering or reordering.
        return bdcSlSjclPzService.listBdcSlSjclPzByDjxl(djxl);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "保存不动产受理收件材料配置信息", notes = "保存不动产受理收件材料配置信息服务")
    @ApiImplicitParam(name = "bdcSlSjclPzDO", value = "不动产受理收件材料配置信息", required = true, dataType = "BdcSlSjclPzDO", paramType = "query")
    public int saveBdcSlSjclPzDO(@RequestBody BdcSlSjclPzDO bdcSlSjclPzDO) {
        // The request body is handed over without validation here, and the service's int result is
        // returned unchanged.
        return bdcSlSjclPzService.saveBdcSlSjclPzDO(bdcSlSjclPzDO);
    }

    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据配置ID删除不动产受理收件材料配置信息", notes = "根据配置ID删除不动产受理收件材料配置信息服务")
    @ApiImplicitParam(name = "bdcSlSjclPzDOList", value = "不动产受理收件材料配置集合", required = true, dataType = "BdcSlSjclPzDO", paramType = "query")
    public int deleteBdcSlSjclPzDO(@RequestBody List<BdcSlSjclPzDO> bdcSlSjclPzDOList) {
        // The whole list goes to the service in one call, so how each item is matched and removed
        // is decided there.
        return bdcSlSjclPzService.deleteBdcSlSjclPzDO(bdcSlSjclPzDOList);
    }

    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "收件材料配置分页", notes = "收件材料配置分页服务")
    public Page<BdcSlSjclPzDO> listBdcSlSjclPzByPage(Pageable pageable,
                                                      @RequestParam(name = "bdcSlSjclPzJson", required = false) String bdcSlSjclPzJson) {
        // Because bdcSlSjclPzJson is optional it may be null. It is forwarded as a raw string, so
        // parsing it is left to the service.
        return bdcSlSjclPzService.listBdcSlSjclPzByPage(pageable,bdcSlSjclPzJson) ;
    }

    @Override
    @ResponseStatus(code = HttpStatus.OK)
    @ApiOperation(value = "获取收件材料配置最大序号", notes = "获取收件材料配置最大序号")
    public Integer querySjclPzMaxSxh(@RequestBody BdcSlSjclPzDO bdcSlSjclPzDO) {
        // The boxed Integer from the service is returned as is, including null.
        return bdcSlSjclPzService.querySjclPzMaxSxh(bdcSlSjclPzDO);
    }
}
