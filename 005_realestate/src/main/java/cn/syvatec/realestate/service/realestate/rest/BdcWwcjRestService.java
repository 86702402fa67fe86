/*
 * Declares four POST contracts on the realestate-accept v1.0 root. Each takes one typed object as
 * the request body and returns a typed response object. Three paths sit under wwsq and one under
 * zxba. The interface holds no state and sets no call order, so each method is called on its own.
 */
package cn.syvatec.realestate.service.realestate.rest;

import cn.syvatec.realestate.domain.accept.entity.WwsqResponseData;
import cn.syvatec.realestate.domain.accept.entity.wwsq.BdcSljbxx;
import cn.syvatec.realestate.domain.accept.entity.wwsq.fdjywlc.BdcWwsqCjFdjywlcRequestDTO;
import cn.syvatec.realestate.domain.accept.entity.wwsq.fdjywlc.BdcWwsqResponseDTO;
import cn.syvatec.realestate.domain.accept.entity.wwsq.wts.BdcWwsqJzWts;
import cn.syvatec.realestate.domain.accept.entity.wwsq.wts.response.BdcWwsqJzWtsResponse;
import cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.request.WqbajgtsRequestDTO;
import cn.syvatec.realestate.domain.accept.entity.zxba.wqbajgts.response.WqbajgtsResponseDTO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface BdcWwcjRestService {
    /**
     *
     * 说明：网上受理不动产登记创建接口
     * @param bdcSljbxx
     * @return WwsqResponseData
     */
    @PostMapping("/realestate-accept/rest/v1.0/wwsq/create")
    WwsqResponseData wwsqBdcdjCj(@RequestBody BdcSljbxx bdcSljbxx);

    /**
     * @description 网签备案结果推送接口
     * @param wqbajgtsRequestDTO 推送参数
     * @return 反馈信息 WqbajgtsResponseDTO
     */
    @PostMapping("/realestate-accept/rest/v1.0/zxba/wqbajgts")
    WqbajgtsResponseDTO wqbajgts(@RequestBody WqbajgtsRequestDTO wqbajgtsRequestDTO);

    /**
     * 接口说明：根据集中委托书创建流程
     * @param bdcWwsqJzWts
     * @return cn.syvatec.realestate.domain.accept.entity.wwsq.wts.response.BdcWwsqJzWtsResponse
     */
    @PostMapping("/realestate-accept/rest/v1.0/wwsq/jzWts/createProcess")
    BdcWwsqJzWtsResponse createProcessForJzWts(@RequestBody BdcWwsqJzWts bdcWwsqJzWts);

    /**
     * 接口说明：外网申请创建非登记业务流程
     * @param bdcWwsqCjFdjywlcRequestDTO
     * @return cn.syvatec.realestate.domain.accept.entity.wwsq.fdjywlc.BdcWwsqResponseDTO
     */
    @PostMapping("/realestate-accept/rest/v1.0/wwsq/fdjywlc")
    BdcWwsqResponseDTO wwsqCjFdjywlc(@RequestBody BdcWwsqCjFdjywlcRequestDTO bdcWwsqCjFdjywlcRequestDTO);
}
