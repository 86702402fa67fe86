/*
 * Declares the certificate service's HTTP operations: lookup by zsid or by xmid, a list and a
 * paged search driven by a BdcZsQO, an update, and generation of BdcBdcqzhDTO lists keyed either
 * by xmid or by a process instance id.
 */
package cn.syvatec.realestate.common.core.service.rest.certificate;

import cn.syvatec.realestate.common.core.domain.BdcZsDO;
import cn.syvatec.realestate.common.core.dto.certificate.BdcBdcqzhDTO;
import cn.syvatec.realestate.common.core.qo.certificate.BdcZsQO;
import cn.syvatec.realestate.common.core.vo.register.ui.BdcZsVO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产证书接口（证书服务 realestate-certificate）：URL 映射，由 BdcZsRestController 实现
 */
public interface BdcZsRestService {

    @GetMapping("/realestate-certificate/rest/v1.0/zs/queryBdcZs/{zsid}")
    BdcZsDO queryBdcZs(@PathVariable(value = "zsid") String zsid);

    @GetMapping("/realestate-certificate/rest/v1.0/zs/queryBdcZsByXmid/{xmid}")
    List<BdcZsDO> queryBdcZsByXmid(@PathVariable(value = "xmid") String xmid);

    /**
     * BdcZsQO has no binding annotation, so on this GET its fields are bound from query parameters
     * rather than from a JSON body.
     */
    @GetMapping("/realestate-certificate/rest/v1.0/zs/list")
    List<BdcZsDO> listBdcZs(BdcZsQO bdcZsQO);

    /**
     * Page and size are required query parameters and sort is optional, while the filter object
     * travels as the JSON request body.
     */
    @PostMapping("/realestate-certificate/rest/v1.0/zs/bdcZsByPageJson")
    Page<BdcZsVO> bdcZsByPageJson(@RequestParam(name = "page") int page, @RequestParam(name = "size") int size, @RequestParam(name = "sort", required = false) Sort sort, @RequestBody BdcZsQO bdcZsQO);

    @PostMapping("/realestate-certificate/rest/v1.0/zs/updateBdcZs")
    int updateBdcZs(@RequestBody BdcZsDO bdcZsDO);

    @GetMapping("/realestate-certificate/rest/v1.0/zs/generateBdcqzh/{xmid}")
    List<BdcBdcqzhDTO> generateBdcqzh(@PathVariable("xmid") String xmid);

    /**
     * Returns the same type as generateBdcqzh, but the caller passes a process instance id as a
     * query parameter instead of an xmid in the path.
     */
    @GetMapping("/realestate-certificate/rest/v1.0/zs/generateBdcqzhWithProcessInsId")
    List<BdcBdcqzhDTO> generateBdcqzhWithProcessInsId(@RequestParam("processInsId") String processInsId);
}
