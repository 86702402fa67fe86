/*
 * Declares a single POST contract under the realestate-accept v1.0 REST root that sends a BdcGzyz
 * as the request body and reads back a BdcGzyzResponse.
 */
package cn.syvatec.realestate.service.realestate.rest;

import cn.syvatec.realestate.domain.accept.entity.BdcGzyz;
import cn.syvatec.realestate.domain.accept.entity.BdcGzyzResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface BdcSlyzRestService {
    /**
     * 接口说明：验证受理接口
     * @param bdcGzyz
     * @return cn.syvatec.realestate.domain.accept.entity.BdcGzyzResponse
     */
    @PostMapping("/realestate-accept/rest/v1.0/slyz")
    BdcGzyzResponse bdcSlyz(@RequestBody BdcGzyz bdcGzyz);
}
