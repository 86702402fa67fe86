/*
 * Holds a change record pairing yfwhsid and ybdcdyh with fwhsid and bdcdyh, plus bgbh, bglx and
 * bgrq, all as strings.
 */
package cn.syvatec.realestate.common.core.dto.building;

import lombok.Data;

/**
 * 房屋户室变更历史DTO
 */
@Data
public class FwHsBgHistoryDTO {

    /** 变更编号 */
    private String bgbh;

    /** 变更类型：拆分、合并、变更 */
    private String bglx;

    private String bgrq;

    /** 变更前的户室 */
    private String yfwhsid;

    private String ybdcdyh;

    /** 变更后的户室 */
    private String fwhsid;

    private String bdcdyh;
}
