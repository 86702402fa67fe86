/*
 * A Feign client for the inquiry service (property app.services.inquiry-app, default inquiry-app)
 * with two POST endpoints. Both take the same BdcZfxxQO body and return lists of BdcZfxxDTO.
 */
package cn.syvatec.realestate.common.core.service.feign.inquiry;

import cn.syvatec.realestate.common.core.dto.inquiry.BdcZfxxDTO;
import cn.syvatec.realestate.common.core.qo.inquiry.BdcZfxxQO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产住房信息查询 Feign 客户端
 */
@FeignClient(name = "${app.services.inquiry-app:inquiry-app}", contextId = "BdcZfxxCxFeignService")
public interface BdcZfxxCxFeignService {

    /**
     * Differs from listBdcZfxxDTO only in its path, since the request and response types are the
     * same.
     */
    @PostMapping(value = "/realestate-inquiry/rest/v1.0/bdcZfxxCx/listBdcNtZfxxDTO")
    List<BdcZfxxDTO> listBdcNtZfxxDTO(@RequestBody BdcZfxxQO bdcZfxxQO);

    /**
     * Posts the BdcZfxxQO, with its qlrxx list and two strings, as one JSON body.
     */
    @PostMapping(value = "/realestate-inquiry/rest/v1.0/bdcZfxxCx/listBdcZfxxDTO")
    List<BdcZfxxDTO> listBdcZfxxDTO(@RequestBody BdcZfxxQO bdcZfxxQO);
}
