/*
 * Holds the parts of one generated DRL file. It renders the header sections as text: a fixed
 * package line, import lines derived from the stored import objects, and global declarations. The
 * rule list is stored and handed back unchanged for callers to render. The text getters read the
 * lists at call time, so the setters must run before rendering.
 */
package cn.syvatec.realestate.rules.core.entity;

import cn.syvatec.realestate.rules.core.service.BdcGzYwgzService;
import cn.syvatec.realestate.rules.util.QueryClassName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 规则文件：包名、导入、全局变量与规则。getRoute、getImportList、getGlobalList 返回规则文本，
 * 按此顺序拼在规则之前。全局变量 bdcGzyzTsxxList（验证提示信息列表）与 bdcGzYwgzService
 * 总是声明，规则代码用它们取数据、写提示信息。
 */
public class RulesFile {

    /**
     * Package line for every generated file. KieBase writes the text under drools7/rules, a path
     * that matches this package.
     */
    private static final String ROUTE = "package drools7.rules;\n";

    private List<Object> importList = new ArrayList<>();

    private List<Object> globalList = new ArrayList<>();

    private List<Rules> ruleList = new ArrayList<>();

    public String getRoute() {
        return ROUTE;
    }

    public String getImportList() {
        // java.util.List and java.util.Map are always imported first. The lines QueryClassName
        // derives from importList are then appended in the order it returns them.
        StringBuilder sb = new StringBuilder("import java.util.List;\nimport java.util.Map;\n");
        for (String line : QueryClassName.queryClassName(importList, "import")) {
            sb.append(line);
        }
        return sb.toString();
    }

    public void setImportList(List<Object> importList) {
        this.importList = importList;
    }

    public String getGlobalList() {
        StringBuilder sb = new StringBuilder("global java.util.List bdcGzyzTsxxList;\n");
        sb.append("global ").append(BdcGzYwgzService.class.getName()).append(" bdcGzYwgzService;\n");
        // A null globalList yields only the two fixed globals. Each object in the list adds a
        // global named after its uncapitalized simple class name, so an instance of a.b.RuleHelper
        // becomes "global a.b.RuleHelper ruleHelper;".
        if (globalList != null) {
            for (Object o : globalList) {
                sb.append("global ").append(o.getClass().getName()).append(' ')
                        .append(StringUtils.uncapitalize(o.getClass().getSimpleName())).append(";\n");
            }
        }
        return sb.toString();
    }

    public void setGlobalList(List<Object> globalList) {
        this.globalList = globalList;
    }

    public List<Rules> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<Rules> ruleList) {
        this.ruleList = ruleList;
    }
}
