/*
 * Only the fdcqid key is mapped here; @Data adds its accessors and equality.
 */
package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产房地产权（表 BDC_FDCQ）
 */
@Table(name = "BDC_FDCQ")
@Data
public class BdcFdcqDO {

    @Id
    private String fdcqid;
}
