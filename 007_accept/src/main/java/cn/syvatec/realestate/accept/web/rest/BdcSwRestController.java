/*
 * Exposes the real-estate tax (税务) operations of the accept module as REST endpoints. Each handler
 * is a thin adapter: it binds path variables, query parameters or JSON bodies and passes them to
 * the injected BdcSwService. The controller keeps no state beyond that one service reference, so
 * every result, status change or push to the tax side happens inside the service and comes back
 * unchanged as the response body. Endpoints are keyed either by workflow instance ID
 * (gzlslid/processInsId) or by project ID, acceptance number or contract number, and the
 * Dk-suffixed handlers call the service's separate Dk methods. Only the path-based getSwxx builds
 * an object itself: it packs its three arguments into a BdcSwxxQO so it shares the query path of
 * the body-based overload.
 */
package cn.syvatec.realestate.accept.web.rest;

import cn.syvatec.realestate.accept.service.BdcSwService;
import cn.syvatec.realestate.accept.web.BaseController;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlHsxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSfSsxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSwxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.TsswDataDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.QuerySwxxResponseDTO;
import cn.syvatec.realestate.common.core.dto.exchange.swxx.ReceiveSwxxRequestDTO;
import cn.syvatec.realestate.common.core.qo.accept.BdcSwxxQO;
import cn.syvatec.realestate.common.core.qo.accept.TsswDataQO;
import cn.syvatec.realestate.common.core.service.rest.accept.BdcSwRestService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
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
 * @description 不动产税务信息控制器
 */
@RestController
@Api( tags = "不动产税务信息服务")
public class BdcSwRestController extends BaseController implements BdcSwRestService {

    /**
     * Sole collaborator, filled in by Spring field injection. It is one shared bean, so all
     * concurrent requests go through the same instance, and this controller adds no per-request
     * state or synchronization of its own.
     */
    @Autowired
    BdcSwService bdcSwService;

