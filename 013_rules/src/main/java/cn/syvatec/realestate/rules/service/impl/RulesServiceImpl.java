/*
 * Runs Drools rules in two stages to produce validation prompts for a workflow instance.
 * setBdcGzZhQO turns a gzlslid into a BdcGzZhQO that lists each project's unit and xmid, plus the
 * process definition key. listBdcGzZhGx compiles the condition of every stored rule combination
 * into one rule package, fires it against the query, and loads the rule relations of each matched
 * combination id. listBdcGzyzTsxx then builds and fires each related business rule through
 * getBdcGzyzTsxxList, which collects the prompts into a list that the rules fill through a global.
 */
package cn.syvatec.realestate.rules.service.impl;

import cn.syvatec.gtc.workflow.clients.manage.ProcessInstanceClient;
import cn.syvatec.gtc.workflow.domain.manage.ProcessInstanceData;
import cn.syvatec.realestate.common.core.domain.BdcXmDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;
import cn.syvatec.realestate.common.core.service.feign.building.BdcdyhZtFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwHsFeignService;
import cn.syvatec.realestate.common.core.service.feign.building.FwLjzFeginService;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.rules.core.mapper.BdcLwRyMapper;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.core.service.BdcGzZhGxService;
import cn.syvatec.realestate.rules.core.service.BdcGzZhService;
import cn.syvatec.realestate.rules.service.RuleService;
import cn.syvatec.realestate.rules.service.RulesService;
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

@Service
public class RulesServiceImpl implements RulesService {

    private static final Logger logger = LoggerFactory.getLogger(EntityMapper.class);

    @Autowired
    BdcGzYwgzService bdcGzYwgzService;

    @Autowired
    BdcGzZhService bdcGzZhService;

    @Autowired
    BdcGzZhGxService bdcGzZhGxService;

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    BdcdyhZtFeignService bdcdyhZtFeignService;

    @Autowired
    BdcLwRyMapper bdcLwRyMapper;

    @Autowired
    RuleService ruleService;

    @Autowired
    FwHsFeignService fwHsFeignService;

    @Autowired
    FwLjzFeginService fwLjzFeginService;

    @Autowired
    ProcessInstanceClient processInstanceClient;

    @Override
    public List<BdcGzZhGxDO> listBdcGzZhGx(BdcGzZhQO bdcGzZhQO) {
        List<BdcGzZhGxDO> bdcGzZhGxList = new ArrayList<>();
        // The generated rules fill this through the global zhid: each matching combination appends
        // its id followed by a comma.
        StringBuilder zhid = new StringBuilder();
        List<BdcGzZhDO> bdcGzZhDOList = bdcGzZhService.listBdcGzZh();
        String bdcGzZhRule = getBdcGzZhRule(bdcGzZhDOList);
        // With no combinations stored there is no rule text, so no relations are returned.
        if (StringUtils.isBlank(bdcGzZhRule)) {
            return bdcGzZhGxList;
        }
        KieSession kSession = null;
        try {
            kSession = KieBase.getRulesKieSession(bdcGzZhRule);
            kSession.setGlobal("zhid", zhid);
            kSession.insert(bdcGzZhQO);
            kSession.fireAllRules();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // Disposing in finally releases the session after success and after an error alike.
            if (kSession != null) {
                kSession.dispose();
            }
        }
        if (StringUtils.isNotBlank(zhid)) {
            // The trailing comma yields no empty id because split drops empty tokens: "A,B," gives
            // A and B.
            for (String id : StringUtils.split(zhid.toString(), ",")) {
                List<BdcGzZhGxDO> gxList = bdcGzZhGxService.listBdcGzZhGxByZhid(id);
                if (CollectionUtils.isNotEmpty(gxList)) {
                    bdcGzZhGxList.addAll(gxList);
                }
            }
        }
        return bdcGzZhGxList;
    }

