package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzQtYzQO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * BdcGzQtYzRestService: URL mappings of the rules service, implemented by BdcGzQtYzRestController
 */
public interface BdcGzQtYzRestService {

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzQtYz/queryBdcGzQtyzTsxx")
    BdcGzyzTsxxDTO queryBdcGzQtyzTsxx(@RequestBody BdcGzQtYzQO bdcGzQtYzQO);
}
