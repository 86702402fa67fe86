/*
 * Checks whether a business rule or a rule combination compiles. RuleService or RulesService
 * renders the input into DRL text, and KieBase compiles that text. Success returns an empty map. A
 * compile failure is caught and reported under msg, prefixed with which kind of input was checked.
 */
package cn.syvatec.realestate.rules.core.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.rules.core.service.BdcGzCheckService;
import cn.syvatec.realestate.rules.service.RuleService;
import cn.syvatec.realestate.rules.service.RulesService;
import cn.syvatec.realestate.rules.util.KieBase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.kie.api.runtime.KieSession;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 规则检验：把规则拼成规则文本并编译，编译不过时 msg 给出错误
 */
@Service
public class BdcGzCheckServiceImpl implements BdcGzCheckService {

    @Autowired
    private RuleService ruleService;

    @Autowired
    private RulesService rulesService;

    @Override
    public Map checkBdcGzRules(BdcGzYwgzDO bdcGzYwgzDO) {
        // ruleService produces the complete check text for a single rule, and that text is
        // compiled as is.
        return compile(ruleService.getRulesCheckStr(bdcGzYwgzDO), "业务规则");
    }

    @Override
    public Map checkBdcGzZhRules(BdcGzZhDO bdcGzZhDO) {
        // The combination is wrapped in a one-element list because getBdcGzZhRule takes a list of
        // combinations.
        return compile(rulesService.getBdcGzZhRule(Collections.singletonList(bdcGzZhDO)), "规则组合");
    }

    private Map compile(String drl, String name) {
        Map<String, Object> map = new HashMap<>();
        try {
            KieSession kieSession = KieBase.getRulesKieSession(drl);
            // The session only serves to prove the text compiled, so it is disposed at once to
            // free its resources.
            kieSession.dispose();
        } catch (Exception e) {
            // Catches every exception, including the IllegalArgumentException that KieBase throws
            // with the compiler messages. For example, the condition NoSuchType() yields a msg
            // that starts with 业务规则条件有误：.
            map.put("msg", name + "条件有误：" + e.getMessage());
        }
        return map;
    }
}
