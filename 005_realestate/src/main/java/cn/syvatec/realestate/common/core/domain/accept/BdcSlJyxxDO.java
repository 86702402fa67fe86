/*
 * jyje is a Double and the rest are Strings; jyxxid is the key, and @Data's equals compares every
 * field.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理交易信息（表 BDC_SL_JYXX）
 */
@Table(name = "BDC_SL_JYXX")
@Data
public class BdcSlJyxxDO {

    @Id
    private String jyxxid;

    private String xmid;

    private String htbh;

    private Double jyje;

    private String fwyt;

    private String wszt;
}
