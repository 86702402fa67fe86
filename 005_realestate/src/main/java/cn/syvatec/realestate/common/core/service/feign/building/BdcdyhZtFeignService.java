/*
 * A Feign client for the building service with one GET that reads a status DTO for a bdcdyh.
 */
package cn.syvatec.realestate.common.core.service.feign.building;

import cn.syvatec.realestate.common.core.dto.building.BdcdyhZtResponseDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产单元号状态 Feign 客户端
 */
@FeignClient(name = "${app.services.building-app:building-app}", contextId = "BdcdyhZtFeignService")
public interface BdcdyhZtFeignService {

    /**
     * Sends bdcdyh as a query parameter and decodes the reply into a single BdcdyhZtResponseDTO.
     */
    @GetMapping(value = "/building/rest/v1.0/bdcdyhZt/queryBdcdyhZtBybdcdyh")
    BdcdyhZtResponseDTO queryBdcdyhZtBybdcdyh(@RequestParam(name = "bdcdyh", required = false) String bdcdyh);
}
