/*
 * Holds one land-information query result as a mutable Lombok bean. The annotations generate
 * getters, setters, equals, hashCode and toString over all nineteen fields.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * @description: 土地信息查询结果
 */
@Data
@ToString
@EqualsAndHashCode
public class Dj4TdxxResultBO {

    private String djh;
    private String bdcdyh;
    private String tdsyqr;
    /**
     * BigDecimal keeps decimal values exact, but its equals also compares scale, so 1.0 and 1.00
     * make two otherwise identical results unequal.
     */
    private BigDecimal zdmj;
    private String syqlx;
    private String tdyt;
    private String tdsyqssj;
    private String tdsyjssj;
    private String fj;
    private BigDecimal fttdmj;
    private BigDecimal dytdmj;
    private String zl;
    private BigDecimal tdsyqmj;
    private String qlxzdm;
    private String qlxzmc;
    private String qlsdfsdm;
    private String qlsdfsmc;
    private String xzqdm;
    private String sfdj;
}
