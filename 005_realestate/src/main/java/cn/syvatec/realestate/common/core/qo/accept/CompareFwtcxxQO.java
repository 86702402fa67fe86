/*
 * Holds xmid, sqrid, sbfwtc and sqrlb strings; BdcSlSqrDO declares the last three.
 */
package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * 比对房屋套次信息查询条件
 */
@Data
public class CompareFwtcxxQO {

    private String xmid;

    private String sqrid;

    private String sbfwtc;

    private String sqrlb;
}
