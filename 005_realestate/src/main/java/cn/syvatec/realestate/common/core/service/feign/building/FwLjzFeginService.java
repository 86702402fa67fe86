/*
 * A Feign client for the building service that reads one FwLjzDO by fwDcbIndex. Its contextId
 * matches the interface name as spelled.
 */
package cn.syvatec.realestate.common.core.service.feign.building;

import cn.syvatec.realestate.common.core.domain.building.FwLjzDO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 房屋逻辑幢 Feign 客户端
 */
@FeignClient(name = "${app.services.building-app:building-app}", contextId = "FwLjzFeginService")
public interface FwLjzFeginService {

    /**
     * Sends fwDcbIndex as a query parameter and returns a single FwLjzDO instead of a list.
     */
    @GetMapping(value = "/building/rest/v1.0/fwLjz/queryLjzByFwDcbIndex")
    FwLjzDO queryLjzByFwDcbIndex(@RequestParam(name = "fwDcbIndex", required = false) String fwDcbIndex);
}
