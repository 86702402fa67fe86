/*
 * Row of FW_HS keyed by fwhsid, with fwbm, fcdah and bdcdyh strings; BdcGzYzsjDTO also carries
 * fcdah and bdcdyh.
 */
package cn.syvatec.realestate.common.core.domain.building;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 房屋户室（表 FW_HS）
 */
@Table(name = "FW_HS")
@Data
public class FwHsDO {

    @Id
    private String fwhsid;

    private String fwbm;

    private String fcdah;

    private String bdcdyh;
}
