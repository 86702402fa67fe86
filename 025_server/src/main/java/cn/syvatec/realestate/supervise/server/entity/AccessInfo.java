package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Holds one access log entry, both as a JPA entity for table ba_accesslog and as a JAXB-bound
 * object. With field access, JAXB binds each field directly rather than through the getters. The
 * registration counters and sfbb map to XML attributes under the camel-case names given. Having no
 * annotation, id, areacode, areaname, accessdate, remark and ip bind as child elements named after
 * the fields. The getters and setters only read and write the fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity
@Table(name = "ba_accesslog")
public class AccessInfo implements Serializable {
    /**
     * Primary key with no generation strategy declared, so it must be set before the entity is
     * persisted.
     */
    @Id
    private String id;
    private String areacode;
    private String areaname;
    /**
     * Kept as a mutable Date; getAccessdate hands back this same object, so changing it changes
     * the entity.
     */
    private Date accessdate;
    private String remark;
    /**
     * The counters are primitive ints, so an attribute missing from the XML leaves its counter at
     * 0, which cannot be told apart from a real zero.
     */
    @XmlAttribute(name = "totalNum")
    private int totalnum;
    @XmlAttribute(name = "firstReg")
    private int firstreg;
    @XmlAttribute(name = "transferReg")
    private int transferreg;
    @XmlAttribute(name = "changeReg")
    private int changereg;
    @XmlAttribute(name = "logoutReg")
    private int logoutreg;
    /**
     * The attribute name riviseReg must match the incoming XML exactly; changing it stops existing
     * documents from binding to this field.
     */
    @XmlAttribute(name = "riviseReg")
    private int rivisereg;
    @XmlAttribute(name = "dissentingReg")
    private int dissentingreg;
    @XmlAttribute(name = "advanceReg")
    private int advancereg;
    @XmlAttribute(name = "seizeReg")
    private int seizereg;
    @XmlAttribute(name = "easementReg")
    private int easementreg;
    @XmlAttribute(name = "mortgageReg")
    private int mortgagereg;
    /**
     * With no XML annotation, JAXB writes ip as an element rather than an attribute.
     */
    private String ip;
    /**
     * sfbb is the only String bound as an attribute; if it is absent from the XML it stays null.
     */
    @XmlAttribute(name = "sfbb")
    private String sfbb;

    public String getSfbb() {
        return sfbb;
    }

    public void setSfbb(String sfbb) {
        this.sfbb = sfbb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public Date getAccessdate() {
        return accessdate;
    }

    public void setAccessdate(Date accessdate) {
        this.accessdate = accessdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the value as stored; nothing here checks that totalnum equals the sum of the
     * per-kind counters.
     */
    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getFirstreg() {
        return firstreg;
    }

    public void setFirstreg(int firstreg) {
        this.firstreg = firstreg;
    }

    public int getTransferreg() {
        return transferreg;
    }

    public void setTransferreg(int transferreg) {
        this.transferreg = transferreg;
    }

    public int getChangereg() {
        return changereg;
    }

    public void setChangereg(int changereg) {
        this.changereg = changereg;
    }

    public int getLogoutreg() {
        return logoutreg;
    }

    public void setLogoutreg(int logoutreg) {
        this.logoutreg = logoutreg;
    }

    public int getRivisereg() {
        return rivisereg;
    }

    public void setRivisereg(int rivisereg) {
        this.rivisereg = rivisereg;
    }

    public int getDissentingreg() {
        return dissentingreg;
    }

    public void setDissentingreg(int dissentingreg) {
        this.dissentingreg = dissentingreg;
    }

    public int getAdvancereg() {
        return advancereg;
    }

    public void setAdvancereg(int advancereg) {
        this.advancereg = advancereg;
    }

    public int getSeizereg() {
        return seizereg;
    }

    public void setSeizereg(int seizereg) {
        this.seizereg = seizereg;
    }

    public int getEasementreg() {
        return easementreg;
    }

    public void setEasementreg(int easementreg) {
        this.easementreg = easementreg;
    }

    public int getMortgagereg() {
        return mortgagereg;
    }

    public void setMortgagereg(int mortgagereg) {
        this.mortgagereg = mortgagereg;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