    /**
     * 推送存量房信息
     * @param gzlslid 工作流实例ID
     * @return {}
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务存量房信息推送", notes = "税务存量房信息推送服务")
    @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID",
            required = true, dataType = "String", paramType = "path")
    @Override
    public Object tsClfSwxx(@PathVariable(value = "gzlslid") String gzlslid) {
        // The service's result is passed back untouched as the response body. No check of gzlslid
        // happens here, so empty or unknown IDs are left to the service to handle.
        return bdcSwService.tsClfSwxx(gzlslid);
    }

    /**
     * 推送商品房信息
     * @param gzlslid 工作流实例ID
     * @return {}
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务商品房信息推送", notes = "税务商品房信息推送服务")
    @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID",
            required = true, dataType = "String", paramType = "path")
    @Override
    public Object tsSpfSwxx(@PathVariable(value = "gzlslid") String gzlslid) {
        // Same binding as tsClfSwxx; the two handlers differ only in which service push method
        // they call.
        return bdcSwService.tsSpfSwxx(gzlslid);
    }

    /**
     * 推送存量房信息到大库
     * @param gzlslid 工作流实例ID
     * @return {}
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务存量房信息推送", notes = "税务存量房信息推送服务")
    @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID",
            required = true, dataType = "String", paramType = "path")
    @Override
    public Object tsClfSwxxDk(@PathVariable(value = "gzlslid") String gzlslid) {
        // Binds exactly like tsClfSwxx but calls the service's separate tsClfSwxxDk, so the two
        // pushes can behave independently without this controller changing.
        return bdcSwService.tsClfSwxxDk(gzlslid);
    }

    /**
     * 推送商品房信息到大库
     * @param gzlslid 工作流实例ID
     * @return {}
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务商品房信息推送", notes = "税务商品房信息推送服务")
    @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID",
            required = true, dataType = "String", paramType = "path")
    @Override
    public Object tsSpfSwxxDk(@PathVariable(value = "gzlslid") String gzlslid) {
        // Dk counterpart of tsSpfSwxx, delegating to tsSpfSwxxDk with the same single workflow ID.
        return bdcSwService.tsSpfSwxxDk(gzlslid);
    }

    /**
     * 获取税务计税信息，并推送
     *
     * @param gzlslid 工作流实例ID
     * @param beanName 接口标识
     * @return {}
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "获取税务计税信息，并推送", notes = "获取税务计税信息，并推送")
    @ApiImplicitParams({
            // These Swagger entries only describe parameters for the API docs. Binding and the
            // required check come from the @RequestParam annotations in the signature, so edit
            // both together or docs and behaviour drift apart.
            @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID",
                    required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "beanName", value = "接口标识符",
                    required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "xmid", value = "项目ID",
                    required = false, dataType = "String", paramType = "query")})
    @Override
    public Object tsjsxx(@RequestParam(value = "gzlslid") String gzlslid,
                         @RequestParam(value = "beanName") String beanName,
                         @RequestParam(value = "xmid",required = false) String xmid) {
        // xmid is optional, so the service gets null when the query omits it. beanName is
        // forwarded untouched as the interface identifier and is not checked here.
        return bdcSwService.tsjsxx(gzlslid, beanName,xmid);
    }

    /**
     * 税务信息查询
     *
     * @param xmid xmid
     * @return QuerySwxxResponseDTO
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务信息查询", notes = "税务信息查询服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID",
                    required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "slbh", value = "受理编号",
                    required = true, dataType = "String", paramType = "path")})
    @Override
    public QuerySwxxResponseDTO getSwxx(@PathVariable(value = "xmid") String xmid,@PathVariable(value = "slbh") String slbh,@RequestParam(value = "gxlx") String gxlx) {
        // Builds the query object from the three request values so this endpoint reuses the same
        // service query as the body-based overload. Every other field of the QO stays at its
        // default value.
        BdcSwxxQO bdcSwxxQO=new BdcSwxxQO();
        bdcSwxxQO.setXmid(xmid);
        bdcSwxxQO.setSlbh(slbh);
        // gxlx is a required query parameter (no required=false), so Spring rejects a request
        // without it with a 400 before this method runs.
        bdcSwxxQO.setGxlx(gxlx);
        return bdcSwService.getSwxx(bdcSwxxQO);
    }

    /**
     * 税务信息查询
     *
     * @param bdcSwxxQO 税务信息查询QO
     * @return QuerySwxxResponseDTO
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务信息查询", notes = "税务信息查询服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "bdcSwxxQO", value = "税务信息查询QO",
                    required = true, dataType = "BdcSwxxQO", paramType = "query")})
    @Override
    public QuerySwxxResponseDTO getSwxx(@RequestBody BdcSwxxQO bdcSwxxQO) {
        // The whole QO comes from the JSON body, so callers can set fields beyond xmid, slbh and
        // gxlx that the path-based overload cannot reach.
        return bdcSwService.getSwxx(bdcSwxxQO);
    }

    /**
     * 处理保存税务查询结果
     *
     * @param responseDTO QuerySwxxResponseDTO
     * @param xmid        xmid
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "处理保存税务查询结果", notes = "处理保存税务查询结果服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "responseDTO", value = "税务查询结果",
                    required = true, dataType = "QuerySwxxResponseDTO", paramType = "query")})
    @Override
    public void handleQuerySwxxResponse(@RequestBody QuerySwxxResponseDTO responseDTO,
                                        @PathVariable(value = "xmid") String xmid,
                                        @PathVariable(value = "gxlx") String gxlx) {
        // With a void return and @ResponseStatus(OK), the client gets 200 with an empty body. Any
        // failure of the save shows up only as an exception thrown by the service.
        bdcSwService.handleQuerySwxxResponse(responseDTO, xmid,gxlx);
    }

    /**
     * 税务信息查询
     *
     * @param xmid xmid
     * @return QuerySwxxResponseDTO
     */
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务信息查询", notes = "税务信息查询服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID",
                    required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "slbh", value = "受理编号",
                    required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "gxlx", value = "更新类型",
                    required = false, dataType = "String", paramType = "query")
    })
    @Override
    public QuerySwxxResponseDTO getSwxxDk(@PathVariable(value = "xmid") String xmid,@PathVariable(value = "slbh") String slbh,@RequestParam(value = "gxlx", required = false) String gxlx) {
        // Unlike the path-based getSwxx, gxlx is optional here and arrives as null when absent.
        // The three values go to the service as separate arguments rather than wrapped in a
        // BdcSwxxQO.
        return bdcSwService.getSwxxDk(xmid,slbh,gxlx);
    }

    /**
     * @param xmid
     * @param slbh
     * @return java.lang.Object
     * @desc 税务申报取消作废
     **/
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务申报取消作废", notes = "税务申报取消作废服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID",
                    required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "slbh", value = "受理编号",
                    required = true, dataType = "String", paramType = "path")
    })
    @Override
    public Object qxzfSwxx(@PathVariable(value = "xmid") String xmid, @PathVariable(value = "slbh") String slbh) {
        // Cancels or voids the declaration by project and acceptance number and relays the
        // service's return value as is.
        return bdcSwService.qxzfSwxx(xmid,slbh);
    }

    /**
     * @param xmid
     * @param slbh
     * @return java.lang.Object
     * @desc 税务申报取消作废
     **/
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "税务申报取消作废", notes = "税务申报取消作废服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "xmid", value = "项目ID",
                    required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "slbh", value = "受理编号",
                    required = true, dataType = "String", paramType = "path")
    })
    @Override
    public Object qxzfSwxxDk(@PathVariable(value = "xmid") String xmid, @PathVariable(value = "slbh") String slbh) {
        // Calls the service method spelled qxzfSwxxDK (upper-case K), which is a different method
        // from the one qxzfSwxx uses.
        return bdcSwService.qxzfSwxxDK(xmid, slbh);
    }

    /**
     * 根据工作流实例ID取消作废申报信息
     *
     * @param processInsId 工作流实例ID
     */
    @ResponseStatus(HttpStatus.OK)
    @Override
    @ApiOperation(value = "根据工作流实例ID税务申报取消作废", notes = "根据工作流实例ID税务申报取消作废服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "processInsId", value = "工作流实例ID",  dataType = "String", paramType = "path")
    })
    public Object qxzfLcSwxx(@PathVariable(value = "processInsId") String processInsId) {
        // Voids by workflow instance instead of by project. @PathVariable defaults to required, so
        // processInsId is bound before the service is called.
        return bdcSwService.qxzfLcSwxx(processInsId);
    }

    /**
     * 根据合同编号更新完税状态
     * @param htbh 合同编号
     * @param wszt 完税状态
     * @return {}
     */
    @ResponseStatus(HttpStatus.OK)
    @Override
    @ApiOperation(value = "根据合同编号更新完税状态", notes = "根据合同编号更新完税状态服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "htbh", value = "项目ID",
                    required = true, dataType = "String", paramType = "path"),
            @ApiImplicitParam(name = "wszt", value = "完税状态",
                    required = true, dataType = "String", paramType = "path")
    })
    public Map updateWsztByHtbh(@PathVariable(value = "htbh")String htbh, @PathVariable(value = "wszt")String wszt) {
        // The service's Map becomes the JSON body directly; its keys are chosen by the service,
        // not by this controller.
        return bdcSwService.updateWsztByHtbh(htbh, wszt);
    }

    /**
     * 根据工作流实例ID验证是否完税
     *
     * @param gzlslid gzlslid
     * @return Boolean
     */
    @ResponseStatus(HttpStatus.OK)
    @Override
    @ApiOperation(value = "根据工作流实例ID验证是否完税", notes = "根据工作流实例ID验证是否完税")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID",
                    required = true, dataType = "String", paramType = "path")
    })
    public Boolean checkSfwsByGzlslid(@PathVariable(value = "gzlslid")String gzlslid) {
        // The Boolean wrapper is returned as the service gives it, so the caller sees exactly the
        // service's answer on whether the workflow's taxes are paid.
        return bdcSwService.checkSfwsByGzlslid(gzlslid);
    }

    /**
     * 根据工作流实例ID获取商品房完税状态
     *
     * @param gzlslid 工作流实例ID
     * @return List
     */
    @ResponseStatus(HttpStatus.OK)
    @Override
    @ApiOperation(value = "根据工作流实例ID获取商品房完税状态", notes = "根据工作流实例ID获取商品房完税状态")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid", value = "工作流实例ID",
                    required = true, dataType = "String", paramType = "path")
    })
    public List<QuerySwxxResponseDTO> querySpfwszt(@PathVariable(value = "gzlslid") String gzlslid) {
        // The list holds one QuerySwxxResponseDTO per result the service finds for the workflow;
        // an empty list passes through unchanged.
        return bdcSwService.querySpfwszt(gzlslid);
    }

    /**
     * 根据项目查询商品房完税状态
     *
     * @param bdcXmDO 项目对象
     * @return QuerySwxxResponseDTO
     */
    @ResponseStatus(HttpStatus.OK)
    @Override
    @ApiOperation(value = "根据项目查询商品房完税状态", notes = "根据项目查询商品房完税状态")
    public QuerySwxxResponseDTO getSpfXmWszt(@RequestBody BdcXmDO bdcXmDO,@RequestParam(value = "gxlx") String gxlx) {
        // Combines a JSON body (the project record) with a required gxlx query parameter. Both are
        // forwarded without inspection, so a request missing gxlx fails binding with a 400.
        return bdcSwService.getSpfXmWszt(bdcXmDO,gxlx);
    }

    /**
     * 获取三要素核税信息
     *
     * @param gzlslid 工作流实例ID
     * @return String
     */
    @ResponseStatus(HttpStatus.OK)
    @Override
    @ApiOperation(value = "获取税务三要素核税信息", notes = "获取税务三要素核税信息")
    public String getSwsysHsxx(@RequestParam(value = "gzlslid")String gzlslid) {
        // The service's String is written straight out as the response body.
        return bdcSwService.getSwsysHsxx(gzlslid);
    }

    /**
     * 建行订单查询并缴库入库
     *
     * @param gzlslid 工作流实例ID
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "建行订单查询并缴库入库", notes = "建行订单查询并缴库入库")
    public Object yhddcxAndJkrk(@RequestParam(value = "gzlslid")String gzlslid) {
        // The query of the order and the treasury entry are both done by the service call; this
        // handler only relays its result.
        return bdcSwService.yhddcxAndJkrk(gzlslid);
    }

    /**
     * 建行缴库入库
     *
     * @param bdcSfSsxxDTO 税费缴纳信息
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "建行缴库入库", notes = "建行缴库入库")
    public Object yhjkrk(@RequestBody BdcSfSsxxDTO bdcSfSsxxDTO) {
        // The payment details bound from the JSON body are forwarded whole, and the service's
        // result is returned unchanged.
        return bdcSwService.yhjkrk(bdcSfSsxxDTO);
    }

    /**
     * @param tsswDataQO
     * @return cn.syvatec.realestate.common.core.dto.accept.TsswDataDTO
     * @description 根据查询参数提供税务所需信息
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据查询参数提供税务所需信息", notes = "根据查询参数提供税务所需信息服务")
    @ApiImplicitParams(@ApiImplicitParam(name = "tsswDataQO", value = "查询参数", dataType = "TsswDataQO", paramType = "query"))
    public TsswDataDTO getTsswDataDTO(@RequestBody TsswDataQO tsswDataQO) {
        // The query object from the body goes to the service as is, and the assembled TsswDataDTO
        // is returned without post-processing.
        return bdcSwService.getTsswDataDTO(tsswDataQO);
    }

    /**
     * @param bdcSwxxDTOList
     * @param htbh
     * @descrp 根据合同编号保存税务信息
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据合同编号保存税务信息", notes = "根根据合同编号保存税务信息服务")
    @ApiImplicitParams({@ApiImplicitParam(name = "bdcSwxxDTOList", value = "税务信息"),
            @ApiImplicitParam(name = "htbh", value = "合同编号")})
    public void saveSwxxDTOByHtbh(@RequestBody List<BdcSwxxDTO> bdcSwxxDTOList, @RequestParam(value = "htbh") String htbh) {
        // Void endpoint: the list from the body and the contract number from the query are
        // forwarded. An empty list is handed to the service as is, not rejected here.
        bdcSwService.saveSwxxDTOByHtbh(bdcSwxxDTOList, htbh);
    }

    /**
     * @param bdcSlHsxxDOList
     * @param slbh
     * @desc 根据受理编号更新税务三要素
     *
     **/
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "根据受理编号更新税务三要素",notes = "根据受理编号更新税务三要素服务")
    @ApiImplicitParams({@ApiImplicitParam(name = "bdcSlHsxxDOList",value = "需要更新的税务信息集合"),
            @ApiImplicitParam(name = "slbh",value = "受理编号")})
    public void updateSwsysByNsrbhAndSlbh(@RequestBody List<BdcSlHsxxDO> bdcSlHsxxDOList,@RequestParam(value = "slbh") String slbh) {
        // The list from the body and the required slbh query value are passed through; any
        // matching and updating is done by the service.
        bdcSwService.updateSwsysByNsrbhAndSlbh(bdcSlHsxxDOList, slbh);
    }

    /**
     * @param receiveSwxxRequestDTO
     * @return java.util.Map
     * @desc 接受德宽的税务信息
     **/
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "接受德宽的税务信息",notes = "接受德宽的税务信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "receiveSwxxRequestDTO",value = "需要更新的税务信息集合")
    })
    public Map insertOrUpdateSwxx(@RequestBody ReceiveSwxxRequestDTO receiveSwxxRequestDTO) {
        // Insert-or-update is decided inside the service; its Map result becomes the response
        // body.
        return bdcSwService.insertOrUpdateSwxx(receiveSwxxRequestDTO);
    }

    /**
     * @param gzlslid
     * @return java.lang.Object
     * @desc 获取完税信息
     **/
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "获取完税信息，根据完税状态处理完税信息",notes = "获取完税信息，根据完税状态处理完税信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid",value = "工作流实例ID",dataType = "string",paramType = "path")
    })
    public Object getAndHandleWsxx(@PathVariable(value = "gzlslid")String gzlslid) throws IOException {
        // The IOException declared by the service is not caught here, so it propagates to Spring's
        // exception handling, and the 200 status applies only on normal return.
        return bdcSwService.getAndHandleWsxx(gzlslid);
    }

    /**
     * @param gzlslid
     * @return void
     * @desc  单独推送附件材料给税务
     **/
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "单独推送附件材料给税务",notes = "单独推送附件材料给税务服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid",value = "工作流实例ID",dataType = "string",paramType = "path")
    })
    public void tsFjcl(@PathVariable(value = "gzlslid")String gzlslid) {
         // Returns nothing, so the caller gets 200 with an empty body and learns of problems only
         // through exceptions raised by the push.
         bdcSwService.tsFjcl(gzlslid);
    }

    /**
     * 按审批来源查询流程的完税信息
     * @param processInsId 工作流实例ID
     * @param sply 审批来源
     * @return Object
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "单独推送附件材料给税务",notes = "单独推送附件材料给税务服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "processInsId",value = "工作流实例ID",dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "sply",value = "审批来源",dataType = "string",paramType = "query")
    })
    public Object showSpWsXx(@RequestParam(value = "processInsId") String processInsId,@RequestParam(value = "sply") String sply) {
        // processInsId and sply are both required by @RequestParam's default, so missing either
        // yields a 400 before the service is called.
        return bdcSwService.showSpWsXx(processInsId,sply);
    }

    /**
     * 推送核税信息
     * @param gzlslid
     * @return Object
     */
    @Override
    @ResponseStatus(HttpStatus.OK)
    @ApiOperation(value = "推送核税信息",notes = "推送核税信息服务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "gzlslid",value = "工作流实例ID",dataType = "string",paramType = "query")
    })
    public Object tshsxx(@RequestParam(value = "gzlslid") String gzlslid) {
        // Pushes the tax assessment for the workflow and relays the service's result unchanged.
        return bdcSwService.tshsxx(gzlslid);
    }
}
