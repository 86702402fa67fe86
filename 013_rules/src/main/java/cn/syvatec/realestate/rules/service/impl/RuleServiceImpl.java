/*
 * Builds rule-engine source text from a business-rule record and validation input, then flattens
 * it into one string. Each set*File method starts from getRulesFile's shared import list. It adds
 * a data-loading rule whose then-block calls bdcGzYwgzService.listMapBySql or listMapByUrl and
 * inserts the result. It then adds condition rules built from the record's gztj (condition) and
 * tsxx (then-block). gshSql and gshQtyzSql fill #-placeholders in the record's SQL or URL before
 * it is embedded in a double-quoted literal, and packagRuleFile renders everything as "rule name
 * when … then … end" blocks.
 */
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description： 业务规则service实现类
 */
@Service
public class RuleServiceImpl implements RuleService {

    /**
     * Added as an object to every generated import list, and named in the generated then-blocks
     * that fetch data.
     */
    @Autowired
    BdcGzYwgzService bdcGzYwgzService;


    @Override
    public String getRulesStr(BdcGzZhQO qo, BdcGzYwgzDO bdcGzYwgzDO) {
        // Builds the batch rule file and renders it in one call, so the text holds one condition
        // rule per unit entry.
        RulesFile rfile= setRulesFile(qo,bdcGzYwgzDO);
        return packagRuleFile(rfile);
    }

