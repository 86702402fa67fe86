/*
 * Declares two realestate-accept endpoints for BdcSlTdcrjDO: a GET that returns the record for an
 * xmid and a POST that stores one sent as a JSON body.
 */
package cn.syvatec.realestate.common.core.service.rest.accept;

import cn.syvatec.realestate.common.core.domain.accept.BdcSlTdcrjDO;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产受理土地出让金接口（受理服务 realestate-accept）：URL 映射，由 BdcSlTdcrjRestController 实现
 */
public interface BdcSlTdcrjRestService {

    @GetMapping("/realestate-accept/rest/v1.0/bdcSlTdcrj/queryBdcSlTdcrjByXmid/{xmid}")
    BdcSlTdcrjDO queryBdcSlTdcrjByXmid(@PathVariable("xmid") String xmid);

    /**
     * Returns void, so the caller gets no id or count back and learns of failure only through an
     * error response.
     */
    @PostMapping("/realestate-accept/rest/v1.0/bdcSlTdcrj/insertBdcSlTdcrj")
    void insertBdcSlTdcrj(@RequestBody BdcSlTdcrjDO bdcSlTdcrjDO);
}
