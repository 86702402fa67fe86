/*
 * A Feign client for the building service with one GET that returns grouped FwHsBgHistoryDTO
 * entries for a bdcdyh.
 */
package cn.syvatec.realestate.common.core.service.feign.building;

import cn.syvatec.realestate.common.core.dto.building.FwHsBgHistoryDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 房屋户室历史 Feign 客户端
 */
@FeignClient(name = "${app.services.building-app:building-app}", contextId = "FwHsHistroyFeignService")
public interface FwHsHistroyFeignService {

    /**
     * The nested list keeps the server's grouping of entries instead of flattening them. Each
     * inner list is one group.
     */
    @GetMapping(value = "/building/rest/v1.0/fwHsHistroy/getHsBgHistoryByBdcdyh")
    List<List<FwHsBgHistoryDTO>> getHsBgHistoryByBdcdyh(@RequestParam(name = "bdcdyh", required = false) String bdcdyh);
}
