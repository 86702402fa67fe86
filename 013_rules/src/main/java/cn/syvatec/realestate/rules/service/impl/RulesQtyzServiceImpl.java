/*
 * Answers an "other validation" query with two rule-engine passes. queryBdcGzZhGx compiles every
 * combination record's condition into one rule text and inserts the validation identifier as a
 * fact. The first rule to fire writes its zhid into a shared StringBuilder global, and that id
 * selects relation records, of which the first is used. queryBdcGzyzTsxx then loads that
 * relation's business rule, has RuleService render it with the query's parameters, and runs it to
 * collect messages. It returns the first message with yzms copied from the query; each session is
 * disposed in a finally block.
 */
package cn.syvatec.realestate.rules.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzQtYzQO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.core.service.BdcGzZhGxService;
import cn.syvatec.realestate.rules.core.service.BdcGzZhService;
import cn.syvatec.realestate.rules.service.RuleService;
import cn.syvatec.realestate.rules.service.RulesQtyzService;
import cn.syvatec.realestate.rules.util.KieBase;
import cn.syvatec.realestate.rules.util.StringAppend;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.kie.api.runtime.KieSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description： 其他业务验证service实现类
 */
@Service
public class RulesQtyzServiceImpl implements RulesQtyzService {
    private static final Logger LOGGER = LoggerFactory.getLogger(EntityMapper.class);

    @Autowired
    BdcGzYwgzService bdcGzYwgzService;

    @Autowired
    BdcGzZhService bdcGzZhService;

    @Autowired
    BdcGzZhGxService bdcGzZhGxService;

    /**
     * Renders the business-rule text for the second pass.
     */
    @Autowired
    RuleService ruleService;

    /**
     * 返回关系表信息
     * @param yzbsm
     * @return
     */
    @Override
    public BdcGzZhGxDO queryBdcGzZhGx(String yzbsm) {
        List<BdcGzZhGxDO> bdcGzZhGxList=new ArrayList<>();
        KieSession kSession = null;
        StringBuilder zhid=new StringBuilder();
        // 1.根据BdcGzZhDO的gztj,执行规则
        List<BdcGzZhDO> bdcGzZhDOList = bdcGzZhService.listBdcGzZh();
        // An empty combination list gives blank text, so the method returns null before any
        // session is built.
        String bdcGzZhRule = getBdcGzZhRule(bdcGzZhDOList);
        if (StringUtils.isBlank(bdcGzZhRule)) {
            return null;
        }
        try {
            kSession = KieBase.getRulesKieSession(bdcGzZhRule);
            // The name must match the "global StringBuilder zhid" declared in getBdcGzZhRule.
            kSession.setGlobal("zhid",zhid);
            // The identifier is the only fact, so combination conditions are written against a
            // String.
            kSession.insert(yzbsm);
            kSession.fireAllRules();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }finally {
            if (kSession != null) {
                kSession.dispose();
            }
        }
        // 2.通过规则返回结果id,到关系表中取关系
        if(StringUtils.isNotBlank(zhid)){
            bdcGzZhGxList=bdcGzZhGxService.listBdcGzZhGxByZhid(zhid.toString());
        }
        // 3.存在关系时返回第一条关系表信息
        if(CollectionUtils.isNotEmpty(bdcGzZhGxList)){
            return bdcGzZhGxList.get(0);
        }
        return null;
    }

    public String getBdcGzZhRule(List<BdcGzZhDO> bdcGzZhDOList) {
        StringBuilder bdcGzZhRule = new StringBuilder();
        // 业务规则
        if (CollectionUtils.isNotEmpty(bdcGzZhDOList)) {
            // The header declares the package, the query-object import and the zhid global used by
            // every rule below.
            bdcGzZhRule = StringAppend.appendString("package drools7.rules;\n",
                    "import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;\n",
                    "global StringBuilder zhid;\n");
            for (int i = 0; i < bdcGzZhDOList.size(); i++) {
                // Each then-block appends its zhid only while the builder is empty, so at most one
                // id is recorded even when several conditions match.
                bdcGzZhRule.append(StringAppend.appendString("\nrule 验证加载组合规则" + i,
                        "\nwhen\n        ", bdcGzZhDOList.get(i).getGztj(),
                        "\nthen\n     if (zhid.length() == 0) {\n         zhid.append(\"",bdcGzZhDOList.get(i).getZhid(),"\");\n     }\nend"));
            }
        }
        return bdcGzZhRule.toString();
    }


    @Override
    public BdcGzyzTsxxDTO queryBdcGzyzTsxx(BdcGzQtYzQO qo) {
        // A null relation means no combination matched, so no business rule is run.
        BdcGzZhGxDO bdcGzZhGx=queryBdcGzZhGx(qo.getYzbsm());
        if(bdcGzZhGx==null){
            return null;
        }
        BdcGzYwgzDO bdcGzYwgzDO=bdcGzYwgzService.queryBdcGzYwgzByYwgzid(bdcGzZhGx.getYwgzid());
        // Placeholders in the rule's SQL or URL are filled from the query's map.
        String bdcGzYwgzRule=ruleService.getRulsQtyzStr(qo,bdcGzYwgzDO);
        List<BdcGzyzTsxxDTO> bdcGzyzTsxxList=getBdcGzyzTsxxList(bdcGzYwgzRule);
        // Only the first collected message is returned.
        if(bdcGzyzTsxxList.size()>0){
            BdcGzyzTsxxDTO bdcGzyzTsxx=bdcGzyzTsxxList.get(0);
            bdcGzyzTsxx.setYzms(qo.getYzms());
            return bdcGzyzTsxx;
        }
        return null;
    }


    /**
     * 取业务信息
     * @param ruleInfo
     * @return
     */
    public List<BdcGzyzTsxxDTO> getBdcGzyzTsxxList(String ruleInfo) {
        List<BdcGzyzTsxxDTO> bdcGzyzTsxxList=new ArrayList<>();
        KieSession kSession = null;
        if(StringUtils.isNotBlank(ruleInfo)){
            try {
                kSession = KieBase.getRulesKieSession(ruleInfo);
                // Rules write their results into this list and call the service through these
                // global names.
                kSession.setGlobal("bdcGzyzTsxxList",bdcGzyzTsxxList);
                kSession.setGlobal("bdcGzYwgzService",bdcGzYwgzService);
                kSession.fireAllRules();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                if (kSession != null) {
                    kSession.dispose();
                }
            }
        }
        // Empty when the rule text is blank or session creation throws.
        return bdcGzyzTsxxList;
    }




}
