/*
 * Holds one row of returned query data. JAXB can marshal it as an XML root element, and it is also
 * marked as a JPA entity. GbCxxxList wraps a list of these for XML output. Every field is a String
 * with a plain getter/setter pair. Each getter carries @XmlElement, so each property becomes a
 * child element named after it. xm, sfzh and jtdz also carry the project's @encrypt annotation,
 * and nothing in this class reads it.
 */
package cn.syvatec.realestate.supervise.cadre.model;

import cn.syvatec.realestate.supervise.core.reflect.encrypt;

import javax.persistence.Entity;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType
@Entity
public class GbCxfhxx {
  private String xh;

  @encrypt
  private String xm;
  @encrypt
  private String sfzh;

  private String xb;

  private String fccxd;

  private String tbrq;

  private String fcly;

  @encrypt
  private String jtdz;

  private String jzmj;

  private String cqxz;

  private String jysj;

  private String jyjg;

  private String bz;

  @XmlElement
  public String getXh() {
    return xh;
  }

  public void setXh(String xh) {
    this.xh = xh;
  }

  @XmlElement
  public String getXm() {
    return xm;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  @XmlElement
  public String getSfzh() {
    return sfzh;
  }

  public void setSfzh(String sfzh) {
    this.sfzh = sfzh;
  }

  @XmlElement
  public String getXb() {
    return xb;
  }

  public void setXb(String xb) {
    this.xb = xb;
  }

  @XmlElement
  public String getFccxd() {
    return fccxd;
  }

  public void setFccxd(String fccxd) {
    this.fccxd = fccxd;
  }

  @XmlElement
  public String getTbrq() {
    return tbrq;
  }

  public void setTbrq(String tbrq) {
    this.tbrq = tbrq;
  }

  @XmlElement
  public String getFcly() {
    return fcly;
  }

  public void setFcly(String fcly) {
    this.fcly = fcly;
  }

  @XmlElement
  public String getJtdz() {
    return jtdz;
  }

  public void setJtdz(String jtdz) {
    this.jtdz = jtdz;
  }

  @XmlElement
  public String getJzmj() {
    return jzmj;
  }

  public void setJzmj(String jzmj) {
    this.jzmj = jzmj;
  }

  @XmlElement
  public String getCqxz() {
    return cqxz;
  }

  public void setCqxz(String cqxz) {
    this.cqxz = cqxz;
  }

  @XmlElement
  public String getJysj() {
    return jysj;
  }

  public void setJysj(String jysj) {
    this.jysj = jysj;
  }

  @XmlElement
  public String getJyjg() {
    return jyjg;
  }

  public void setJyjg(String jyjg) {
    this.jyjg = jyjg;
  }

  @XmlElement
  public String getBz() {
    return bz;
  }

  public void setBz(String bz) {
    this.bz = bz;
  }
}
