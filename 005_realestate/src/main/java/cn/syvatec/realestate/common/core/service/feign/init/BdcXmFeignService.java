/*
 * A Feign client for the init service's bdcXm resource. It batch-inserts BdcXmLsgxDO links,
 * inserts and reads BdcCshFwkgSlDO, lists BdcXmDO and BdcXmDTO, returns string lists per xmid and
 * updates a BdcXmDO.
 */
package cn.syvatec.realestate.common.core.service.feign.init;

import cn.syvatec.realestate.common.core.domain.BdcCshFwkgSlDO;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.BdcXmLsgxDO;
import cn.syvatec.realestate.common.core.dto.init.BdcXmDTO;
import cn.syvatec.realestate.common.core.qo.init.BdcXmQO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产项目 Feign 客户端
 */
@FeignClient(name = "${app.services.init-app:init-app}", contextId = "BdcXmFeignService")
public interface BdcXmFeignService {

    /**
     * Sends the whole list as one JSON array, so a single call carries every record.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcXm/batchInsertBdcXmLsgx")
    void batchInsertBdcXmLsgx(@RequestBody List<BdcXmLsgxDO> bdcXmLsgxDOList);

    /**
     * An insert with no return value. queryFwkgsl reads a BdcCshFwkgSlDO back by xmid.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcXm/insertBdcCshFwkgSl")
    void insertBdcCshFwkgSl(@RequestBody BdcCshFwkgSlDO cshFwkgSlDO);

    /**
     * Posts BdcXmQO. A query built with new BdcXmQO(xmid) carries only xmid and leaves xmidList,
     * gzlslid, bdcdyh and ajzt null.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcXm/listBdcXm")
    List<BdcXmDO> listBdcXm(@RequestBody BdcXmQO bdcXmQO);

    /**
     * A GET keyed by gzlslid that returns BdcXmDTO rather than BdcXmDO.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcXm/listBdcXmBfxxByGzlslid")
    List<BdcXmDTO> listBdcXmBfxxByGzlslid(@RequestParam(name = "gzlslid", required = false) String gzlslid);

    /**
     * Sends xmid as a query parameter and returns one BdcCshFwkgSlDO.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcXm/queryFwkgsl")
    BdcCshFwkgSlDO queryFwkgsl(@RequestParam(name = "xmid", required = false) String xmid);

    /**
     * Returns plain String values for one xmid rather than domain objects.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcXm/queryZsxmList")
    List<String> queryZsxmList(@RequestParam(name = "xmid", required = false) String xmid);

    /**
     * A full-object update sent as the body, with no return value.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcXm/updateBdcXm")
    void updateBdcXm(@RequestBody BdcXmDO bdcXmDO);
}
