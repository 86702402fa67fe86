/*
 * A Feign client for the init service's bdcLsgx resource. Two GETs take a single string and return
 * a LsgxXzqlModelDTO or a list of LsgxModelDTO. One POST takes BdcXmLsgxQO criteria and returns
 * BdcXmLsgxDO rows.
 */
package cn.syvatec.realestate.common.core.service.feign.init;

import cn.syvatec.realestate.common.core.domain.BdcXmLsgxDO;
import cn.syvatec.realestate.common.core.dto.init.LsgxModelDTO;
import cn.syvatec.realestate.common.core.dto.init.LsgxXzqlModelDTO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmLsgxQO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产历史关系 Feign 客户端
 */
@FeignClient(name = "${app.services.init-app:init-app}", contextId = "BdcLsgxFeignService")
public interface BdcLsgxFeignService {

    /**
     * Sends id as a query parameter and returns a single LsgxXzqlModelDTO, not a list.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcLsgx/getAllXzqlList")
    LsgxXzqlModelDTO getAllXzqlList(@RequestParam(name = "id", required = false) String id);

    /**
     * Keyed by bdcdyh, and returns a list of LsgxModelDTO.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcLsgx/getCqList")
    List<LsgxModelDTO> getCqList(@RequestParam(name = "bdcdyh", required = false) String bdcdyh);

    /**
     * Posts a BdcXmLsgxQO body, so xmid, yxmid and wlxm can all be sent in one request rather than
     * xmid alone.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcLsgx/listXmLsgxByXmid")
    List<BdcXmLsgxDO> listXmLsgxByXmid(@RequestBody BdcXmLsgxQO bdcXmLsgxQO);
}
