/*
 * Adds one string field, dzzzsymd, with plain get and set accessors to everything inherited from
 * BdcDzzzZzxx; it holds no logic.
 */
package cn.syvatec.realestate.core.model.dzzzgx.bank;

import cn.syvatec.realestate.core.model.dzzzgl.BdcDzzzZzxx;

/**
 * 电子证照数据
 */
public class DzzzBankRequestData extends BdcDzzzZzxx {

    private String dzzzsymd;

    public String getDzzzsymd() {
        return dzzzsymd;
    }

    public void setDzzzsymd(String dzzzsymd) {
        this.dzzzsymd = dzzzsymd;
    }
}
