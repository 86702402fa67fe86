/*
 * Holds one row of the XT_REGION table: a key, four String columns and two double coordinates,
 * with a toString over all seven fields. The getters and setters only read and write the fields.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="XT_REGION")
public class XtRegion implements Serializable {
    /**
     * regionId is the key, yet its setter is named setRegion_id. JavaBeans introspection therefore
     * sees a read-only regionId and a separate write-only region_id, so code that binds by
     * property name must use region_id to set it.
     */
    @Id
    private String regionId;
    private String qhdm;
    private String qhmc;
    private String qhjb;
    private String fdm;
    /**
     * Both coordinates are primitive doubles, so an unset one reads 0.0 rather than null.
     */
    private double geocordx;
    private double geocordy;

    public String getRegionId() {
        return regionId;
    }

    public String getQhdm() {
        return qhdm;
    }

    public String getQhmc() {
        return qhmc;
    }

    public String getQhjb() {
        return qhjb;
    }

    public String getFdm() {
        return fdm;
    }

    public double getGeocordx() {
        return geocordx;
    }

    public double getGeocordy() {
        return geocordy;
    }

    public void setRegion_id(String regionId) {
        this.regionId = regionId;
    }

    public void setQhdm(String qhdm) {
        this.qhdm = qhdm;
    }

    public void setQhmc(String qhmc) {
        this.qhmc = qhmc;
    }

    public void setQhjb(String qhjb) {
        this.qhjb = qhjb;
    }

    public void setFdm(String fdm) {
        this.fdm = fdm;
    }

    public void setGeocordx(double geocordx) {
        this.geocordx = geocordx;
    }

    public void setGeocordy(double geocordy) {
        this.geocordy = geocordy;
    }

    @Override
    public String toString() {
        return "XtRegion{" +
                "regionId='" + regionId + '\'' +
                ", qhdm='" + qhdm + '\'' +
                ", qhmc='" + qhmc + '\'' +
                ", qhjb='" + qhjb + '\'' +
                ", fdm='" + fdm + '\'' +
                ", geocordx=" + geocordx +
                ", geocordy=" + geocordy +
                '}';
    }
}
