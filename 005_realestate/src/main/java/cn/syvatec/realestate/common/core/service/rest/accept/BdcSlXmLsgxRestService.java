/*
 * Declares realestate-accept endpoints for BdcSlXmLsgxDO rows. It covers lookup and delete by
 * gxid, list and delete by xmid, delete by jbxxid, a list filtered by optional parameters, insert,
 * update, an insert built from two project ids, and a Map-based listing per gzlslid.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmDO;
import cn.syvatec.realestate.common.core.domain.accept.BdcSlXmLsgxDO;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理项目历史关系接口（受理服务 realestate-accept）：URL 映射，由 BdcSlXmLsgxRestController 实现
 */
public interface BdcSlXmLsgxRestService {

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/queryBdcSlXmLsgxByGxid/{gxid}")
    BdcSlXmLsgxDO queryBdcSlXmLsgxByGxid(@PathVariable("gxid") String gxid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/listBdcSlXmLsgxByXmid/{xmid}")
    List<BdcSlXmLsgxDO> listBdcSlXmLsgxByXmid(@PathVariable("xmid") String xmid);

    /**
     * xmid, yxmid and sfwlzs are all optional query parameters, so any combination, including
     * none, may be sent. How an absent filter is treated is decided by the server.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/listBdcSlXmLsgx")
    List<BdcSlXmLsgxDO> listBdcSlXmLsgx(@RequestParam(value = "xmid", required = false) String xmid, @RequestParam(value = "yxmid", required = false) String yxmid, @RequestParam(value = "sfwlzs", required = false) Integer sfwlzs);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/insertBdcSlXmLsgx")
    BdcSlXmLsgxDO insertBdcSlXmLsgx(@RequestBody BdcSlXmLsgxDO bdcSlXmLsgxDO);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/updateBdcSlXmLsgx")
    Integer updateBdcSlXmLsgx(@RequestBody BdcSlXmLsgxDO bdcSlXmLsgxDO);

    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/deleteBdcSlXmLsgxByGxid/{gxid}")
    Integer deleteBdcSlXmLsgxByGxid(@PathVariable("gxid") String gxid);

    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/deleteBdcSlXmLsgxByXmid/{xmid}")
    Integer deleteBdcSlXmLsgxByXmid(@PathVariable("xmid") String xmid);

    /**
     * Unlike the two deletes above, this one returns void, so callers receive no count.
     */
    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/deleteBdcSlXmLsgxByJbxxid/{jbxxid}")
    void deleteBdcSlXmLsgxByJbxxid(@PathVariable("jbxxid") String jbxxid);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/insertBdcSlXmLsgxByTdz")
    BdcSlXmLsgxDO insertBdcSlXmLsgxByTdz(@RequestParam String fcxmid, @RequestParam String tdxmid, @RequestBody BdcSlXmDO bdcSlXmDO);

    /**
     * required = true repeats the default. The results are untyped Maps, so callers must know the
     * keys.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlXmLsgx/sxxBdcXx")
    List<Map> sxxBdcXx(@RequestParam(value = "gzlslid",required = true)String gzlslid);
}
