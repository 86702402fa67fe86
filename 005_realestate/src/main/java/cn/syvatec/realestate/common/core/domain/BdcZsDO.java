package cn.syvatec.realestate.common.core.domain;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 不动产证书（表 BDC_ZS）
 */
@Table(name = "BDC_ZS")
@Data
public class BdcZsDO {

    @Id
    private String zsid;

    private String ewmnr;
}
