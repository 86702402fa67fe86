/*
 * Exposes HTTP endpoints for acceptance transaction records (BdcSlJyxxDO) and related
 * housing-transaction lookups. Every handler hands its bound arguments straight to the injected
 * BdcSlJyxxService and passes back whatever that service returns. Only the three update endpoints
 * that take a jsonStr parameter check their input first: they reject blank key or JSON parameters
 * with MissingArgumentException, using the message provider inherited from BaseController. The
 * controller holds no state beyond the service reference, so its endpoints can be called in any
 * order. Status codes come from @ResponseStatus: CREATED for save and insert, NO_CONTENT for the
 * two deletes, and OK everywhere else.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.core.service.BdcSlJyxxService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlJyxxDO;
import cn.syvatec.realestate.common.core.dto.accept.FcjyBaxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxHttpResponseDTO;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;
import cn.syvatec.realestate.common.core.qo.BaseQO;
import cn.syvatec.realestate.common.core.qo.accept.FcjyxxQO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSlJyxxRestService;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: BdcSlJyxxRestController
 * @description: 不动产受理交易信息接口服务
 */
@RestController
@Api(tags = "不动产受理交易信息服务")
public class BdcSlJyxxRestController extends BaseController implements BdcSlJyxxRestService {
    /**
     * Single service dependency, injected by Spring and shared by every handler below. All
     * persistence and external lookups go through it, so changing behaviour means changing the
     * service, not this class.
     */
    @Autowired
    BdcSlJyxxService bdcSlJyxxService;

    /**
     * 保存不动产受理交易信息
     *
     * @param bdcSlJyxxDO
     * @return
     */
    @ResponseStatus(HttpStatus.CREATED)
    @ApiOperation(value = "保存不动产受理交易信息", notes = "保存不动产受理交易信息服务")
    @ApiImplicitParam(name = "bdcSlJyxxDO", value = "不动产受理交易信息", required = true, dataType = "BdcSlJyxxDO")
    public BdcSlJyxxDO saveBdcSlJyxx(@RequestBody BdcSlJyxxDO bdcSlJyxxDO) {
        // The whole request body is bound into the DO and handed over as is. The returned object
        // is the one the service produces, and Spring sends it with status 201.
        return bdcSlJyxxService.saveBdcSlJyxx(bdcSlJyxxDO);
    }

