/*
 * Row of FW_LJZ keyed by fwljzid, holding a bdcdyh and a lszd string through Lombok accessors.
 */
package cn.syvatec.realestate.common.core.domain.building;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 房屋逻辑幢（表 FW_LJZ）
 */
@Table(name = "FW_LJZ")
@Data
public class FwLjzDO {

    @Id
    private String fwljzid;

    private String bdcdyh;

    private String lszd;
}
