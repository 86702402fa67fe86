/*
 * Declares one POST endpoint that takes a BdcGzQtYzQO as the JSON body and returns a single
 * BdcGzyzTsxxDTO.
 */
package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzQtYzQO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产规则其他验证接口（规则服务 realestate-rules）：URL 映射，由 BdcGzQtYzRestController 实现
 */
public interface BdcGzQtYzRestService {

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzQtYz/queryBdcGzQtyzTsxx")
    BdcGzyzTsxxDTO queryBdcGzQtyzTsxx(@RequestBody BdcGzQtYzQO bdcGzQtYzQO);
}
