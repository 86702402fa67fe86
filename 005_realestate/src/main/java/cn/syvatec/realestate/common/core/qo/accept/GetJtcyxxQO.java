/*
 * Holds sqrmc, zjh, sqrid and slbh; the three-argument constructor leaves slbh null, and withSlbh
 * fills it and returns the same instance for chaining.
 */
package cn.syvatec.realestate.common.core.qo.accept;

import lombok.Data;

/**
 * 获取家庭成员信息查询条件
 */
@Data
public class GetJtcyxxQO {

    private String sqrmc;

    private String zjh;

    private String sqrid;

    private String slbh;

    public GetJtcyxxQO() {
    }

    public GetJtcyxxQO(String sqrmc, String zjh, String sqrid) {
        this.sqrmc = sqrmc;
        this.zjh = zjh;
        this.sqrid = sqrid;
    }

    /**
     * 设置受理编号并返回自身
     */
    public GetJtcyxxQO withSlbh(String slbh) {
        this.slbh = slbh;
        return this;
    }
}
