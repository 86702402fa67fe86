/*
 * A Feign client for the init service's bdcQlr resource, with one DELETE, one GET and seven POSTs
 * covering deletion, grouping, listing, batch insert and update. Two Java overloads named
 * updateBatchBdcQlr map to different paths, updateBatchBdcQlr and updateBatchBdcQlr2, so the two
 * requests stay distinct even though the method name is shared.
 */
package cn.syvatec.realestate.common.core.service.feign.init;

import cn.syvatec.realestate.common.core.domain.BdcQlrDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcQlrGroupDTO;
import cn.syvatec.realestate.common.core.dto.init.BdcQlrIdsDTO;
import cn.syvatec.realestate.common.core.qo.init.BdcDjxxUpdateQO;
import cn.syvatec.realestate.common.core.qo.init.BdcQlrQO;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产权利人 Feign 客户端
 */
@FeignClient(name = "${app.services.init-app:init-app}", contextId = "BdcQlrFeignService")
public interface BdcQlrFeignService {

    /**
     * No request body is used, so all six criteria, including xmidList, go into the URL as query
     * parameters.
     */
    @DeleteMapping(value = "/init/rest/v1.0/bdcQlr/deleteBdcQlrsByQlrxx")
    void deleteBdcQlrsByQlrxx(@RequestParam(name = "qlrmc", required = false) String qlrmc, @RequestParam(name = "zjh", required = false) String zjh, @RequestParam(name = "processInsId", required = false) String processInsId, @RequestParam(name = "qlrlb", required = false) String qlrlb, @RequestParam(name = "djxl", required = false) String djxl, @RequestParam(name = "xmidList", required = false) List<String> xmidList);

    /**
     * Sends gzlslid, qlrlb and djxl as query parameters and returns a list of BdcQlrGroupDTO.
     */
    @GetMapping(value = "/init/rest/v1.0/bdcQlr/groupQlrYwrByZjh")
    List<BdcQlrGroupDTO> groupQlrYwrByZjh(@RequestParam(name = "gzlslid", required = false) String gzlslid, @RequestParam(name = "qlrlb", required = false) String qlrlb, @RequestParam(name = "djxl", required = false) String djxl);

    /**
     * Posts a single BdcQlrDO as the body but returns a list. processInsId and djxl go in the
     * query string.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQlr/insertBatchBdcQlr")
    List<BdcQlrDO> insertBatchBdcQlr(@RequestBody BdcQlrDO bdcQlrDO, @RequestParam(name = "processInsId", required = false) String processInsId, @RequestParam(name = "djxl", required = false) String djxl);

    /**
     * The body is a BdcQlrIdsDTO, and the reply is decoded into a list of BdcQlrDO.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQlr/insertBatchBdcQlrByXmids")
    List<BdcQlrDO> insertBatchBdcQlrByXmids(@RequestBody BdcQlrIdsDTO bdcQlrIdsDTO);

    /**
     * Uses POST so that the five-field BdcQlrQO travels as a JSON body instead of query
     * parameters.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQlr/listBdcQlr")
    List<BdcQlrDO> listBdcQlr(@RequestBody BdcQlrQO bdcQlrQO);

    /**
     * Body and result are untyped fastjson JSONObject values, and czlx goes in the query string.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQlr/listZhBdcQlr")
    List<JSONObject> listZhBdcQlr(@RequestBody JSONObject obj, @RequestParam(name = "czlx", required = false) String czlx);

    /**
     * The generic update, posting a BdcDjxxUpdateQO and returning the server's Integer reply.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQlr/updateBatchBdcQlr")
    Integer updateBatchBdcQlr(@RequestBody BdcDjxxUpdateQO bdcDjxxUpdateQO);

    /**
     * Overloads the method above: a list of BdcQlrDO goes in the body, gzlslid and czlx go as
     * query parameters, and the distinct path updateBatchBdcQlr2 separates the two requests.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQlr/updateBatchBdcQlr2")
    List<BdcQlrDO> updateBatchBdcQlr(@RequestBody List<BdcQlrDO> bdcQlrDOList, @RequestParam(name = "gzlslid", required = false) String gzlslid, @RequestParam(name = "czlx", required = false) String czlx);

    /**
     * A single-record update with no return value.
     */
    @PostMapping(value = "/init/rest/v1.0/bdcQlr/updateBdcQlr")
    void updateBdcQlr(@RequestBody BdcQlrDO bdcQlrDO);
}
