/*
 * A Feign client for four GET lookups of FwHsDO on the building service. Three return lists keyed
 * by fcdah, fwDcbIndex or fwbm, and one returns a single record for a bdcdyh.
 */
package cn.syvatec.realestate.common.core.service.feign.building;

import cn.syvatec.realestate.common.core.domain.building.FwHsDO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 房屋户室 Feign 客户端
 */
@FeignClient(name = "${app.services.building-app:building-app}", contextId = "FwHsFeignService")
public interface FwHsFeignService {

    /**
     * Returns every FwHsDO the server lists for one fcdah.
     */
    @GetMapping(value = "/building/rest/v1.0/fwHs/listFwhsByFcdah")
    List<FwHsDO> listFwhsByFcdah(@RequestParam(name = "fcdah", required = false) String fcdah);

    /**
     * Uses the same fwDcbIndex key as FwLjzFeginService.queryLjzByFwDcbIndex, but yields a list of
     * FwHsDO.
     */
    @GetMapping(value = "/building/rest/v1.0/fwHs/listFwhsByFwDcbIndex")
    List<FwHsDO> listFwhsByFwDcbIndex(@RequestParam(name = "fwDcbIndex", required = false) String fwDcbIndex);

    /**
     * Returns a list of FwHsDO for one fwbm.
     */
    @GetMapping(value = "/building/rest/v1.0/fwHs/listFwhsByFwbm")
    List<FwHsDO> listFwhsByFwbm(@RequestParam(name = "fwbm", required = false) String fwbm);

    /**
     * Unlike BdcdyFeignService.queryHsByBdcdyh, this call sends no qjgldm and uses the fwHs path.
     */
    @GetMapping(value = "/building/rest/v1.0/fwHs/queryFwhsByBdcdyh")
    FwHsDO queryFwhsByBdcdyh(@RequestParam(name = "bdcdyh", required = false) String bdcdyh);
}
