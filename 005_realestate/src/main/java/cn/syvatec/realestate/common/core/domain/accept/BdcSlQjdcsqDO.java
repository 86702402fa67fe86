/*
 * Five String fields with qjdcsqid as key; @Data supplies accessors and value equality over all of
 * them.
 */
package cn.syvatec.realestate.common.core.domain.accept;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产受理权籍调查申请（表 BDC_SL_QJDCSQ）
 */
@Table(name = "BDC_SL_QJDCSQ")
@Data
public class BdcSlQjdcsqDO {

    @Id
    private String qjdcsqid;

    private String dcsqr;

    private String zl;

    private String bdcdyh;

    private String gzlslid;
}
