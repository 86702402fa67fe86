/*
 * Holds xmid, slbh and gxlx strings, each null until set.
 */
package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * 不动产税务信息查询条件
 */
@Data
public class BdcSwxxQO {

    private String xmid;

    private String slbh;

    private String gxlx;
}
