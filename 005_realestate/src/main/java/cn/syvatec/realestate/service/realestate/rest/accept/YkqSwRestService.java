package cn.syvatec.realestate.service.realestate.rest.accept;

import cn.syvatec.realestate.domain.WwCommonResponse;
import cn.syvatec.realestate.domain.accept.entity.ykq.tzbjcl.YkqTzbjclRequest;
import cn.syvatec.realestate.domain.accept.entity.ykq.tztjxx.YkqTjxxRequest;
import cn.syvatec.realestate.domain.accept.entity.ykq.tzwszt.YkqWsztRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description 税务信息通知接口
 */
public interface YkqSwRestService {
    /**
     * 接口说明：通知完税状态
     * @param wsztRequest
     * @return  WwCommonResponse
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/swxx/tzwszt")
    WwCommonResponse tzwszt(@RequestBody YkqWsztRequest wsztRequest);

    /**
     * 接口说明：获取完税凭证
     * @param wsztRequest
     * @return  WwCommonResponse
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/swxx/getwspzdzsp")
    WwCommonResponse getwspzdzsp(@RequestBody YkqWsztRequest wsztRequest);

    /**
     * 接口说明：通知推送信息
     * @param tjxxRequest
     * @return  WwCommonResponse
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/swxx/tztjxx")
    WwCommonResponse tztjxx(@RequestBody YkqTjxxRequest tjxxRequest);

    /**
     * 接口说明：通知补件材料
     * @param tzbjclRequest
     * @return WwCommonResponse
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/swxx/tzbjcl")
    WwCommonResponse tzbjcl(@RequestBody YkqTzbjclRequest tzbjclRequest);
}
