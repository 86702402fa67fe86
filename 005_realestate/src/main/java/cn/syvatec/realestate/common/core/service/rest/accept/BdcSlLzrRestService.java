/*
 * Declares realestate-accept endpoints for BdcSlLzrDO records. A single record can be looked up or
 * deleted by lzrid, and records can be listed or deleted together by xmid. Insert and update take
 * the record as a JSON body, and one batch update is keyed by process. The insert returns the
 * stored object, and the other writes return an Integer from the server.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlLzrDO;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理领证人接口（受理服务 realestate-accept）：URL 映射，由 BdcSlLzrRestController 实现
 */
public interface BdcSlLzrRestService {

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlLzr/queryBdcSlLzrByLzrid/{lzrid}")
    BdcSlLzrDO queryBdcSlLzrByLzrid(@PathVariable("lzrid") String lzrid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlLzr/listBdcSlLzrByXmid/{xmid}")
    List<BdcSlLzrDO> listBdcSlLzrByXmid(@PathVariable("xmid") String xmid);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlLzr/insertBdcSlLzr")
    BdcSlLzrDO insertBdcSlLzr(@RequestBody BdcSlLzrDO bdcSlLzrDO);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlLzr/updateBdcSlLzr")
    Integer updateBdcSlLzr(@RequestBody BdcSlLzrDO bdcSlLzrDO);

    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlLzr/deleteBdcSlLzrByLzrid/{lzrid}")
    Integer deleteBdcSlLzrByLzrid(@PathVariable("lzrid") String lzrid);

    /**
     * This deletes every record tied to the given xmid in one request, whereas
     * deleteBdcSlLzrByLzrid removes a single one.
     */
    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlLzr/deleteBdcSlLzrByXmid/{xmid}")
    Integer deleteBdcSlLzrByXmid(@PathVariable("xmid")String xmid);

    /**
     * The body is a raw JSON string that the server parses itself. processInsId and djxl are both
     * required query parameters. The declared throws Exception forces callers to handle or rethrow
     * it.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlLzr/updatePlBdcLzr")
    Integer updatePlBdcLzr(@RequestBody String json, @RequestParam("processInsId")String processInsId, @RequestParam("djxl")String djxl) throws Exception;
}
