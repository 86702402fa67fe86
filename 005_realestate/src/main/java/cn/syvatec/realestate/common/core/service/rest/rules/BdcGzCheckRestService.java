/*
 * Declares two POST endpoints that run rule checks, one for a single BdcGzYwgzDO and one for a
 * BdcGzZhDO, each sent as the JSON body; both return an untyped Map.
 */
package cn.syvatec.realestate.common.core.service.rest.rules;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 不动产规则检查接口（规则服务 realestate-rules）：URL 映射，由 BdcGzCheckRestController 实现
 */
public interface BdcGzCheckRestService {

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzCheck/checkBdcGzRules")
    Map checkBdcGzRules(@RequestBody BdcGzYwgzDO bdcGzYwgzDO);

    @PostMapping("/realestate-rules/rest/v1.0/bdcGzCheck/checkBdcGzZhRules")
    Map checkBdcGzZhRules(@RequestBody BdcGzZhDO bdcGzZhDO);
}
