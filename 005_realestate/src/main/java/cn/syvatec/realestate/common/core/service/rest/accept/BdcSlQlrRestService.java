/*
 * Declares realestate-accept endpoints that change BdcQlrDO rows within a process, each call keyed
 * by processInsId or gzlslid. Most take their data as a raw JSON string body and leave the parsing
 * to the server. Several declare checked exceptions that callers must catch or rethrow.
 * updatePlzhBdcQlr and updateBdcQlrGyfs return the resulting BdcQlrDO list, while insertPlzhBdcQlr
 * returns a single row.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.BdcQlrDO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理权利人接口（受理服务 realestate-accept）：URL 映射，由 BdcSlQlrRestController 实现
 */
public interface BdcSlQlrRestService {

    /**
     * xmid is optional here, but it is required in updatePlzhBdcQlr. The Integer result is
     * whatever the server reports.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlQlr/updatePlBdcQlr")
    Integer updatePlBdcQlr(@RequestBody String json, @RequestParam("processInsId") String processInsId, @RequestParam(name = "xmid", required = false) String xmid) throws Exception;

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlQlr/updatePlzhBdcQlr")
    List<BdcQlrDO> updatePlzhBdcQlr(@RequestBody String json, @RequestParam("processInsId") String processInsId, @RequestParam("xmid") String xmid, @RequestParam("djxl") String djxl) throws Exception;

    /**
     * Unlike its neighbours, this takes typed BdcQlrDO rows as the JSON body, and processInsId,
     * xmid and lclx are all required query parameters.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlQlr/updateBdcQlrGyfs")
    List<BdcQlrDO> updateBdcQlrGyfs(@RequestBody List<BdcQlrDO> bdcQlrList, @RequestParam("processInsId") String processInsId, @RequestParam("xmid") String xmid, @RequestParam("lclx") String lclx) throws Exception;

    /**
     * syncTdsyqr is a required primitive boolean query parameter, so every call sends true or
     * false. The endpoint of the same name below is a separate mapping.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlQlr/insertPlzhBdcQlr")
    BdcQlrDO insertPlzhBdcQlr(@RequestBody String json, @RequestParam("processInsId") String processInsId, @RequestParam("djxl") String djxl, @RequestParam("syncTdsyqr")boolean syncTdsyqr);

    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlQlr/deletePlzhBdcQlr")
    void deletePlzhBdcQlr(@RequestParam("qlrid") String qlrid, @RequestParam("processInsId")String processInsId) throws Exception;

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlQlr/syncTdsyqr")
    void syncTdsyqr(@RequestBody String json, @RequestParam("processInsId") String processInsId);

    /**
     * yyzzm and gzlslid are path segments and djxl is a required query parameter. The declared
     * IOException must be handled by callers.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlQlr/importYyzz/{yyzzm}/{gzlslid}")
    void importYyzz(@PathVariable("yyzzm") String yyzzm, @PathVariable(name = "gzlslid") String gzlslid, @RequestParam(name = "djxl") String djxl) throws IOException;
}
