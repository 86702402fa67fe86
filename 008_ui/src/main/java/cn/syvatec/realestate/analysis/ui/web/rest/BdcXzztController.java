/*
 * Forwards lookups of BdcXzztXxDTO records, keyed either by one xmid or by a list of xmids, to
 * BdcXzztFeignService and returns whatever the remote service returns as JSON, without changing
 * it.
 */
package cn.syvatec.realestate.analysis.ui.web.rest;

import cn.syvatec.realestate.analysis.ui.web.main.BaseController;
import cn.syvatec.realestate.common.core.dto.analysis.BdcXzztXxDTO;
import cn.syvatec.realestate.common.core.service.feign.analysis.BdcXzztFeignService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BdcXzztController extends BaseController {
    @Autowired
    private BdcXzztFeignService bdcXzztFeignService;

    /**
     * The path value reaches the Feign call with no checks, and the remote result becomes the
     * response body as it is.
     */
    @RequestMapping(value = "/xzzt/{xmid}", produces = MediaType.APPLICATION_JSON_VALUE)
    public BdcXzztXxDTO getXsXzztByXmid(@PathVariable("xmid") String xmid) {
        return bdcXzztFeignService.getXzztByXmid(xmid);

    }

    /**
     * xmidList is a required parameter, so Spring rejects a request without it before the Feign
     * call is made; a single comma-separated value binds as several ids.
     */
    @RequestMapping(value = "/xzzt", produces = MediaType.APPLICATION_JSON_VALUE)
    public List<BdcXzztXxDTO> getXsXzztByXmidListgetXsXzztByXmidList(@RequestParam("xmidList") List<String> xmidList) {
        return  bdcXzztFeignService.getXsXzztByXmidList(xmidList);
    }
}
