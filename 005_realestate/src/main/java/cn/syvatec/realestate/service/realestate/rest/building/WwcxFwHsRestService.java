/*
 * Declares four POST contracts under the building v1.0 wwcx root. Each sends one typed request
 * object as the body and returns a list of typed response objects. The methods share no state, so
 * each query stands alone.
 */
package cn.syvatec.realestate.service.realestate.rest.building;

import cn.syvatec.realestate.domain.exchange.entity.bdcHsxxCx.BdcHsxxRequest;
import cn.syvatec.realestate.domain.exchange.entity.bdcHsxxCx.BdcHsxxResponseDTO;
import cn.syvatec.realestate.domain.exchange.entity.bdcTrqlCx.BdcTrcxResponse;
import cn.syvatec.realestate.domain.exchange.entity.bdcTrqlCx.BdcTrqlcxRequest;
import cn.syvatec.realestate.domain.exchange.entity.ychsCx.YchsCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.ychsCx.YchsResponse;
import cn.syvatec.realestate.domain.exchange.entity.ychsCxByYsfwbm.YchsCxByYsfwbmRequest;
import cn.syvatec.realestate.domain.exchange.entity.ychsCxByYsfwbm.YchsCxByYsfwbmResponse;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Every method returns a List, so callers must handle zero, one or many matches instead of
 * assuming a single record. wwcxYcHsxxList and wwcxYcHsxxListByYsfwbm differ only in their request
 * type, path and element type. Choose between them by which criteria the caller holds.
 */
public interface WwcxFwHsRestService {
    /**
     * 接口说明：查询符合条件的不动产户信息
     * @param bdcHsxxRequest
     * @return List<BdcHsxxResponseDTO> 符合条件的户
     */
    @PostMapping("/building/rest/v1.0/wwcx/hs/hsxx")
    List<BdcHsxxResponseDTO> wwcxHsxx(@RequestBody BdcHsxxRequest bdcHsxxRequest);
    /**
     * 接口说明：查询不动产trql信息
     * @param bdcTrqlcxRequest
     * @return
     */
    @PostMapping("/building/rest/v1.0/wwcx/bdctrqlCx")
    List<BdcTrcxResponse> listBdcTrqlcx(@RequestBody BdcTrqlcxRequest bdcTrqlcxRequest);
    /**
     * @description 外网查询预测户室列表
     * @param ychsCxRequest 查询参数
     * @return 预测户室集合
     */
    @PostMapping("/building/rest/v1.0/wwcx/ychsList")
    List<YchsResponse> wwcxYcHsxxList(@RequestBody YchsCxRequest ychsCxRequest);

    /**
     * @description 根据ysfwbm查询预测户室列表
     * @param ychsCxByYsfwbmRequest ysfwbm参数集合
     * @return
     */
    @PostMapping("/building/rest/v1.0/wwcx/ychsListByYsfwbm")
    List<YchsCxByYsfwbmResponse> wwcxYcHsxxListByYsfwbm(@RequestBody YchsCxByYsfwbmRequest ychsCxByYsfwbmRequest);
}
