/*
 * Maps the realestate-accept endpoints for BdcSlJbxxDO with Spring MVC annotations only. A
 * controller can implement the interface and a Feign client can extend it to reuse the same URLs,
 * as BdcGzCheckFeignService does with BdcGzCheckRestService. Lookups key on jbxxid, gzlslid or
 * slbh, and writes return the stored object or an Integer from the server.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlJbxxDO;
import cn.syvatec.realestate.common.core.dto.accept.BdcSlCshDTO;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产受理基本信息接口（受理服务 realestate-accept）：URL 映射，由 BdcSlJbxxRestController 实现
 */
public interface BdcSlJbxxRestService {

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/queryBdcSlJbxxByJbxxid/{jbxxid}")
    BdcSlJbxxDO queryBdcSlJbxxByJbxxid(@PathVariable("jbxxid") String jbxxid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/queryBdcSlJbxxByGzlslid/{gzlslid}")
    BdcSlJbxxDO queryBdcSlJbxxByGzlslid(@PathVariable("gzlslid") String gzlslid);

    /**
     * slbh is a path segment, while type is an optional query parameter sent alongside it.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/queryBdcSlJbxxBySlbh/{slbh}")
    BdcSlJbxxDO queryBdcSlJbxxBySlbh(@PathVariable("slbh") String slbh, @RequestParam(name = "type", required = false) String type);

    /**
     * This method is overloaded with the next one. Java picks the overload from the argument's
     * static type at compile time, and each variant posts to its own URL: a BdcSlCshDTO goes to
     * insertBdcSlJbxx, and a BdcSlJbxxDO goes to the bare bdcSlJbxx path.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/insertBdcSlJbxx")
    BdcSlJbxxDO insertBdcSlJbxx(@RequestBody BdcSlCshDTO bdcSlCshDTO);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJbxx")
    BdcSlJbxxDO insertBdcSlJbxx(@RequestBody BdcSlJbxxDO bdcSlJbxxDO);

    @PostMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/updateBdcSlJbxx")
    Integer updateBdcSlJbxx(@RequestBody BdcSlJbxxDO bdcSlJbxxDO);

    @DeleteMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/deleteBdcSlJbxxByJbxxid/{jbxxid}")
    Integer deleteBdcSlJbxxByJbxxid(@PathVariable("jbxxid") String jbxxid);

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/dealSameSlbh/{slbh}")
    String dealSameSlbh(@PathVariable("slbh") String slbh);

    /**
     * This is the only method here that takes no argument at all, and the server answers with a
     * plain String.
     */
    @GetMapping("/realestate-accept/rest/v1.0/bdcSlJbxx/spfGzldyid")
    String spfGzldyid();
}