    @Override
    public List<BdcGzyzTsxxDTO> listBdcGzyzTsxx(BdcGzZhQO bdcGzZhQO) {
        // Each relation points to one business rule. Its rule text is built by ruleService for
        // this query and fired on its own, and the prompts of all rules are concatenated in
        // relation order.
        List<BdcGzZhGxDO> bdcGzZhGxList = this.listBdcGzZhGx(bdcGzZhQO);
        List<BdcGzyzTsxxDTO> bdcGzyzTsxxList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bdcGzZhGxList)) {
            for (BdcGzZhGxDO bdcGzZhGx : bdcGzZhGxList) {
                BdcGzYwgzDO bdcGzYwgzDO = bdcGzYwgzService.queryBdcGzYwgzByYwgzid(bdcGzZhGx.getYwgzid());
                String bdcGzYwgzRule = ruleService.getRulesStr(bdcGzZhQO, bdcGzYwgzDO);
                bdcGzyzTsxxList.addAll(getBdcGzyzTsxxList(bdcGzZhQO, bdcGzYwgzRule));
            }
        }
        return bdcGzyzTsxxList;
    }

    @Override
    public List<BdcGzyzTsxxDTO> bdcGzyzTsxx(String ywgzid, BdcGzZhQO bdcGzZhQO) {
        // Runs a single business rule by id, skipping the combination stage.
        BdcGzYwgzDO bdcGzYwgzDO = bdcGzYwgzService.queryBdcGzYwgzByYwgzid(ywgzid);
        String bdcGzYwgzRule = ruleService.getRulesStr(bdcGzZhQO, bdcGzYwgzDO);
        return getBdcGzyzTsxxList(bdcGzZhQO, bdcGzYwgzRule);
    }

    @Override
    public BdcGzZhQO setBdcGzZhQO(String gzlslid) {
        BdcGzZhQO bdcGzZhQO = new BdcGzZhQO();
        logger.info("gzlslid-=-=-=-=-=-=-=-=-=-=-=-=-=-=-="+gzlslid);
        // An empty gzlslid returns a query with no items and no gzldyid.
        if (StringUtils.isNotEmpty(gzlslid)) {
            List<BdcGzYzsjDTO> bdcGzYzsjDTOList = new ArrayList<>();
            Example bdcXmExample=new Example(BdcXmDO.class);
            bdcXmExample.createCriteria().andEqualTo("gzlslid",gzlslid);
            List<BdcXmDO> bdcXmDOList=entityMapper.selectByExample(bdcXmExample);
            if (CollectionUtils.isNotEmpty(bdcXmDOList)) {
                for (BdcXmDO bdcXmDO : bdcXmDOList) {
                    BdcGzYzsjDTO bdcGzYzsjDTO = new BdcGzYzsjDTO();
                    bdcGzYzsjDTO.setBdcdyh(bdcXmDO.getBdcdyh());
                    bdcGzYzsjDTO.setXmid(bdcXmDO.getXmid());
                    bdcGzYzsjDTOList.add(bdcGzYzsjDTO);
                }
                bdcGzZhQO.setBdcgzyzsjdtolist(bdcGzYzsjDTOList);
            }else {
                // When the instance has no projects, the method returns null rather than an empty
                // query, so callers must check for null.
                return null;
            }
            //获取流程定义key，用于流程不允许查封处理
            ProcessInstanceData processInstanceData = processInstanceClient.getProcessInstance(gzlslid);
            if (processInstanceData != null) {
                bdcGzZhQO.setGzldyid(processInstanceData.getProcessDefinitionKey());
            }
        }
        return bdcGzZhQO;
    }


    /**
     * Fires one rule text against the query, with the result list and bdcGzYwgzService bound as
     * globals, so the returned list holds whatever the rules added. Blank rule text or a load
     * error gives an empty list.
     */
    public List<BdcGzyzTsxxDTO> getBdcGzyzTsxxList(BdcGzZhQO bdcGzZhQO, String ruleInfo) {
        List<BdcGzyzTsxxDTO> bdcGzyzTsxxList = new ArrayList<>();
        if (StringUtils.isNotBlank(ruleInfo)) {
            KieSession kSession = null;
            try {
                kSession = KieBase.getRulesKieSession(ruleInfo);
                kSession.setGlobal("bdcGzyzTsxxList", bdcGzyzTsxxList);
                kSession.setGlobal("bdcGzYwgzService", bdcGzYwgzService);
                kSession.insert(bdcGzZhQO);
                kSession.fireAllRules();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                if (kSession != null) {
                    kSession.dispose();
                }
            }
        }
        return bdcGzyzTsxxList;
    }

    @Override
    public String getBdcGzZhRule(List<BdcGzZhDO> bdcGzZhDOList) {
        StringBuilder bdcGzZhRule = new StringBuilder();
        if (CollectionUtils.isNotEmpty(bdcGzZhDOList)) {
            // The header declares the package, imports the query type and declares the zhid global
            // that listBdcGzZhGx binds before firing.
            bdcGzZhRule = StringAppend.appendString("package drools7.rules;\n", "import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;\n", "global StringBuilder zhid;\n");
            for (int i = 0; i < bdcGzZhDOList.size(); i++) {
                // Each combination becomes one rule: its gztj is the when-condition, and the
                // then-part appends zhid plus a comma, while the index i keeps rule names
                // distinct. For example, combination 0 with zhid "Z1" becomes rule 验证加载组合规则0,
                // which appends "Z1,".
                bdcGzZhRule.append(StringAppend.appendString("\nrule 验证加载组合规则" + i, "\nwhen\n        ", bdcGzZhDOList.get(i).getGztj(), "\nthen\n     zhid.append(\"", bdcGzZhDOList.get(i).getZhid(), ",\");\n" + "end"));

            }
        }
        // An empty or null input list yields an empty string, which listBdcGzZhGx treats as having
        // no rules.
        return bdcGzZhRule.toString();
    }
}
