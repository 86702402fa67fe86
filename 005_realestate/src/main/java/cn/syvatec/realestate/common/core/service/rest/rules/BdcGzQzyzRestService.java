/*
 * Declares two endpoints that return BdcLwxxDTO lists. One is driven by a BdcGzZhQO in a POST
 * body, the other by a process instance id.
 */
package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.dto.rules.BdcLwxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 不动产规则强制验证接口（规则服务 realestate-rules）：URL 映射，由 BdcGzQzyzRestController 实现
 */
public interface BdcGzQzyzRestService {

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzQzyz/listForceValidateCheckInfo")
    List<BdcLwxxDTO> listForceValidateCheckInfo(@RequestBody BdcGzZhQO bdcGzZhQO);

    /**
     * processInsId is optional, so this GET may be called with no parameter at all.
     */
    @GetMapping("/realestate-rules/rest/v1.0/bdcGzQzyz/listForceValidateCheckInfoForTrans")
    List<BdcLwxxDTO> listForceValidateCheckInfoForTrans(@RequestParam(name = "processInsId", required = false) String processInsId);
}
