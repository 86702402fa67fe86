/*
 * Holds htbh, fwlx, xmid and gzlslid strings, each null until set.
 */
package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * 房产交易信息查询条件
 */
@Data
public class FcjyxxQO {

    private String htbh;

    private String fwlx;

    private String xmid;

    private String gzlslid;
}