    /**
     * 根据项目id查询不动产受理交易信息
     *
     * @param xmid
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据项目id获取不动产受理交易信息", notes = "根据项目id获取不动产受理交易信息服务")
    @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    public List<BdcSlJyxxDO> listBdcSlJyxxByXmid(@PathVariable("xmid") String xmid) {
        // The xmid path segment is passed through without a blank check. The result is a list
        // because one project can carry more than one transaction record.
        return bdcSlJyxxService.listBdcSlJyxxByXmid(xmid);
    }

    /**
     * 根据交易信息id查询交易信息对象
     *
     * @param jyxxid
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据交易信息id获取不动产受理交易信息", notes = "根据交易信息id获取不动产受理交易信息服务")
    @ApiImplicitParam(name = "jyxxid", value = "交易信息id", required = true, dataType = "String", paramType = "path")
    public BdcSlJyxxDO queryBdcSlJyxxByJyxxid(@PathVariable("jyxxid") String jyxxid) {
        // Looks up a single record by its own transaction id rather than by project. Any not-found
        // handling belongs to the service.
        return bdcSlJyxxService.queryBdcSlJyxxByJyxxid(jyxxid);
    }

    /**
     * 新增不动产受理交易信息
     *
     * @param bdcSlJyxxDO
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.CREATED)
    @ApiOperation(value = "新增不动产受理交易信息", notes = "新增不动产受理交易信息服务")
    @ApiImplicitParam(name = "bdcSlJyxxDO", value = "不动产受理交易信息", required = true, dataType = "BdcSlJyxxDO")
    public BdcSlJyxxDO insertBdcSlJyxx(@RequestBody BdcSlJyxxDO bdcSlJyxxDO) {
        // Behaves like saveBdcSlJyxx but calls the service's insert method. That method also
        // implements the REST interface, which saveBdcSlJyxx does not declare with @Override.
        return bdcSlJyxxService.insertBdcSlJyxx(bdcSlJyxxDO);
    }

    /**
     * 根据交易信息ID删除不动产受理交易信息
     *
     * @param jyxxid
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据交易信息ID删除不动产受理交易信息", notes = "根据交易信息ID删除不动产受理交易信息")
    @ApiImplicitParam(name = "jyxxid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    public Integer deleteBdcSlJyxxByJyxxid(@PathVariable(name = "jyxxid", required = true) String jyxxid) {
        // Returns the Integer produced by the service's delete-by-id call, with no conversion on
        // the way.
        return bdcSlJyxxService.deleteBdcSlJyxxByJyxxid(jyxxid);
    }

    /**
     * 根据项目ID删除不动产受理交易信息
     *
     * @param xmid
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.NO_CONTENT)
    @ApiOperation(value = "根据项目ID删除不动产受理交易信息", notes = "根据项目ID删除不动产受理交易信息服务")
    @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path")
    public Integer deleteBdcSlJyxxByXmid(@PathVariable(name = "xmid", required = true) String xmid) {
        // Deletes by project id instead of transaction id, so it can affect every record listed by
        // listBdcSlJyxxByXmid for the same xmid.
        return bdcSlJyxxService.deleteBdcSlJyxxByXmid(xmid);
    }

    /**
     * 房产交易限购信息接口查询
     *
     * @param name
     * @param cardNo
     * @return
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "房产交易限购信息接口查询", notes = "房产交易限购信息接口查询服务")
    @ApiImplicitParams({@ApiImplicitParam(name = "name", value = "姓名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "cardNo", value = "证件号", required = true, dataType = "String", paramType = "query")})
    public XgxxHttpResponseDTO queryFcjyXgxx(String name, String cardNo) {
        // name and cardNo have no binding annotations. Spring therefore binds them as simple
        // request parameters matched by argument name, and either one is null when it is absent.
        return bdcSlJyxxService.queryFcjyXgxx(name, cardNo);
    }

    /**
     * Reads its lookup criteria from the FcjyxxQO request body and delegates to the service's
     * queryFcjyHtxx, whose name differs from this endpoint's name.
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "查询房产交易合同信息", notes = "查询房产交易合同信息服务")
    @ApiImplicitParams({@ApiImplicitParam(name = "contractNo", value = "合同号", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "fwlx", value = "房屋类型", required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "lclx", value = "流程类型", required = true, dataType = "String", paramType = "path")})
    public FcjyBaxxDTO queryFcjyClfHtxx(@RequestBody FcjyxxQO fcjyxx) {
        // Returns the service's FcjyBaxxDTO directly. The query object is passed on without any
        // inspection here.
        return bdcSlJyxxService.queryFcjyHtxx(fcjyxx);
    }

    /**
     * 批量更新受理交易信息
     *
     * @param gzlslid
     * @param jsonStr
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "批量更新受理交易信息", notes = "批量更新受理交易信息服务")
    @ApiImplicitParams({@ApiImplicitParam(name = "gzlslid", value = "工作流实例ID", required = true, dataType = "String"),
            @ApiImplicitParam(name = "jsonStr", value = "受理交易信息对象", required = true, dataType = "String")})
    public int updateBatchBdcSlJyxx(@RequestParam("gzlslid") String gzlslid, @RequestParam(name = "jsonStr") String jsonStr, @RequestBody List<String> xmidList) {
        // StringUtils.isBlank treats null, an empty string and whitespace-only text alike. For
        // example, gzlslid=" " fails this check. xmidList is not checked here, but Spring already
        // rejects a request with no body because @RequestBody is required by default.
        if (StringUtils.isBlank(jsonStr) || StringUtils.isBlank(gzlslid)) {
            // messageProvider comes from BaseController and turns the key into the text of the
            // exception. The exception is thrown before the service is called, so nothing is
            // updated.
            throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
        }
        // The JSON string is passed on unparsed. Parsing it and applying it to the listed projects
        // under this workflow instance is left entirely to the service.
        return bdcSlJyxxService.updateBatchBdcSlJyxx(gzlslid, jsonStr, xmidList);
    }

    /**
     * 更对应项目的受理交易信息
     *
     * @param xmid
     * @param jsonStr
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "更对应项目的受理交易信息", notes = "更对应项目的受理交易信息服务")
    public int updateXmSlJyxx(@RequestParam("xmid") String xmid, @RequestParam(name = "jsonStr") String jsonStr, @RequestParam(name = "djxl", required = false) String djxl) {
        // Same guard as the batch update, applied to xmid and jsonStr. djxl is optional and is not
        // checked.
        if (StringUtils.isBlank(jsonStr) || StringUtils.isBlank(xmid)) {
            throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
        }
        // djxl may arrive as null when the caller omits it, and is passed through unchanged.
        return bdcSlJyxxService.updateXmSlJyxx(xmid, jsonStr, djxl);
    }

    /**
     * 通过项目id更新对应项目的受理交易信息
     *
     * @param xmid
     * @param jsonStr
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "通过项目id更新对应项目的受理交易信息", notes = "通过项目id更新对应项目的受理交易信息服务")
    @ApiImplicitParams({@ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "jsonStr", value = "更新实体JSON", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "djxl", value = "登记小类", required = false, dataType = "String", paramType = "query")})
    public int updateSlJyxxByXmid(@RequestParam("xmid") String xmid, @RequestParam(name = "jsonStr") String jsonStr, @RequestParam(name = "djxl", required = false) String djxl) {
        // Identical validation to updateXmSlJyxx. Both endpoints take the same three parameters
        // but call different service methods.
        if (StringUtils.isBlank(jsonStr) || StringUtils.isBlank(xmid)) {
            throw new MissingArgumentException(messageProvider.getMessage("message.noparameter"));
        }
        // The result comes from updateSlJyxxByXmid in the service, not from updateXmSlJyxx.
        return bdcSlJyxxService.updateSlJyxxByXmid(xmid, jsonStr, djxl);
    }

    /**
     * 根据xmid验证合肥维修资金缴纳状态
     *
     * @param xmid
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据xmid验证合肥维修资金缴纳状态", notes = "根据xmid验证合肥维修资金缴纳状态服务")
    @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "query")
    public String queryHfwxzjJnzt(@RequestParam(name = "xmid") String xmid) {
        // Returns the payment-status String exactly as the service builds it. This endpoint does
        // no blank check on xmid.
        return bdcSlJyxxService.queryHfwxzjJnzt(xmid);
    }

    /**
     * 根据合同编号获取不动产受理交易信息
     *
     * @param htbh
     * @return
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据合同编号获取不动产受理交易信息", notes = "根据合同编号获取不动产受理交易信息服务")
    @ApiImplicitParam(name = "htbh", value = "合同编号", required = true, dataType = "String", paramType = "path")
    public List<BdcSlJyxxDO> queryBdcSlJyxxByHtbh(@RequestParam("htbh") String htbh) {
        // htbh is bound from a query parameter here, even though the Swagger annotation describes
        // it as a path parameter.
        return bdcSlJyxxService.listBdcSlJyxxByHtbh(htbh);
    }

    /**
     * 处理房产备案信息并保存交易数据
     *
     * @param fcjyBaxxDTO
     * @param xmid
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    public void dealFsssBaxx(@RequestBody FcjyBaxxDTO fcjyBaxxDTO, @RequestParam("xmid") String xmid) {
        // Void endpoint. The transaction data carried in the body is processed and saved by the
        // service against the given xmid, and the response has no body.
        bdcSlJyxxService.dealFsssBaxx(fcjyBaxxDTO, xmid);
    }

    /**
     * 查询房产交易合同信息
     *
     * @return
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "查询房产交易合同信息", notes = "查询房产交易合同信息服务")
    @ApiImplicitParams({@ApiImplicitParam(name = "htbh", value = "合同号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "fwlx", value = "房屋类型", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "xmid", value = "项目ID", required = true, dataType = "String", paramType = "query")})
    @Override
    public Object queryFcjyHtxxByHtbh(@RequestParam(name = "htbh") String htbh, @RequestParam(name = "fwlx", required = false) String fwlx,
                                      @RequestParam(name = "xmid") String xmid, @RequestParam(value = "sfck", required = false) boolean sfck) {
        // sfck is a primitive boolean marked not required, so Spring binds a missing parameter as
        // false. fwlx may be null. The declared return type is Object, so the JSON shape depends
        // on what the service returns.
        return bdcSlJyxxService.queryFcjyHtxxByHtbh(htbh, fwlx, xmid, sfck);
    }

    /**
     * 根据项目ID集合查询不动产受理交易信息
     *
     * @return
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "查询房产交易合同信息", notes = "查询房产交易合同信息服务")
    @Override
    public List<BdcSlJyxxDO> listBdcSlJyxxByXmids(@RequestBody BaseQO baseQO) {
        // BaseQO carries the set of project ids in the request body, which allows many projects to
        // be queried in one call.
        return bdcSlJyxxService.listBdcSlJyxxByXmids(baseQO);
    }

    /**
     * 校验当前合同编号是否已关联备案号
     *
     * @param htbh
     * @param fwyt
     * @return
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "校验当前合同编号是否已关联备案号", notes = "校验当前合同编号是否已关联备案号服务")
    @Override
    public boolean checkHtbhLinked(@RequestParam("htbh") String htbh, @RequestParam(value = "fwyt", required = false) String fwyt) {
        // fwyt is optional and may reach the service as null. The boolean answer is returned
        // directly.
        return bdcSlJyxxService.checkHtbhLinked(htbh,fwyt);
    }

    /**
     * 更新交易信息
     *
     * @param jsonObject
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "更新交易信息", notes = "更新交易信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "jsonObject", value = "更新的字段集合", required = true, dataType = "JSONObject", paramType = "query"),
            @ApiImplicitParam(name = "htbh", value = "合同编号", required = true, dataType = "String", paramType = "query")})
    @Override
    public void updateJyxxByHtbh(@RequestBody JSONObject jsonObject, @RequestParam("htbh") String htbh) {
        // The JSONObject body holds the fields to change and htbh selects the records. This method
        // neither validates nor filters the fields.
        bdcSlJyxxService.updateJyxxByHtbh(jsonObject, htbh);
    }

    /**
     * 查询房产交易信息并导入接口返回的交易信息
     *
     * @param fcjyxxQO
     * @return
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "查询房产交易信息并导入接口返回的交易信息", notes = "查询房产交易信息并导入接口返回的交易信息")
    @Override
    @ApiImplicitParams({@ApiImplicitParam(name = "fcjyxxQO", value = "房产交易信息", required = true, dataType = "FcjyBaxxDTO", paramType = "body")})
    public FcjyBaxxDTO queryFcjyxxWithImport(@RequestBody FcjyxxQO fcjyxxQO) throws Exception{
        // Declared to throw Exception, so any failure during the query or the import leaves the
        // handler and goes to Spring's exception handling.
        return bdcSlJyxxService.queryFcjyxxWithImport(fcjyxxQO);
    }

    /**
     * 处理不动产受理交易信息，更新为房产接口中的交易信息内容
     *
     * @param fcjyBaxxDTO
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "处理不动产受理交易信息，更新为房产接口中的交易信息内容", notes = "处理不动产受理交易信息，更新为房产接口中的交易信息内容")
    @Override
    @ApiImplicitParams({@ApiImplicitParam(name = "fcjyBaxxDTO", value = "房产交易信息", required = true, dataType = "FcjyBaxxDTO", paramType = "body"),
            @ApiImplicitParam(name = "lclx", value = "流程类型", required = true, dataType = "string", paramType = "path")})
    public void handleFcjyxx(@RequestBody FcjyBaxxDTO fcjyBaxxDTO, @PathVariable(value = "lclx") String lclx) throws  Exception {
        // lclx is read from the path and the body is applied through the service. As with the
        // import endpoint, checked exceptions are allowed to propagate.
        bdcSlJyxxService.handleFcjyxx(fcjyBaxxDTO, lclx);
    }

    /**
     * 查询权利人是否限购，返回名称证件号和是否限购
     *
     * @param qlrxx
     * @return
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "查询权利人是否限购，返回名称证件号和是否限购", notes = "查询权利人是否限购，返回名称证件号和是否限购")
    @Override
    public XgxxDTO listQlrXgxx(@RequestBody (required = false)List<Object> qlrxx) {
        // The body is optional, so a request without one reaches the service with qlrxx as null.
        // The list elements are untyped Objects.
        return bdcSlJyxxService.listQlrXgxx(qlrxx);
    }

    /**
     * 查询权利人限购信息
     *
     * @param gzlslid
     * @return
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "查询权利人限购信息", notes = "查询权利人限购信息")
    @Override
    public List<XgxxDTO> listXgxx(@PathVariable(value = "gzlslid") String gzlslid) {
        // gzlslid comes from the path. The service returns one XgxxDTO per entry it finds for that
        // workflow instance.
        return bdcSlJyxxService.listXgxx(gzlslid);
    }

    /**
     * 处理并生成受理交易相关信息
     *
     * @param fcjyBaxxDTO
     * @param gzlslid
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "处理并生成受理交易相关信息", notes = "处理并生成受理交易相关信息")
    @Override
    public void dealSlJyxx(@RequestBody FcjyBaxxDTO fcjyBaxxDTO, @RequestParam(value = "gzlslid", required = false) String gzlslid, @PathVariable(name = "cqxmid") String cqxmid) {
        // cqxmid must be present in the path, while gzlslid is optional and can reach the service
        // as null.
        bdcSlJyxxService.dealSlJyxx(fcjyBaxxDTO, gzlslid, cqxmid);
    }
}
