/*
 * All six fields are Strings, xb included; jtcyid is the key, and @Data supplies accessors.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理家庭成员（表 BDC_SL_JTCY）
 */
@Table(name = "BDC_SL_JTCY")
@Data
public class BdcSlJtcyDO {

    @Id
    private String jtcyid;

    private String jtcymc;

    private String zjh;

    private String hh;

    private String xb;

    private String sqrid;
}
