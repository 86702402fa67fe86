/*
 * Carries the two lookup keys slbh and xmid for a progress query as plain String properties, null
 * until set, with equals, hashCode and toString from Lombok's @Data.
 */
package cn.syvatec.realestate.domain.exchange.entity.wwsq;

import lombok.Data;

@Data
public class Dj4BjjdByYwslbhQueryBO {

    private String slbh;

    private String xmid;

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getSlbh() {
        return slbh;
    }

    public String getXmid() {
        return xmid;
    }
}
