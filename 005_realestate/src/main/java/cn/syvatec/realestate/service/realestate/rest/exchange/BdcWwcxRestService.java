/*
 * Declares the contract for outward-facing query and submission endpoints under
 * /realestate-exchange/rest/v1.0, with no logic of its own. Each method is bound by Spring's
 * @PostMapping to one path, so callers and implementations agree on path, argument and return
 * type. Almost every request travels as a JSON body bound by @RequestBody; queryWlxx sends only an
 * slbh request parameter, and queryZhpxx sends nothing. Paged lookups put the query type inside a
 * PageRequestData and get back a PageResponseData holding a List, while the other methods return a
 * typed DTO, a List of DTOs, or the shared WwCommonResponse envelope. The methods share no state
 * and need no call order: each is an independent POST round trip.
 */
package cn.syvatec.realestate.service.realestate.rest.exchange;

import cn.syvatec.realestate.domain.WwCommonResponse;
import cn.syvatec.realestate.domain.building.entity.LjzYwCx.LjzDTO;
import cn.syvatec.realestate.domain.building.entity.LjzYwCx.LjzRequest;
import cn.syvatec.realestate.domain.building.entity.ljzCx.FwLjzDTO;
import cn.syvatec.realestate.domain.building.entity.ljzCx.FwLjzRequest;
import cn.syvatec.realestate.domain.exchange.entity.BdcHstRequest.BdcHstRequest;
import cn.syvatec.realestate.domain.exchange.entity.BdcHstRequest.BdcHstResponse;
import cn.syvatec.realestate.domain.exchange.entity.PageRequestData;
import cn.syvatec.realestate.domain.exchange.entity.PageResponseData;
import cn.syvatec.realestate.domain.exchange.entity.bdcTrqlCx.BdcTrcxResponse;
import cn.syvatec.realestate.domain.exchange.entity.bdcTrqlCx.BdcTrqlcxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcYgxxCx.BdcYgxxCxQO;
import cn.syvatec.realestate.domain.exchange.entity.bdcYgxxCx.BdcYgxxCxResponse;
import cn.syvatec.realestate.domain.exchange.entity.bdccfxxCx.BdcWwcxCfxxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdccfxxCx.BdcWwcxCfxxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcdyCx.BdcdyCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcdyCx.BdcdyxxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdcjtcyCx.BdcJtcycxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdcjtcyCx.BdcJtcycxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcpoCx.BdcPoxxcxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdcpoCx.BdcPoxxcxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx.BdcqzsCxCqxxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdcqzsCx.BdcqzsCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcscdjzmCx.BdcscdjzmCxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdcscdjzmCx.BdcscdjzmCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcyjCx.BdcYjjfCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcyjCx.BdcYjjfCxResponse;
import cn.syvatec.realestate.domain.exchange.entity.bdczdtCx.BdczdtCxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdczdtCx.BdczdtCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdczhpxxCx.BdczhpxxCxDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdczmCx.BdcZmxx;
import cn.syvatec.realestate.domain.exchange.entity.bdczmCx.BdczmCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdczsCx.ZscxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdczsCx.ZscxResponse;
import cn.syvatec.realestate.domain.exchange.entity.cjgzyz.GzyzRequestDTO;
import cn.syvatec.realestate.domain.exchange.entity.clfbaxxCx.ClfBaxxResponse;
import cn.syvatec.realestate.domain.exchange.entity.cqzxxCx.BdcCxCqxx;
import cn.syvatec.realestate.domain.exchange.entity.cqzxxCx.BdccqzCxData;
import cn.syvatec.realestate.domain.exchange.entity.cxsdqghjd.request.BdcSdqghReqDTO;
import cn.syvatec.realestate.domain.exchange.entity.deltask.BdcDelTaskRequest;
import cn.syvatec.realestate.domain.exchange.entity.dian.ghcx.DianYhcxRequestDTO;
import cn.syvatec.realestate.domain.exchange.entity.dyacqcx.request.BdcDycxcqRequestDTO;
import cn.syvatec.realestate.domain.exchange.entity.dyxxYgdyxx.DyxxAndYgdyxx;
import cn.syvatec.realestate.domain.exchange.entity.dyxxYgdyxx.DyxxYgdyxxRequest;
import cn.syvatec.realestate.domain.exchange.entity.dzzzCx.BdcDzzzRequest;
import cn.syvatec.realestate.domain.exchange.entity.fjxx.TsFjxxDTO;
import cn.syvatec.realestate.domain.exchange.entity.fwtc.BdcFwtcDTO;
import cn.syvatec.realestate.domain.exchange.entity.fwtc.BdcFwtcQO;
import cn.syvatec.realestate.domain.exchange.entity.grdacx.GrdacxRequset;
import cn.syvatec.realestate.domain.exchange.entity.grdacx.GrdacxSqxx;
import cn.syvatec.realestate.domain.exchange.entity.jsydsyqCx.BdcJsYdsyqResponse;
import cn.syvatec.realestate.domain.exchange.entity.qi.QiHyResquestDTO;
import cn.syvatec.realestate.domain.exchange.entity.queryZzdzxx.BdcZzdzRequestDTO;
import cn.syvatec.realestate.domain.exchange.entity.queryZzdzxx.BdcZzdzResponseDTO;
import cn.syvatec.realestate.domain.exchange.entity.shui.ShuiHyResquestDTO;
import cn.syvatec.realestate.domain.exchange.entity.slbhbjjd.BdcBjxxResponse;
import cn.syvatec.realestate.domain.exchange.entity.slbhbjjd.BdcslbhBjjdRequest;
import cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx.SpfBaxxCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.spfbaxxCx.SpfBaxxResponse;
import cn.syvatec.realestate.domain.exchange.entity.wqhtCx.WqhtCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.yfwfcx.ZfcxRequset;
import cn.syvatec.realestate.domain.exchange.entity.yfwfcx.ZfcxResponse;
import cn.syvatec.realestate.domain.exchange.entity.zxbjmxxxCx.ZxbjmxxxCxDTO;
import cn.syvatec.realestate.domain.exchange.entity.zxbjmxxxCx.ZxbjmxxxCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.zxbjtjxxCx.ZxbjtjxxCxDTO;
import cn.syvatec.realestate.domain.exchange.entity.zxbjtjxxCx.ZxbjtjxxCxRequest;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Each mapping path is written out in full, repeating the /realestate-exchange/rest/v1.0 prefix,
 * because the interface carries no type-level mapping to inherit it from. Two sub-paths coexist.
 * wwsq carries most methods, while wwcx is used only by wwcxLjz, wwcxLjzxx, queryBdcYjjfxx and
 * queryYjdh. Renaming a path, a request-parameter name or a body type here changes the wire
 * contract for everything bound to this interface, so both ends must change together. A moved
 * prefix means editing every annotation one by one.
 */
