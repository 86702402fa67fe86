/*
 * Plain holder for one rule's name, condition text and consequence text, read and written through
 * bean accessors. No validation is done, so any field may be null.
 */
package cn.syvatec.realestate.rules.core.entity;

/**
 * 一条规则：名称、条件（when）与结果（then）
 */
public class Rules {

    private String ruleName;

    private String when;

    private String then;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public String getThen() {
        return then;
    }

    public void setThen(String then) {
        this.then = then;
    }
}
