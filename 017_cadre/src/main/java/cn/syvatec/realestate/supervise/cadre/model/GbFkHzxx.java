/*
 * Flat, unannotated holder that joins a queried person's identity data with the feedback given for
 * them; HcrwService.getGbCxxxByCxrwbh returns lists of it. It repeats the identity fields of
 * GbCxfhxx without @encrypt tags and adds link and feedback fields. All fields are Strings with
 * plain getter/setter pairs and no validation, so each holds exactly what a caller sets.
 */
package cn.syvatec.realestate.supervise.cadre.model;

public class GbFkHzxx {
  /**
   * Mirrors the xxid that QxcxrwServiceImpl copies from a matched GbCxxx into each GbFkxx record,
   * linking feedback to the person queried.
   */
  private String xxid;

  /**
   * Task number the row belongs to; the service methods take it as cxrwbh.
   */
  private String cxrwbh;

  private String xh;
  private String xm;
  private String sfzh;
  private String fccxd;
  private String tbrq;
  private String xb;
  private String sjcxd;
  //fcly 房产来源 jtdz 家庭地址 jzmj 建筑面积 cqxz 产权性质 jysj 交易时间 jyjg 交易价格
  private String fcly;
  private String jtdz;
  private String jzmj;
  private String cqxz;
  private String jysj;
  private String jyjg;
    private String bz;
    /**
     * Mirrors the fkqx that QxcxrwServiceImpl fills with the uploading user's district code.
     */
    private String fkqx;

  public String getXxid() {
    return xxid;
  }

  public void setXxid(String xxid) {
    this.xxid = xxid;
  }

  public String getCxrwbh() {
    return cxrwbh;
  }

  public void setCxrwbh(String cxrwbh) {
    this.cxrwbh = cxrwbh;
  }

  public String getXh() {
    return xh;
  }

  public void setXh(String xh) {
    this.xh = xh;
  }

  public String getXm() {
    return xm;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  public String getSfzh() {
    return sfzh;
  }

  public void setSfzh(String sfzh) {
    this.sfzh = sfzh;
  }

  public String getFccxd() {
    return fccxd;
  }

  public void setFccxd(String fccxd) {
    this.fccxd = fccxd;
  }

  public String getTbrq() {
    return tbrq;
  }

  public void setTbrq(String tbrq) {
    this.tbrq = tbrq;
  }

  public String getXb() {
    return xb;
  }

  public void setXb(String xb) {
    this.xb = xb;
  }

  public String getSjcxd() {
    return sjcxd;
  }

  public void setSjcxd(String sjcxd) {
    this.sjcxd = sjcxd;
  }

  public String getFcly() {
    return fcly;
  }

  public void setFcly(String fcly) {
    this.fcly = fcly;
  }

  public String getJtdz() {
    return jtdz;
  }

  public void setJtdz(String jtdz) {
    this.jtdz = jtdz;
  }

  public String getJzmj() {
    return jzmj;
  }

  public void setJzmj(String jzmj) {
    this.jzmj = jzmj;
  }

  public String getCqxz() {
    return cqxz;
  }

  public void setCqxz(String cqxz) {
    this.cqxz = cqxz;
  }

  public String getJysj() {
    return jysj;
  }

  public void setJysj(String jysj) {
    this.jysj = jysj;
  }

  public String getJyjg() {
    return jyjg;
  }

  public void setJyjg(String jyjg) {
    this.jyjg = jyjg;
  }

  public String getBz() {
    return bz;
  }

  public void setBz(String bz) {
    this.bz = bz;
  }

    public String getFkqx() {
        return fkqx;
    }

    public void setFkqx(String fkqx) {
        this.fkqx = fkqx;
    }
}
