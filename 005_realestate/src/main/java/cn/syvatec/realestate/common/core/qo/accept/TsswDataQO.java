/*
 * Holds a gzlslid and an xmid, each null until set.
 */
package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * 推送税务数据查询条件
 */
@Data
public class TsswDataQO {

    private String gzlslid;

    private String xmid;
}
