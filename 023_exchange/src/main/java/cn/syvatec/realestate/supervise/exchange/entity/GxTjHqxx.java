/*
 * Statistics row for GX_TJ_HQXX. It inherits jgbs and xzqhdm from TjxxObject and adds xzqhmc and
 * two BigDecimal counts.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Table;
import java.math.BigDecimal;

/**
 * 金融查询待获取统计：区县、机构的已获取与未获取数量
 */
@Table(name = "GX_TJ_HQXX")
public class GxTjHqxx extends TjxxObject {

    private String xzqhmc;

    /**
     * The BigDecimal counts start as null, not zero, so arithmetic on them needs a null check
     * first.
     */
    private BigDecimal yghqsl;

    private BigDecimal whqsl;

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public BigDecimal getYghqsl() {
        return yghqsl;
    }

    public void setYghqsl(BigDecimal yghqsl) {
        this.yghqsl = yghqsl;
    }

    public BigDecimal getWhqsl() {
        return whqsl;
    }

    public void setWhqsl(BigDecimal whqsl) {
        this.whqsl = whqsl;
    }

    /**
     * 已获取数量
     */
    public BigDecimal getYhqsl() {
        // Reads the same yghqsl field as getYghqsl. A serializer that follows getters can
        // therefore emit one value under two property names.
        return yghqsl;
    }
}