public interface BdcWwcxRestService {
    /**
     * @param bdctrqlcxRequest 入参
     * @return 调用io接口查询他项权利
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/bdctrqlCx")
    BdcTrcxResponse bdctrqlCx(@RequestBody BdcTrqlcxRequest bdctrqlcxRequest);

    /**
     * Takes the same BdcslbhBjjdRequest body as bjxxByqlrxx, but is mapped to a different path and
     * returns a single BdcBjxxResponse instead of a List. A caller that may get several matches
     * must therefore use the other method. Swapping the two would change the JSON shape being
     * deserialized from an object to an array. Changing fields of the shared request type affects
     * both endpoints at once.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/bjxxByslbh")
    BdcBjxxResponse bjxxByslbh(@RequestBody BdcslbhBjjdRequest bdcslbhBjjdRequest);

    /**
     * @param bdcqzsCxRequest 入参
     * @return 调用io接口查询权证
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/bdcqzsCx")
    List<BdcqzsCxCqxxDTO> bdccqzsCx(@RequestBody BdcqzsCxRequest bdcqzsCxRequest);

    /**
     * @param pageData 入参
     * @return 调用io接口查询权证(分页)
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/getWwsqCqzxxFy")
    PageResponseData<List<BdcCxCqxx>> bdccqzCx(@RequestBody PageRequestData<BdccqzCxData> pageData);

    /**
     * 调用io接口查询证明(分页)
     *
     * @param pageData
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/getWwsqZmxxFy")
    PageResponseData<List<BdcZmxx>> bdczmCxFy(@RequestBody PageRequestData<BdczmCxRequest> pageData);

    /**
     * 调用io接口查询证明
     *
     * @param bdczmcxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/getWwsqZmxx")
    List<BdcZmxx> bdczmCx(@RequestBody BdczmCxRequest bdczmcxRequest);

    /**
     * @param bdcWwcxCfxxRequest
     * @return 查询查封信息
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryCfxx")
    List<BdcWwcxCfxxDTO> queryCfxx(@RequestBody BdcWwcxCfxxRequest bdcWwcxCfxxRequest);


    /**
     * @param bdcdyCxRequest
     * @return 查询不动产单元信息
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryBdcdyxx")
    BdcdyxxDTO queryBdcdyxx(@RequestBody BdcdyCxRequest bdcdyCxRequest);

    /**
     * @param wqhtCxRequest
     * @return 网签合同信息查询
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/wqhtcx")
    WwCommonResponse queryWqhtxx(@RequestBody WqhtCxRequest wqhtCxRequest);


    /**
     * @param grdacxRequset
     * @return 个人档案查询
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/grdacx")
    List<GrdacxSqxx> grdacx(@RequestBody GrdacxRequset grdacxRequset);

    /**
     * 调用io接口查询户室图
     *
     * @param bdcHstRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryHst")
    BdcHstResponse queryHst(@RequestBody BdcHstRequest bdcHstRequest);

    /**
     * @param bdczdtCxRequest 入参
     * @return 调用io接口查询宗地图
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryZdt")
    BdczdtCxDTO queryZdt(@RequestBody BdczdtCxRequest bdczdtCxRequest);

    /**
     * 调用io接口查询楼幢
     *
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwcx/ljz/page")
    PageResponseData<List<FwLjzDTO>> wwcxLjz(@RequestBody PageRequestData<FwLjzRequest> pageData);

    /**
     * 调用io接口查询办件信息——通过权利人信息
     *
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/bjxxByqlrxx")
    List<BdcBjxxResponse> bjxxByqlrxx(@RequestBody BdcslbhBjjdRequest bdcslbhBjjdRequest);

    /**
     * 调用io接口查询有房无房证明
     *
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/yfwfzm")
    ZfcxResponse zfcxPdf(@RequestBody ZfcxRequset zfcxRequset);

    /**
     * @param bdczsCxRequest 入参
     * @return 调用io接口查询证书信息
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/bdczsCx")
    List<ZscxResponse> bdczsCx(@RequestBody ZscxRequest bdczsCxRequest);

    /**
     * 查询办件统计信息
     *
     * @param zxbjtjxxCxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryZxbjtjxx")
    List<ZxbjtjxxCxDTO> queryZxbjtjxx(@RequestBody ZxbjtjxxCxRequest zxbjtjxxCxRequest);

    /**
     * 查询办件明细信息
     *
     * @param zxbjmxxxCxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryZxbjmxxx")
    PageResponseData<List<ZxbjmxxxCxDTO>> queryZxbjmxxx(@RequestBody PageRequestData<ZxbjmxxxCxRequest> zxbjmxxxCxRequest);

    /**
     * 查询首次登记证明
     *
     * @param bdcscdjzmCxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryScdjzm")
    List<BdcscdjzmCxDTO> queryScdjzm(@RequestBody BdcscdjzmCxRequest bdcscdjzmCxRequest);

    /**
     * This is the only method declared with no parameter at all, so the POST carries neither a
     * body nor a request parameter. Any selection of what comes back in the List of BdczhpxxCxDTO
     * is left wholly to the receiving side. Adding an argument later changes the signature for
     * every implementation and every caller of this interface, not just this endpoint.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryZhpxx")
    List<BdczhpxxCxDTO> queryZhpxx();

    /**
     * Sends one BdcPoxxcxRequest body and expects exactly one BdcPoxxcxDTO object back, not a
     * list. This differs from queryJtcyxx just below, which answers its request with a List. A
     * response that came back as a JSON array would not bind to this return type.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryPoxx")
    BdcPoxxcxDTO queryPoxx(@RequestBody BdcPoxxcxRequest bdcPoxxcxRequest);

    /**
     * Sends one BdcJtcycxRequest body and receives a List of BdcJtcycxDTO. Callers must handle any
     * number of entries, unlike the single-object return of queryPoxx.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryJtcyxx")
    List<BdcJtcycxDTO> queryJtcyxx(@RequestBody BdcJtcycxRequest bdcJtcycxRequest);

    /**
     * 调用io接口查询楼幢信息
     *
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwcx/ljzxx/page")
    PageResponseData<List<LjzDTO>> wwcxLjzxx(@RequestBody PageRequestData<LjzRequest> pageData);

    /**
     * 调用io接口查询抵押信息与预告抵押信息
     *
     * @param dyxxYgdyxxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/dyxxAndYgdyxx")
    PageResponseData<List<DyxxAndYgdyxx>> queryDyxxAndYgdyxx(@RequestBody PageRequestData<DyxxYgdyxxRequest> dyxxYgdyxxRequest);

    /**
     * 接收附件信息
     *
     * @param tsFjxxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/jsFjxx")
    WwCommonResponse jsFjxx(@RequestBody TsFjxxDTO tsFjxxRequest);

    /**
     * 不动产单元号规则验证
     *
     * @param gzyzRequest 参数
     * @return cn.syvatec.realestate.domain.WwCommonResponse
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/bdcdyhGzyz")
    WwCommonResponse bdcdyhGzyz(@RequestBody GzyzRequestDTO gzyzRequest);

    /**
     * 根据受理编号查询电子证照
     *
     * @param request 参数
     * @return cn.syvatec.realestate.domain.WwCommonResponse
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryDzzzBySlbh")
    WwCommonResponse queryDzzzBySlbh(@RequestBody BdcDzzzRequest request);

    /**
     * 根据参数查询电子证照
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryDzzzByParam")
    WwCommonResponse queryDzzzByParam(@RequestBody BdcDzzzRequest request);

    /**
     * 查询商品房备案信息
     *
     * @param spfBaxxCxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/spfbaxxCx")
    List<SpfBaxxResponse> querySpfBaxxCx(@RequestBody SpfBaxxCxRequest spfBaxxCxRequest);

    /**
     * 查询存量房备案信息
     *
     * @param spfBaxxCxRequest
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/clfbaxxCx")
    List<ClfBaxxResponse> queryClfBaxxCx(@RequestBody SpfBaxxCxRequest spfBaxxCxRequest);

    /**
     * Unlike the single-object requests elsewhere in this interface, the body here is a JSON array
     * of BdcFwtcQO, so one POST carries several queries. The answer is one flat List of
     * BdcFwtcDTO. The signature itself does not pair each result with the query that produced it,
     * nor does it promise the two lists have equal length.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/fwtcCx")
    List<BdcFwtcDTO> queryFwtc(@RequestBody List<BdcFwtcQO> bdcFwtcQOList);

    /**
     * Same batch shape as queryFwtc: a JSON array of BdcYgxxCxQO goes in, and a single flat List
     * of BdcYgxxCxResponse comes back from one POST covering all the queries.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/ygxxCx")
    List<BdcYgxxCxResponse> queryYgxx(@RequestBody List<BdcYgxxCxQO> bdcYgxxCxQOList);

    /**
     * @param bdcYjjfCxRequestPageRequestData
     * @return 查询预交金信息
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwcx/yjxx/page")
    PageResponseData<List<BdcYjjfCxResponse>> queryBdcYjjfxx(@RequestBody PageRequestData<BdcYjjfCxRequest> bdcYjjfCxRequestPageRequestData);

    /**
     * @param bdcYjjfCxRequest
     * @return 根据预交金单号查询预交金信息
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwcx/yjxx/yjdh")
    BdcYjjfCxResponse queryYjdh(@RequestBody BdcYjjfCxRequest bdcYjjfCxRequest);

    /**
     * 调用io接口查询建设用地使用权
     *
     * @param bdcqzsCxRequest
     * @return 建设用地使用权
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/jsydsyqCx")
    List<BdcJsYdsyqResponse> queryJsydsyq(@RequestBody BdcqzsCxRequest bdcqzsCxRequest);

    /**
     * 删除外网申请任务
     *
     * @param bdcDelTaskRequest
     **/
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/wwsqdeltask")
    WwCommonResponse wwsqdeltask(@RequestBody BdcDelTaskRequest bdcDelTaskRequest);

