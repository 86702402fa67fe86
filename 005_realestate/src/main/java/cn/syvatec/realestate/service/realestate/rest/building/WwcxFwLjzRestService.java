/*
 * Declares two POST contracts under the building v1.0 wwcx root, each sending one typed request as
 * the body and returning a single typed result rather than a list.
 */
package cn.syvatec.realestate.service.realestate.rest.building;

import cn.syvatec.realestate.domain.building.entity.lpbCx.LpbCxRequest;
import cn.syvatec.realestate.domain.building.entity.lpbCx.LpbCxResponse;
import cn.syvatec.realestate.domain.exchange.entity.djxxCx.DjxxCxRequest;
import cn.syvatec.realestate.domain.exchange.entity.djxxCx.DjxxDTO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Neither method needs the other's result first, and each call yields one response object, so
 * callers should not expect multiple matches from either.
 */
public interface WwcxFwLjzRestService {
    /**
     * 接口说明：楼盘表查询接口
     * @param lpbCxRequest
     * @return
     */
    @PostMapping("/building/rest/v1.0/wwcx/lpb")
    LpbCxResponse wwcxLpb(@RequestBody LpbCxRequest lpbCxRequest);

    /**
     * 接口说明：不动产登记信息查询
     * @param djxxCxRequest
     * @return
     */
    @PostMapping("/building/rest/v1.0/wwcx/djxx")
    DjxxDTO djxxCx(@RequestBody DjxxCxRequest djxxCxRequest);
}
