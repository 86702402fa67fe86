/*
 * Declares the realestate-accept endpoints for BdcSlJyxxDO records and for lookups by contract
 * number (htbh), using mapping annotations that an implementing controller inherits and an
 * extending Feign client would reuse. Reads key on xmid, jyxxid, htbh or gzlslid. Several updates
 * pass their field values as JSON text in the jsonStr query parameter rather than as a typed body,
 * so the server has to parse that text itself.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJyxxDO;
import cn.syvatec.realestate.common.core.dto.accept.FcjyBaxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxDTO;
import cn.syvatec.realestate.common.core.dto.accept.XgxxHttpResponseDTO;
import cn.syvatec.realestate.common.core.qo.BaseQO;
import cn.syvatec.realestate.common.core.qo.accept.FcjyxxQO;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理交易信息接口（受理服务 realestate-accept）：URL 映射，由 BdcSlJyxxRestController 实现
 */
public interface BdcSlJyxxRestService {

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/saveBdcSlJyxx")
    BdcSlJyxxDO saveBdcSlJyxx(@RequestBody BdcSlJyxxDO bdcSlJyxxDO);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/listBdcSlJyxxByXmid/{xmid}")
    List<BdcSlJyxxDO> listBdcSlJyxxByXmid(@PathVariable("xmid") String xmid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/queryBdcSlJyxxByJyxxid/{jyxxid}")
    BdcSlJyxxDO queryBdcSlJyxxByJyxxid(@PathVariable("jyxxid") String jyxxid);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/insertBdcSlJyxx")
    BdcSlJyxxDO insertBdcSlJyxx(@RequestBody BdcSlJyxxDO bdcSlJyxxDO);

    /**
     * Path variables are required by default, so required = true adds nothing. Both delete
     * mappings match only when the id segment is present.
     */
    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/deleteBdcSlJyxxByJyxxid/{jyxxid}")
    Integer deleteBdcSlJyxxByJyxxid(@PathVariable(name = "jyxxid", required = true) String jyxxid);

    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/deleteBdcSlJyxxByXmid/{xmid}")
    Integer deleteBdcSlJyxxByXmid(@PathVariable(name = "xmid", required = true) String xmid);

    /**
     * name and cardNo are both optional query parameters. The result is wrapped in
     * XgxxHttpResponseDTO rather than returned as a bare list.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/queryFcjyXgxx")
    XgxxHttpResponseDTO queryFcjyXgxx(@RequestParam(name = "name", required = false) String name, @RequestParam(name = "cardNo", required = false) String cardNo);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/queryFcjyClfHtxx")
    FcjyBaxxDTO queryFcjyClfHtxx(@RequestBody FcjyxxQO fcjyxx);

    /**
     * Feign permits only one body parameter, so the xmid list goes in the body while gzlslid and
     * the jsonStr text travel in the query string. A long jsonStr therefore lengthens the URL.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/updateBatchBdcSlJyxx")
    int updateBatchBdcSlJyxx(@RequestParam("gzlslid") String gzlslid, @RequestParam(name = "jsonStr") String jsonStr, @RequestBody List<String> xmidList);

    /**
     * This has the same parameter shape as updateSlJyxxByXmid below but a different path. In both,
     * xmid and jsonStr are required and djxl is optional.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/updateXmSlJyxx")
    int updateXmSlJyxx(@RequestParam("xmid") String xmid, @RequestParam(name = "jsonStr") String jsonStr, @RequestParam(name = "djxl", required = false) String djxl);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/updateSlJyxxByXmid")
    int updateSlJyxxByXmid(@RequestParam("xmid") String xmid, @RequestParam(name = "jsonStr") String jsonStr, @RequestParam(name = "djxl", required = false) String djxl);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/queryHfwxzjJnzt")
    String queryHfwxzjJnzt(@RequestParam(name = "xmid") String xmid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/queryBdcSlJyxxByHtbh")
    List<BdcSlJyxxDO> queryBdcSlJyxxByHtbh(@RequestParam("htbh") String htbh);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/dealFsssBaxx")
    void dealFsssBaxx(@RequestBody FcjyBaxxDTO fcjyBaxxDTO, @RequestParam("xmid") String xmid);

    /**
     * sfck is a primitive boolean marked optional. When a request omits it, Spring MVC binds false
     * instead of failing on null. The return type is Object, so the response is read without a
     * fixed type.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/queryFcjyHtxxByHtbh")
    Object queryFcjyHtxxByHtbh(@RequestParam(name = "htbh") String htbh, @RequestParam(name = "fwlx", required = false) String fwlx, @RequestParam(name = "xmid") String xmid, @RequestParam(value = "sfck", required = false) boolean sfck);

    /**
     * The xmids are wrapped in a BaseQO and posted as a body, so the id list does not go into a
     * query string.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/listBdcSlJyxxByXmids")
    List<BdcSlJyxxDO> listBdcSlJyxxByXmids(@RequestBody BaseQO baseQO);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/checkHtbhLinked")
    boolean checkHtbhLinked(@RequestParam("htbh") String htbh, @RequestParam(value = "fwyt", required = false) String fwyt);

    /**
     * The update values arrive as a free-form fastjson JSONObject body, and htbh is a required
     * query parameter.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/updateJyxxByHtbh")
    void updateJyxxByHtbh(@RequestBody JSONObject jsonObject, @RequestParam("htbh") String htbh);

    /**
     * This method and handleFcjyxx declare throws Exception, so every caller must catch or rethrow
     * it. In handleFcjyxx, lclx is a path segment.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/queryFcjyxxWithImport")
    FcjyBaxxDTO queryFcjyxxWithImport(@RequestBody FcjyxxQO fcjyxxQO) throws Exception;

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/handleFcjyxx/{lclx}")
    void handleFcjyxx(@RequestBody FcjyBaxxDTO fcjyBaxxDTO, @PathVariable(value = "lclx") String lclx) throws Exception;

    /**
     * Because the body is marked required = false, the server also accepts a request with no body,
     * in which case qlrxx is null.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/listQlrXgxx")
    XgxxDTO listQlrXgxx(@RequestBody (required = false)List<Object> qlrxx);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/listXgxx/{gzlslid}")
    List<XgxxDTO> listXgxx(@PathVariable(value = "gzlslid") String gzlslid);

    /**
     * cqxmid comes from the path and the optional gzlslid from the query string, next to the
     * FcjyBaxxDTO body.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJyxx/dealSlJyxx/{cqxmid}")
    void dealSlJyxx(@RequestBody FcjyBaxxDTO fcjyBaxxDTO, @RequestParam(value = "gzlslid", required = false) String gzlslid, @PathVariable(name = "cqxmid") String cqxmid);
}
