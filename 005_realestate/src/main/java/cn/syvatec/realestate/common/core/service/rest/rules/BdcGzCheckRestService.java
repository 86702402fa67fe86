package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * BdcGzCheckRestService: URL mappings of the rules service, implemented by BdcGzCheckRestController
 */
public interface BdcGzCheckRestService {

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzCheck/checkBdcGzRules")
    Map checkBdcGzRules(@RequestBody BdcGzYwgzDO bdcGzYwgzDO);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzCheck/checkBdcGzZhRules")
    Map checkBdcGzZhRules(@RequestBody BdcGzZhDO bdcGzZhDO);
}
