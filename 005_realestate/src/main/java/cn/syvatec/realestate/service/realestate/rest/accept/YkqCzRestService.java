package cn.syvatec.realestate.service.realestate.rest.accept;

import cn.syvatec.realestate.domain.WwCommonResponse;
import cn.syvatec.realestate.domain.accept.entity.ykq.tzjkzt.YkqJkztRequest;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description 缴款状态操作接口
 */
public interface YkqCzRestService {
    /**
     * 接口说明：通知项目缴款状态
     * @param request
     * @return  WwCommonResponse
     */
    @PostMapping("/realestate-accept/rest/v1.0/ykq/cz/tzjkzt")
    WwCommonResponse tzjkzt(@RequestBody YkqJkztRequest request);
}