    /**
     * 抵押查询产权
     * @param bdcDycxcqRequestDTO
     **/
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/dycxcq")
    WwCommonResponse dycxcq(@RequestBody BdcDycxcqRequestDTO bdcDycxcqRequestDTO);

    /**
     * @Description 查询水电气过户进度
     * @Param [sdqghReqDTO]
     * @Return cn.syvatec.realestate.domain.WwCommonResponse
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/cxsdqghjd")
    WwCommonResponse cxsdqghjd(@RequestBody BdcSdqghReqDTO sdqghReqDTO);

    /**
     * 接收缴费状态
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/jsJfzt")
    WwCommonResponse jsJfzt(@RequestBody JSONObject request);

    /**
     * 查询地址信息
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/cxDzxx")
    BdcZzdzResponseDTO cxDzxx(@RequestBody BdcZzdzRequestDTO request);

    /**
     * Shares both BdcZzdzRequestDTO and BdcZzdzResponseDTO with cxDzxx, so on the wire the two
     * differ only by path. A field added to or removed from either DTO changes both endpoints at
     * once.
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/hxyzh")
    BdcZzdzResponseDTO hxyzh(@RequestBody BdcZzdzRequestDTO request);

    /**
     * 获取物流数据
     *
     * @param slbh
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/queryWlxx")
    WwCommonResponse queryWlxx(@RequestParam(name = "slbh") String slbh);

    /**
     * 水过户核验
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/shuighhy")
    WwCommonResponse shuighhy(@RequestBody ShuiHyResquestDTO request);

    /**
     * 气过户核验
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/qighhy")
    WwCommonResponse qighhy(@RequestBody QiHyResquestDTO request);

    /**
     * 电过户查询接口
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/realestate-exchange/rest/v1.0/wwsq/dianGhcx")
    WwCommonResponse dianGhcx(@RequestBody DianYhcxRequestDTO request);

}
