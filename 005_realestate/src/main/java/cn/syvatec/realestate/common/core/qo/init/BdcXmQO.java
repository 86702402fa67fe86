/*
 * Criteria that BdcXmFeignService.listBdcXm posts as its body. Lombok generates the accessors,
 * equals, hashCode and toString.
 */
package cn.syvatec.realestate.common.core.qo.init;

import java.util.List;

import lombok.Data;

/**
 * 不动产项目查询条件
 */
@Data
public class BdcXmQO {

    private List<String> xmidList;

    private String xmid;

    private String gzlslid;

    private String bdcdyh;

    private Integer ajzt;

    /**
     * Declaring any constructor removes Java's implicit default one, so this empty constructor
     * keeps new BdcXmQO() available.
     */
    public BdcXmQO() {
    }

    /**
     * Sets only xmid. The xmidList, gzlslid, bdcdyh and ajzt fields stay null.
     */
    public BdcXmQO(String xmid) {
        this.xmid = xmid;
    }
}
