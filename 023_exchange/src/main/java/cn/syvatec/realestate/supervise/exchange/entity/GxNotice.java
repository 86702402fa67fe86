/*
 * Holds one GX_NOTICE row whose @Id key is rwbh, not a generic id. All seven fields are Strings,
 * including tzsj and rwjsrq, so comparing them in Java goes character by character, not by time.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_NOTICE")
public class GxNotice implements Serializable {

    /**
     * sbxx and rwjsrq are declared apart from the rest with no annotation; GxFailTask also has an
     * sbxx field.
     */
    private String sbxx;

    private String rwjsrq;


    @Id
    private String rwbh;
    private String bsm;
    private String rwzt;
    private String version;
    private String tzsj;

    public String getRwbh() {
        return rwbh;
    }

    public void setRwbh(String rwbh) {
        this.rwbh = rwbh;
    }

    public String getBsm() {
        return bsm;
    }

    public void setBsm(String bsm) {
        this.bsm = bsm;
    }

    public String getRwzt() {
        return rwzt;
    }

    public void setRwzt(String rwzt) {
        this.rwzt = rwzt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTzsj() {
        return tzsj;
    }

    public void setTzsj(String tzsj) {
        this.tzsj = tzsj;
    }

    public String getSbxx() {
        return sbxx;
    }

    public void setSbxx(String sbxx) {
        this.sbxx = sbxx;
    }

    public String getRwjsrq() {
        return rwjsrq;
    }

    public void setRwjsrq(String rwjsrq) {
        this.rwjsrq = rwjsrq;
    }
}
