/*
 * Plain mutable holder with one getter/setter pair per field and no validation, so any field stays
 * null until set; HcrwService.getGbCxrwByZpch returns lists of it. Only cjsj is a java.util.Date,
 * while yqfksj, like the rest, is kept as text.
 */
package cn.syvatec.realestate.supervise.cadre.model;

import java.util.Date;

public class GbCxRwKc {

private String cxrwbh;

private String zpch;

private String wjm;

private String sfwc;

private Date cjsj;

private String yqfksj;

private String sffk;

public String getCxrwbh() {
  return cxrwbh;
}

public void setCxrwbh(String cxrwbh) {
  this.cxrwbh = cxrwbh;
}

public String getZpch() {
  return zpch;
}

public void setZpch(String zpch) {
  this.zpch = zpch;
}

public String getWjm() {
  return wjm;
}

public void setWjm(String wjm) {
  this.wjm = wjm;
}

public String getSfwc() {
  return sfwc;
}

public void setSfwc(String sfwc) {
  this.sfwc = sfwc;
}

public Date getCjsj() {
  return cjsj;
}

public void setCjsj(Date cjsj) {
  this.cjsj = cjsj;
}

public String getYqfksj() {
  return yqfksj;
}

public void setYqfksj(String yqfksj) {
  this.yqfksj = yqfksj;
}

public String getSffk() {
  return sffk;
}

public void setSffk(String sffk) {
  this.sffk = sffk;
}
}