    @Override
    public RulesFile setRulesFile(BdcGzZhQO qo, BdcGzYwgzDO bdcGzYwgzDO){
        // One condition rule is generated per entry of this list, so an empty list yields only the
        // data-loading rule.
        List<BdcGzYzsjDTO> bdcgzyzsjdtolist=qo.getBdcgzyzsjdtolist();
        RulesFile rulesFile =getRulesFile();
        // 拼装根据sql获取业务规则的数据规则
        Rules rulesj=new Rules();
        // Wrapped in double quotes because packagRuleFile writes the name verbatim after "rule ".
        rulesj.setRuleName("\"根据sql获取对象\"");
        StringBuilder ruleSjThen=new StringBuilder();
        // sjlylx "1" selects the SQL call and "2" the URL call; for any other value no call prefix
        // is written, and the block begins with the formatted text itself.
        if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"1")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapBySql(\"");
        }else if(StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"2")){
            ruleSjThen.append("List<Map> ruleMap = bdcGzYwgzService.listMapByUrl(\"");
        }

        // All entries are substituted into one statement, e.g. two entries with xmid a and b turn
        // "#xmid" into 'a','b', so a single rule loads the rows for the whole batch.
        String gshSql=gshSql(bdcgzyzsjdtolist, bdcGzYwgzDO.getSjsql());
        ruleSjThen.append(gshSql);
        // Closes the string literal and call opened above, then inserts the returned list of maps
        // as a fact for the condition rules.
        ruleSjThen.append("\"); \n     insert(ruleMap);\n");
        rulesj.setThen(ruleSjThen.toString());
        List<Rules> rulesList = new ArrayList<>();
        // 根据sql获取业务规则的数据规则
        rulesList.add(rulesj);

        // 拼装规则条件语句
        for (int i = 0; i < bdcgzyzsjdtolist.size(); i++) {
            // Re-read on every pass so each unit starts from the record's unsubstituted condition,
            // not the previous unit's result.
            String gztj = bdcGzYwgzDO.getGztj();
            String bdcdyh=bdcgzyzsjdtolist.get(i).getBdcdyh();
            if(bdcdyh!=null){
                // Only one of the two unit placeholders is filled per condition; if both appear,
                // #bdcdyh is replaced and #zdbdcdyh stays literal.
                if(StringUtils.contains(gztj,"#bdcdyh")){
                    gztj=StringUtils.replace(gztj,"#bdcdyh",escapeRuleStr(bdcdyh));
                }else if(StringUtils.contains(gztj,"#zdbdcdyh")) {
                    // Keeps the first 19 characters and appends the fixed 9-character suffix, e.g.
                    // a 28-character number becomes its 19-character prefix plus W00000000;
                    // shorter values pass unchanged.
                    bdcdyh = bdcdyh.length() > 19 ? (bdcdyh.substring(0, 19) + "W00000000") : bdcdyh;
                    gztj=StringUtils.replace(gztj,"#zdbdcdyh",escapeRuleStr(bdcdyh));
                }
            }
            // A null xmid leaves "#xmid" in the condition text.
            if(bdcgzyzsjdtolist.get(i).getXmid()!=null){
                gztj=StringUtils.replace(gztj,"#xmid",escapeRuleStr(bdcgzyzsjdtolist.get(i).getXmid()));
            }
            Rules rule = new Rules();
            // The index suffix keeps names distinct within the file, e.g. gzmc "X" gives "X0",
            // "X1".
            rule.setRuleName("\"" + bdcGzYwgzDO.getGzmc() + i + "\"");
            rule.setWhen(gztj);
            // Every generated rule gets the same then-block, taken from tsxx as stored.
            rule.setThen(bdcGzYwgzDO.getTsxx());
            rulesList.add(rule);
        }

        rulesFile.setRuleList(rulesList);
        return rulesFile ;
    }



    @Override
    public String packagRuleFile(RulesFile rulesFile){
        StringBuilder sb =new StringBuilder();
        // A null rule file renders as an empty string.
        if(rulesFile!=null) {
            // Route, imports and globals are appended back to back with no separator added between
            // them.
            sb.append(rulesFile.getRoute());
            sb.append(rulesFile.getImportList());
            sb.append(rulesFile.getGlobalList());
            if (CollectionUtils.isNotEmpty(rulesFile.getRuleList())) {
                for (Rules rule : rulesFile.getRuleList()) {
                    sb.append("rule ");
                    sb.append(rule.getRuleName());
                    sb.append("\nwhen \n");

                    // A blank condition leaves the when section empty.
                    if (StringUtils.isNotBlank(rule.getWhen())) {
                        sb.append(rule.getWhen());
                    }
                    sb.append("\nthen \n");
                    // The then-block is appended even when null, and StringBuilder writes that as
                    // the text "null".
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


    /**
     * Shared base for all three builders: the service instance and fresh DTO and QO instances go
     * into the import list, and the global list starts empty.
     */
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
        // Unlike setRulesFile, the SQL and condition are embedded without placeholder
        // substitution, giving exactly two rules.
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
        // sjsql is inserted exactly as stored.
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
        // A null list returns sjsql unchanged, placeholders included.
        if(bdcgzyzsjdtolist!=null){
            // 处理sql中的不定参数
            List bdcdyhList=new ArrayList();
            List xmidList=new ArrayList();
            List zdbdcdyhList=new ArrayList();
            for (BdcGzYzsjDTO bdcGzYzsjDTO:bdcgzyzsjdtolist) {
                // Each value is quoted by sqlStr; a null value becomes the quoted text 'null'.
                xmidList.add(sqlStr(bdcGzYzsjDTO.getXmid()));
                bdcdyhList.add(sqlStr(bdcGzYzsjDTO.getBdcdyh()));

                // The truncated form is collected only when the SQL uses #zdbdcdyh and the unit
                // number is non-null, using the same 19-character rule as the conditions.
                if(StringUtils.contains(sjsql,"#zdbdcdyh") && bdcGzYzsjDTO.getBdcdyh()!=null){
                    String zdbdcdyh=bdcGzYzsjDTO.getBdcdyh().length()>19 ? (bdcGzYzsjDTO.getBdcdyh().substring(0,19)+"W00000000") : bdcGzYzsjDTO.getBdcdyh();
                    zdbdcdyhList.add(sqlStr(zdbdcdyh));
                }
            }
            // If no entry qualified, #zdbdcdyh stays in the SQL as written.
            if(!zdbdcdyhList.isEmpty()){
                sjsql = StringUtils.replace(sjsql,"#zdbdcdyh",Joiner.on(",").join(zdbdcdyhList));
            }
            // E.g. "xmid in (#xmid)" with entries a and b becomes "xmid in ('a','b')".
            sjsql=StringUtils.replace(sjsql,"#xmid",Joiner.on(",").join(xmidList));
            sjsql=StringUtils.replace(sjsql,"#bdcdyh",Joiner.on(",").join(bdcdyhList));
        }
        return sjsql;
    }

    public RulesFile setRulesQtyzFile(BdcGzQtYzQO qo, BdcGzYwgzDO bdcGzYwgzDO) {
        // Map keys name the placeholders and map values fill them.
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
        // 数据sql的参数按 ? 绑定，值作为 listMapBySql 的参数；请求地址仍直接替换
        List<String> sqlArgs = StringUtils.equals(bdcGzYwgzDO.getSjlylx(),"1") ? new ArrayList<String>() : null;
        String gshSql=gshQtyzSql(bdcgzyzsjmap, bdcGzYwgzDO.getSjsql(), sqlArgs);
        ruleSjThen.append(gshSql);
        if (sqlArgs != null) {
            for (String sqlArg : sqlArgs) {
                // Each bound value becomes an extra string argument, e.g. SQL "a=?" with value x
                // renders as listMapBySql("a=?", "x").
                ruleSjThen.append("\", \"").append(escapeRuleStr(sqlArg));
            }
        }
        ruleSjThen.append("\"); \n     insert(ruleMap);\n");
        rulesj.setThen(ruleSjThen.toString());
        List<Rules> rulesList = new ArrayList<>();
        // 根据sql获取业务规则的数据规则
        rulesList.add(rulesj);

        // 拼装规则条件语句
        Rules rule = new Rules();
        // A single condition rule with no index suffix; gztj is not substituted.
        rule.setRuleName("\"" + bdcGzYwgzDO.getGzmc() + "\"");
        rule.setWhen(bdcGzYwgzDO.getGztj());
        rule.setThen(bdcGzYwgzDO.getTsxx());
        rulesList.add(rule);

        rulesFile.setRuleList(rulesList);
        return rulesFile ;
    }

    /**
     * 格式化其他验证的sql：sqlArgs 为 null 时（请求地址）#key 直接替换为值；否则 '#key' 与 #key 换为 ?，
     * 值按出现顺序加入 sqlArgs。值为 null 的 #key 保持不变
     */
    public String gshQtyzSql(Map<String, String> bdcgzyzsjmap,String sjsql,List<String> sqlArgs) {
        // Every key is replaced directly by its escaped value; a null value leaves its
        // placeholder, because replacing with null changes nothing.
        if (sqlArgs == null) {
            for (String key : bdcgzyzsjmap.keySet()) {
                sjsql=StringUtils.replace(sjsql,"#"+key,escapeRuleStr(bdcgzyzsjmap.get(key)));
            }
            return sjsql;
        }
        List<String> keys = new ArrayList<>();
        for (String key : bdcgzyzsjmap.keySet()) {
            // Null-valued keys are left out, so their placeholders remain as plain text.
            if (bdcgzyzsjmap.get(key) != null) {
                keys.add(key);
            }
        }
        // With no usable key or a null SQL, the input is returned unchanged and no arguments are
        // added.
        if (keys.isEmpty() || sjsql == null) {
            return sjsql;
        }
        // 长的 key 先匹配，#bdcdyhs 不会被当作 #bdcdyh
        keys.sort((a, b) -> b.length() - a.length());
        StringBuilder keyPattern = new StringBuilder();
        for (String key : keys) {
            keyPattern.append(keyPattern.length() == 0 ? "" : "|").append(Pattern.quote(key));
        }
        // The quoted alternative is tried first, so '#key' loses its single quotes as well, e.g.
        // "a='#x' and b=#x" becomes "a=? and b=?" with x's value added twice; Pattern.quote makes
        // keys match literally.
        Matcher matcher = Pattern.compile("'#(" + keyPattern + ")'|#(" + keyPattern + ")").matcher(sjsql);
        StringBuffer sql = new StringBuffer();
        while (matcher.find()) {
            // group(1) is set for a quoted match and group(2) for a bare one, so exactly one of
            // them holds the key.
            sqlArgs.add(bdcgzyzsjmap.get(matcher.group(1) != null ? matcher.group(1) : matcher.group(2)));
            // "?" contains no $ or backslash, so appendReplacement inserts it literally.
            matcher.appendReplacement(sql, "?");
        }
        matcher.appendTail(sql);
        return sql.toString();
    }

    /**
     * Backslashes are doubled before quotes are escaped; in the reverse order, the backslashes
     * added for quotes would be doubled too. E.g. a"b\ becomes a\"b\\; null stays null.
     */
    private static String escapeRuleStr(String value) {
        return StringUtils.replace(StringUtils.replace(value, "\\", "\\\\"), "\"", "\\\"");
    }

    private static String sqlStr(String value) {
        // Doubles single quotes for SQL, applies rule-string escaping, then wraps the result in
        // quotes, e.g. O'Neil becomes 'O''Neil'.
        return "'" + escapeRuleStr(StringUtils.replace(value, "'", "''")) + "'";
    }


}
