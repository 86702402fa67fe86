/*
 * Declares one POST contract that sends its only input, wwywh, as a request parameter named wwywh
 * rather than as a body, and returns WwsqResponseData.
 */
package cn.syvatec.realestate.service.realestate.rest;

import cn.syvatec.realestate.domain.accept.entity.WwsqResponseData;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

public interface BdcWwywlzRestService {
    /**
     *
     * 说明：根据外网业务号处理外网申请业务
     * @param wwywh
     * @return WwsqResponseData
     */
    @PostMapping("/realestate-accept/rest/v1.0/wwsq/zddbbj")
    WwsqResponseData wwsqBdcdjZddbbj(@RequestParam(name = "wwywh") String wwywh);
}
