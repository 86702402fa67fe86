/*
 * Extends BdcDzzzZzxx with its own yymc field, and overrides the inherited getter and setter so
 * both use it.
 */
package cn.syvatec.realestate.core.model.dzzzgx.token;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

/**
 * 电子证照TOKEN
 */
public class DzzzTokenRequestData extends BdcDzzzZzxx {

    private String yymc;

    @Override
    public String getYymc() {
        return yymc;
    }

    @Override
    public void setYymc(String yymc) {
        this.yymc = yymc;
    }
}
