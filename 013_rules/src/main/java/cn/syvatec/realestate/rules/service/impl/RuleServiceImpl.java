package cn.syvatec.realestate.rules.service.impl;

import cn.syvatec.realestate.common.core.domain.rules.BdcGzYwgzDO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzYzsjDTO;
import cn.syvatec.realestate.common.core.dto.rules.BdcGzyzTsxxDTO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzQtYzQO;
import cn.syvatec.realestate.common.core.qo.rules.BdcGzZhQO;
import cn.syvatec.realestate.rules.core.entity.Rules;
import cn.syvatec.realestate.rules.core.entity.RulesFile;
import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.service.RuleService;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description： 业务规则service实现类
 */
@Service
public class RuleServiceImpl implements RuleService {

    @Autowired
    BdcGzYwgzService bdcGzYwgzService;


    @Override
    public String getRulesStr(BdcGzZhQO qo, BdcGzYwgzDO bdcGzYwgzDO) {
        RulesFile rfile= setRulesFile(qo,bdcGzYwgzDO);
        return packagRuleFile(rfile);
    }

    @Override
    public RulesFile setRulesFile(BdcGzZhQO qo, BdcGzYwgzDO bdcGzYwgzDO){
        List<BdcGzYzsjDTO> bdcgzyzsjdtolist=qo.getBdcgzyzsjdtolist();
        RulesFile rulesFile =getRulesFile();
        // 拼装根据sql获取业务规则的数据规则
        Rules rulesj=new Rules();
        rulesj.setRuleName("\"根据sql获取对象\"");
        StringBuilder ruleSjThen=new StringBuilder();
        if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"1")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapBySql(\"");
        }else if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"2")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapByUrl(\"");
        }

        String gshSql=gshSql(bdcgzyzsjdtolist, bdcGzYwgzDO.getSjsql());
        ruleSjThen.append(gshSql);
        ruleSjThen.append("\"); \n     insert(ruleMap);\n");
        rulesj.setThen(ruleSjThen.toString());
        List<Rules> rulesList = new ArrayList<>();
        // 根据sql获取业务规则的数据规则
        rulesList.add(rulesj);

        // 拼装规则条件语句
        for (int i = 0; i < bdcgzyzsjdtolist.size(); i++) {
            String gztj = bdcGzYwgzDO.getGztj();
            String bdcdyh=bdcgzyzsjdtolist.get(i).getBdcdyh();
            if(bdcdyh!=null){
                if(StringUtils.contains(gztj,"#bdcdyh")){
                    gztj=StringUtils.replace(gztj,"#bdcdyh",escapeRuleStr(bdcdyh));
                }else if(StringUtils.contains(gztj,"#zdbdcdyh")) {
                    bdcdyh = bdcdyh.length() > 19 ? (bdcdyh.substring(0, 19) + "W00000000") : bdcdyh;
                    gztj=StringUtils.replace(gztj,"#zdbdcdyh",escapeRuleStr(bdcdyh));
                }
            }
            if(bdcgzyzsjdtolist.get(i).getXmid()!=null){
                gztj=StringUtils.replace(gztj,"#xmid",escapeRuleStr(bdcgzyzsjdtolist.get(i).getXmid()));
            }
            Rules rule = new Rules();
            rule.setRuleName("\"" + bdcGzYwgzDO.getGzmc() + i + "\"");
            rule.setWhen(gztj);
            rule.setThen(bdcGzYwgzDO.getTsxx());
            rulesList.add(rule);
        }

        rulesFile.setRuleList(rulesList);
        return rulesFile ;
    }



    @Override
    public String packagRuleFile(RulesFile rulesFile){
        StringBuilder sb =new StringBuilder();
        if(rulesFile!=null) {
            sb.append(rulesFile.getRoute());
            sb.append(rulesFile.getImportList());
            sb.append(rulesFile.getGlobalList());
            if (CollectionUtils.isNotEmpty(rulesFile.getRuleList())) {
                for (Rules rule : rulesFile.getRuleList()) {
                    sb.append("rule ");
                    sb.append(rule.getRuleName());
                    sb.append("\nwhen \n");

                    if (StringUtils.isNotBlank(rule.getWhen())) {
                        sb.append(rule.getWhen());
                    }
                    sb.append("\nthen \n");
                    sb.append(rule.getThen());
                    sb.append("\nend\n");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public String getRulsQtyzStr(BdcGzQtYzQO qo, BdcGzYwgzDO bdcGzYwgzDO) {
        RulesFile rfile= setRulesQtyzFile(qo,bdcGzYwgzDO);
        return packagRuleFile(rfile);
    }


    private RulesFile getRulesFile() {
        RulesFile rulesFile =new RulesFile();
        List<Object> importList = new ArrayList<>();
        List<Object> globalList =new ArrayList<>();
        // 导入bdcGzYwgzService等对象供业务规则使用
        importList.add(bdcGzYwgzService);
        importList.add(new BdcGzyzTsxxDTO());
        importList.add(new BdcGzZhQO());
        rulesFile.setImportList(importList);
        rulesFile.setGlobalList(globalList);
        return rulesFile;
    }


    @Override
    public String getRulesCheckStr(BdcGzYwgzDO bdcGzYwgzDO) {
        RulesFile rulesFile=setRulesCheckFile(bdcGzYwgzDO);
        return packagRuleFile(rulesFile);
    }

    /**
     * 校验规则
     * @param bdcGzYwgzDO
     * @return
     */
    public RulesFile setRulesCheckFile(BdcGzYwgzDO bdcGzYwgzDO) {
        RulesFile rulesFile =getRulesFile();
        // 拼装根据sql获取业务规则的数据规则
        Rules rulesj=new Rules();
        rulesj.setRuleName("\"根据sql获取对象\"");
        StringBuilder ruleSjThen=new StringBuilder();
        if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"1")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapBySql(\"");
        }else if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"2")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapByUrl(\"");

        }
        ruleSjThen.append(bdcGzYwgzDO.getSjsql());
        ruleSjThen.append("\"); \n     insert(ruleMap);\n");
        rulesj.setThen(ruleSjThen.toString());
        List<Rules> rulesList = new ArrayList<>();
        // 根据sql获取业务规则的数据规则
        rulesList.add(rulesj);

        // 拼装规则条件语句
        Rules rule = new Rules();
        rule.setRuleName("\"" + bdcGzYwgzDO.getGzmc() + "\"");
        rule.setWhen(bdcGzYwgzDO.getGztj());
        rule.setThen(bdcGzYwgzDO.getTsxx());
        rulesList.add(rule);

        rulesFile.setRuleList(rulesList);
        return rulesFile ;
    }


    /**
     * 格式化sql，替换其中的#xmid、#bdcdyh、#zdbdcdyh参数
     * @param bdcgzyzsjdtolist
     * @param sjsql
     * @return
     */
    public String gshSql(List<BdcGzYzsjDTO> bdcgzyzsjdtolist, String sjsql) {
        if(bdcgzyzsjdtolist!=null){
            // 处理sql中的不定参数
            List bdcdyhList=new ArrayList();
            List xmidList=new ArrayList();
            List zdbdcdyhList=new ArrayList();
            for (BdcGzYzsjDTO bdcGzYzsjDTO:bdcgzyzsjdtolist) {
                xmidList.add(sqlStr(bdcGzYzsjDTO.getXmid()));
                bdcdyhList.add(sqlStr(bdcGzYzsjDTO.getBdcdyh()));

                if(StringUtils.contains(sjsql,"#zdbdcdyh") && bdcGzYzsjDTO.getBdcdyh()!=null){
                    String zdbdcdyh=bdcGzYzsjDTO.getBdcdyh().length()>19 ? (bdcGzYzsjDTO.getBdcdyh().substring(0,19)+"W00000000") : bdcGzYzsjDTO.getBdcdyh();
                    zdbdcdyhList.add(sqlStr(zdbdcdyh));
                }
            }
            if(!zdbdcdyhList.isEmpty()){
                sjsql = StringUtils.replace(sjsql,"#zdbdcdyh",Joiner.on(",").join(zdbdcdyhList));
            }
            sjsql=StringUtils.replace(sjsql,"#xmid",Joiner.on(",").join(xmidList));
            sjsql=StringUtils.replace(sjsql,"#bdcdyh",Joiner.on(",").join(bdcdyhList));
        }
        return sjsql;
    }

    public RulesFile setRulesQtyzFile(BdcGzQtYzQO qo, BdcGzYwgzDO bdcGzYwgzDO) {
        Map bdcgzyzsjmap = qo.getBdcgzyzsjmap();
        RulesFile rulesFile =getRulesFile();
        // 拼装根据sql获取业务规则的数据规则
        Rules rulesj=new Rules();
        rulesj.setRuleName("\"根据sql获取对象\"");
        StringBuilder ruleSjThen=new StringBuilder();
        if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"1")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapBySql(\"");
        }else if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"2")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapByUrl(\"");
        }
        String gshSql=gshQtyzSql(bdcgzyzsjmap, bdcGzYwgzDO.getSjsql());
        ruleSjThen.append(gshSql);
        ruleSjThen.append("\"); \n     insert(ruleMap);\n");
        rulesj.setThen(ruleSjThen.toString());
        List<Rules> rulesList = new ArrayList<>();
        // 根据sql获取业务规则的数据规则
        rulesList.add(rulesj);

        // 拼装规则条件语句
        Rules rule = new Rules();
        rule.setRuleName("\"" + bdcGzYwgzDO.getGzmc() + "\"");
        rule.setWhen(bdcGzYwgzDO.getGztj());
        rule.setThen(bdcGzYwgzDO.getTsxx());
        rulesList.add(rule);

        rulesFile.setRuleList(rulesList);
        return rulesFile ;
    }

    public String gshQtyzSql(Map<String, String> bdcgzyzsjmap,String sjsql) {
        for (String key : bdcgzyzsjmap.keySet()) {
            sjsql=StringUtils.replace(sjsql,"#"+key,escapeRuleStr(bdcgzyzsjmap.get(key)));
        }
        return sjsql;
    }

    private static String escapeRuleStr(String value) {
        return StringUtils.replace(StringUtils.replace(value, "\\", "\\\\"), "\"", "\\\"");
    }

    private static String sqlStr(String value) {
        return "'" + escapeRuleStr(StringUtils.replace(value, "'", "''")) + "'";
    }


}
