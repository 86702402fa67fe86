/*
 * Holds six string filters, among them xmid, sqrid, sqrlb and zjh, each null until set.
 */
package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * 不动产受理家庭成员查询条件
 */
@Data
public class BdcSlJtcyQO {

    private String ysqrgx;

    private String xmid;

    private String sqrlb;

    private String sqrid;

    private String zjh;

    private String jtcymc;
}
