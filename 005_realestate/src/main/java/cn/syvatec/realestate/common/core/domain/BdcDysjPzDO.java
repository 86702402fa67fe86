/*
 * All four fields are Strings; dysjpzid is the key, and @Data supplies the accessors.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产打印数据配置（表 BDC_DYSJ_PZ）
 */
@Table(name = "BDC_DYSJ_PZ")
@Data
public class BdcDysjPzDO {

    @Id
    private String dysjpzid;

    private String dylx;

    private String dysjy;

    private String dyzd;
}
