/*
 * Sent as the POST body of BdcLsgxFeignService.listXmLsgxByXmid. Because wlxm is a boxed Integer,
 * it can stay null.
 */
package cn.syvatec.realestate.common.core.qo.init;

import lombok.Data;

/**
 * 不动产项目历史关系查询条件
 */
@Data
public class BdcXmLsgxQO {

    private String xmid;

    private String yxmid;

    private Integer wlxm;
}
