/*
 * Exposes the accept module's project history-relation records over REST, handing each request to
 * BdcSlXmLsgxService and returning its result unchanged. Records are addressed by relation ID,
 * project ID or basic-information ID. One listing combines optional project, original-project and
 * sfwlzs filters. One create endpoint goes through BdcWlzsService instead, and another returns
 * plain maps for a workflow instance ID. The controller keeps no state of its own beyond its two
 * injected services.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlXmLsgxService;
import cn.syvatec.realestate.accept.service.BdcWlzsService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlXmLsgxRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * 不动产受理项目历史关系服务
 */
@RestController
@Api(tags = "不动产受理项目历史关系服务")
public class BdcSlXmLsgxRestController extends BaseController implements BdcSlXmLsgxRestService {

    @Autowired
    private BdcSlXmLsgxService bdcSlXmLsgxService;
    /**
     * Used only by insertBdcSlXmLsgxByTdz; every other endpoint in this controller goes through
     * bdcSlXmLsgxService.
     */
    @Autowired
    BdcWlzsService bdcWlzsService;

    /**
     * The relation ID is passed through without any blank check, so an empty value reaches the
     * service as is.
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据关系ID获取不动产受理项目历史关系", notes = "根据项目ID获取不动产受理项目历史关系服务")
    @ApiImplicitParam(name = "gxid", value = "关系ID", required = true, dataType = "String", paramType = "path")
    public BdcSlXmLsgxDO queryBdcSlXmLsgxByGxid(@PathVariable("gxid") String gxid) {
        return bdcSlXmLsgxService.queryBdcSlXmLsgxByGxid(gxid);
    }

    /**
     * Returns the list exactly as the service yields it, with no filtering or sorting added here.
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据项目ID获取不动产受理项目历史关系", notes = "根据项目ID获取不动产受理项目历史关系服务")
    @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    public List<BdcSlXmLsgxDO> listBdcSlXmLsgxByXmid(@PathVariable("xmid") String xmid) {
        return bdcSlXmLsgxService.listBdcSlXmLsgxByXmid(xmid);
    }

    /**
     * All three request parameters are optional, so any of them may reach the service as null; how
     * null or combined filters narrow the result is decided in the service, not here.
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据项目ID或者原项目id获取不动产受理项目历史关系", notes = "根据项目ID或者原项目id获取不动产受理项目历史关系")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID", dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "yxmid", value = "原项目ID", dataType = "String", paramType = "path")
    })
    public List<BdcSlXmLsgxDO> listBdcSlXmLsgx(@RequestParam(value = "xmid", required = false) String xmid, @RequestParam(value = "yxmid", required = false) String yxmid, @RequestParam(value = "sfwlzs", required = false) Integer sfwlzs) {
        return bdcSlXmLsgxService.listBdcSlXmLsgx(xmid,yxmid,sfwlzs);
    }

    /**
     * Answers with status 201 and returns the object the service hands back after inserting the
     * posted record.
     */
    @Override
    @ResponseStatus(HttpStatus.CREATED)
    @ApiOperation(value = "新增不动产受理项目历史关系", notes = "新增不动产受理项目历史关系服务服务")
    @ApiImplicitParam(name = "bdcSlXmLsgxDO", value = "新增不动产受理项目历史关系", required = true, dataType = "BdcSlXmLsgxDO")
    public BdcSlXmLsgxDO insertBdcSlXmLsgx(@RequestBody BdcSlXmLsgxDO bdcSlXmLsgxDO) {
        return bdcSlXmLsgxService.insertBdcSlXmLsgx(bdcSlXmLsgxDO);
    }

    /**
     * The service's Integer result is returned as is; a zero or any other value is not turned into
     * an error here.
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "更新不动产受理项目历史关系", notes = "更新不动产受理项目历史关系服务")
    @ApiImplicitParam(name = "bdcSlXmLsgxDO", value = "新增不动产受理项目历史关系", required = true, dataType = "BdcSlXmLsgxDO")
    public Integer updateBdcSlXmLsgx(@RequestBody BdcSlXmLsgxDO bdcSlXmLsgxDO) {
        return bdcSlXmLsgxService.updateBdcSlXmLsgx(bdcSlXmLsgxDO);
    }

    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据项目ID删除不动产受理项目历史关系", notes = "根据项目ID删除不动产受理项目历史关系服务")
    @ApiImplicitParam(name = "gxid", value = "关系ID", required = true, dataType = "String", paramType = "path")
    public Integer deleteBdcSlXmLsgxByGxid(@PathVariable("gxid") String gxid) {
        return bdcSlXmLsgxService.deleteBdcSlXmLsgxByGxid(gxid);
    }

    /**
     * Same pattern as the relation-ID delete but keyed by project ID; both answer 204 and return
     * the service's Integer result.
     */
    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据项目ID删除不动产受理项目历史关系", notes = "根据项目ID删除不动产受理项目历史关系服务")
    @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    public Integer deleteBdcSlXmLsgxByXmid(@PathVariable("xmid") String xmid) {
        return bdcSlXmLsgxService.deleteBdcSlXmLsgxByXmid(xmid);
    }

    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据基本信息ID删除不动产受理项目历史关系", notes = "根据基本信息ID删除不动产受理项目历史关系服务")
    @ApiImplicitParam(name = "jbxxid", value = "基本信息ID", required = true, dataType = "String", paramType = "path")
    public void deleteBdcSlXmLsgxByJbxxid(@PathVariable("jbxxid") String jbxxid) {
        // Calls the service's two-argument delete with the basic-information ID and null as the
        // second argument; unlike the other delete endpoints this one returns nothing to the
        // caller.
        bdcSlXmLsgxService.deleteBdcSlXmLsgx(jbxxid,null);
    }

    /**
     * Both query parameters use Spring's default required binding, so a request missing fcxmid or
     * tdxmid is rejected before this method runs.
     */
    @Override
    @ResponseStatus(HttpStatus.CREATED)
    @ApiOperation(value = "根据项目ID新增不动产受理项目历史关系", notes = "根据项目ID新增不动产受理项目历史关系服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fcxmid", value = "房产xmid", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "tdxmid", value = "土地xmid", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "bdcSlXmDO", value = "不动产受理项目", required = true, dataType = "BdcSlXmDO")
    })
    public BdcSlXmLsgxDO insertBdcSlXmLsgxByTdz(@RequestParam String fcxmid, @RequestParam String tdxmid, @RequestBody BdcSlXmDO bdcSlXmDO) {
        // The second argument to wltdz is read from the posted body's ybdcqz value rather than
        // from a separate parameter; since @RequestBody defaults to required, bdcSlXmDO is not
        // null here.
        return bdcWlzsService.wltdz(fcxmid, bdcSlXmDO.getYbdcqz(), bdcSlXmDO);
    }

    /**
     * gzlslid is marked required, so Spring rejects a request without it; the result comes back as
     * raw maps whose keys are set by the service, not declared here.
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据gzlslid获取不动产受理上下手关系数据", notes = "根据gzlslid获取不动产受理上下手关系数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid", value = "gzlslid", required = true, dataType = "String", paramType = "query")
    })
    public List<Map> sxxBdcXx(@RequestParam(value = "gzlslid",required = true)String gzlslid){
        return bdcSlXmLsgxService.sxxBdcXx(gzlslid);
    }
}
