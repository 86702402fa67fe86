/*
 * Holds strings, boxed mj, jyjg, zslx and qszt values and a nested BdcXzztXxDTO in xzzt; djsj is
 * kept as a String, not a date type.
 */
package cn.syvatec.realestate.common.core.dto.analysis;

import lombok.Data;

/**
 * 不动产住房查询DTO
 */
@Data
public class BdcZfcxDTO {

    private String xmid;

    private String bdcdyh;

    private String qlr;

    private String qlrzjh;

    private String zl;

    private String bdcqzh;

    private Double mj;

    private String sqlx;

    private String yt;

    private String djsj;

    private Integer zslx;

    private Double jyjg;

    private Integer qszt;

    /** 限制状态（queryXzzt 时） */
    private BdcXzztXxDTO xzzt;
}
