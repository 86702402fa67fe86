/*
 * Holds five nullable string criteria. BdcQlrFeignService.listBdcQlr posts an instance as its
 * body, and BdcZfxxQO carries a list of them.
 */
package cn.syvatec.realestate.common.core.qo.init;

import lombok.Data;

/**
 * 不动产权利人查询条件
 */
@Data
public class BdcQlrQO {

    private String qlrmc;

    private String qlrid;

    private String xmid;

    private String qlrlb;

    private String zjh;
}
