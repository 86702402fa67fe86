/*
 * HTTP contract that the Feign client extends: creating a process instance posts the BdcYwlc as
 * the request body to a fixed path.
 */
package cn.syvatec.realestate.service.realestate.rest;

import cn.syvatec.realestate.domain.accept.entity.BdcYwlc;
import cn.syvatec.realestate.domain.accept.entity.BdcYwlcResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface BdcYwlcRestService {

    /**
     * 创建流程实例
     */
    @PostMapping("/realestate-accept/rest/v1.0/ywlc/create")
    BdcYwlcResponse creatProcessInstance(@RequestBody BdcYwlc ywlc);
}
