/*
 * A flat result bean of 31 String fields describing one unit and its land: location, building and
 * room numbers, areas, dates, usage and structure codes with their names, and several yes/no style
 * flags. Values are only stored and returned; nothing is parsed, checked or derived. toString
 * renders every field in declaration order for logging. It shares bdcdyh and zl with the request
 * bean in the same package.
 */
package cn.syvatec.realestate.domain.exchange.entity.ychsCxByYsfwbm;

import io.swagger.annotations.ApiModelProperty;

public class YchsCxByYsfwbmResponse {
    /**
     * Every field is a String, including those holding areas, counts, dates and flags, so the
     * exact text received is kept and callers must parse it themselves.
     */
    @ApiModelProperty(value = "不动产单元号")
    private String bdcdyh;
    /** 坐落 */
    @ApiModelProperty(value = "坐落")
    private String zl;
    /** 幢号  */
    @ApiModelProperty(value = "幢号")
    private String zh;
    /** 房间号 */
    @ApiModelProperty(value = "房间号")
    private String fjh;
    /** 预测建筑面积 */
    @ApiModelProperty(value = "预测建筑面积")
    private String ycjzmj;
    /** 房屋类型  */
    @ApiModelProperty(value = "房屋类型")
    private String fwlx;
    /** 竣工日期 */
    @ApiModelProperty(value = "竣工日期")
    private String jgrq;
    /** 总层数 */
    @ApiModelProperty(value = "总层数")
    private String zcs;
    /** 土地使用权起始时间 */
    @ApiModelProperty(value = "土地使用权起始时间")
    private String qsrq;
    /** 土地使用权结束时间 */
    @ApiModelProperty(value = "土地使用权结束时间")
    private String jsrq;
    /** 土地使用权类型 */
    @ApiModelProperty(value = "土地使用权类型")
    private String tdsyqlx;
    /** 土地用途 */
    @ApiModelProperty(value = "土地用途")
    private String tdyt;
    /** 是否抵押 */
    @ApiModelProperty(value = "是否抵押")
    private String sfdy;
    /** 是否查封 */
    @ApiModelProperty(value = "是否查封")
    private String sfcf;
    /** 是否异议 */
    @ApiModelProperty(value = "是否异议")
    private String sfyy;
    /** 所在层 */
    @ApiModelProperty(value = "所在层")
    private String szc;
    /** 行政区划数字代码 */
    @ApiModelProperty(value = "行政区划数字代码")
    private String xzqhszdm;
    /** 是否登记 */
    @ApiModelProperty(value = "是否登记")
    private String sfdj;
    /** 是否锁定 */
    @ApiModelProperty(value = "是否锁定")
    private String sfsd;
    /** 规划用途 */
    @ApiModelProperty(value = "规划用途")
    private String ghyt;
    /** 规划用途名称  */
    @ApiModelProperty(value = "规划用途名称")
    private String ghytmc;
    /** 房屋结构 */
    @ApiModelProperty(value = "房屋结构")
    private String fwjg;
     /** 房屋结构名称  */
    @ApiModelProperty(value = "房屋结构名称")
    private String fwjgmc;
    /** 房间id */
    @ApiModelProperty(value = "房间id")
    private String roomid;
    /** 宗地面积 */
    @ApiModelProperty(value = "宗地面积")
    private String zdmj;
    /** 土地用途 2 */
    @ApiModelProperty(value = "土地用途 2")
    private String tdyt2;
    /** 土地用途 3 */
    @ApiModelProperty(value = "土地用途 3")
    private String tdyt3;
    /** 土地使用权起始时间 2 */
    @ApiModelProperty(value = "土地使用权起始时间 2")
    private String qsrq2;
    /** 土地使用权结束时间 2 */
    @ApiModelProperty(value = "土地使用权结束时间 2")
    private String jsrq2;
    /** 土地使用权起始时间 3 */
    @ApiModelProperty(value = "土地使用权起始时间 3")
    private String qsrq3;
    /** 土地使用权结束时间 3*/
    @ApiModelProperty(value = "土地使用权结束时间 3")
    private String jsrq3;

    /**
     * Each accessor is a straight read or write of one field, and null means the value was never
     * set.
     */
    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    /**
     * The area arrives as text, so a blank or non-numeric value is returned unchanged and callers
     * converting it must handle parse failures.
     */
    public String getYcjzmj() {
        return ycjzmj;
    }

    public void setYcjzmj(String ycjzmj) {
        this.ycjzmj = ycjzmj;
    }

    public String getFwlx() {
        return fwlx;
    }

    public void setFwlx(String fwlx) {
        this.fwlx = fwlx;
    }

    /**
     * No date format is enforced for jgrq or the qsrq/jsrq fields, so whatever text was set is
     * returned.
     */
    public String getJgrq() {
        return jgrq;
    }

    public void setJgrq(String jgrq) {
        this.jgrq = jgrq;
    }

    /**
     * zcs and szc are both text, so comparing them as strings misorders numbers:
     * "9".compareTo("10") is positive even though floor 9 is below 10. Parse them before
     * comparing.
     */
    public String getZcs() {
        return zcs;
    }

    public void setZcs(String zcs) {
        this.zcs = zcs;
    }

    public String getQsrq() {
        return qsrq;
    }

    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getTdsyqlx() {
        return tdsyqlx;
    }

    public void setTdsyqlx(String tdsyqlx) {
        this.tdsyqlx = tdsyqlx;
    }

    public String getTdyt() {
        return tdyt;
    }

    public void setTdyt(String tdyt) {
        this.tdyt = tdyt;
    }

    /**
     * The flag fields sfdy, sfcf, sfyy, sfdj and sfsd are plain strings, and this class defines no
     * allowed values, so callers must agree on the encoding.
     */
    public String getSfdy() {
        return sfdy;
    }

    public void setSfdy(String sfdy) {
        this.sfdy = sfdy;
    }

    public String getSfcf() {
        return sfcf;
    }

    public void setSfcf(String sfcf) {
        this.sfcf = sfcf;
    }

    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public String getSzc() {
        return szc;
    }

    public void setSzc(String szc) {
        this.szc = szc;
    }

    /**
     * Kept as text, so any leading zeros in the code survive unchanged.
     */
    public String getXzqhszdm() {
        return xzqhszdm;
    }

    public void setXzqhszdm(String xzqhszdm) {
        this.xzqhszdm = xzqhszdm;
    }

    public String getSfdj() {
        return sfdj;
    }

    public void setSfdj(String sfdj) {
        this.sfdj = sfdj;
    }

    public String getSfsd() {
        return sfsd;
    }

    public void setSfsd(String sfsd) {
        this.sfsd = sfsd;
    }

    public String getGhyt() {
        return ghyt;
    }

    public void setGhyt(String ghyt) {
        this.ghyt = ghyt;
    }

    /**
     * ghyt and ghytmc are set independently, as are fwjg and fwjgmc, so nothing keeps a code and
     * its name in step.
     */
    public String getGhytmc() {
        return ghytmc;
    }

    public void setGhytmc(String ghytmc) {
        this.ghytmc = ghytmc;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getFwjgmc() {
        return fwjgmc;
    }

    public void setFwjgmc(String fwjgmc) {
        this.fwjgmc = fwjgmc;
    }

    /**
     * roomid is held beside bdcdyh and fjh, but no link between them is enforced; each is set on
     * its own.
     */
    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getZdmj() {
        return zdmj;
    }

    public void setZdmj(String zdmj) {
        this.zdmj = zdmj;
    }

    /**
     * tdyt2/tdyt3 and the qsrq2/jsrq2 and qsrq3/jsrq3 pairs repeat the first land-use set. The
     * class does not link a use to its date range, so callers pair them by the numeric suffix.
     */
    public String getTdyt2() {
        return tdyt2;
    }

    public void setTdyt2(String tdyt2) {
        this.tdyt2 = tdyt2;
    }

    public String getTdyt3() {
        return tdyt3;
    }

    public void setTdyt3(String tdyt3) {
        this.tdyt3 = tdyt3;
    }

    /**
     * Setting qsrq2 alone leaves jsrq2 null, because no setter fills in or validates the matching
     * end date.
     */
    public String getQsrq2() {
        return qsrq2;
    }

    public void setQsrq2(String qsrq2) {
        this.qsrq2 = qsrq2;
    }

    public String getJsrq2() {
        return jsrq2;
    }

    public void setJsrq2(String jsrq2) {
        this.jsrq2 = jsrq2;
    }

    public String getQsrq3() {
        return qsrq3;
    }

    public void setQsrq3(String qsrq3) {
        this.qsrq3 = qsrq3;
    }

    public String getJsrq3() {
        return jsrq3;
    }

    public void setJsrq3(String jsrq3) {
        this.jsrq3 = jsrq3;
    }

    /**
     * Overrides Object.toString so that logging or string concatenation of a response shows field
     * values instead of the identity hash.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes even when it is null. An unset bdcdyh therefore
        // prints as bdcdyh='null', which looks the same as the literal text "null". A field added
        // to the class but not appended here would be missing from this output.
        return "YchsCxByYsfwbmResponse{" +
                "bdcdyh='" + bdcdyh + '\'' +
                ", zl='" + zl + '\'' +
                ", zh='" + zh + '\'' +
                ", fjh='" + fjh + '\'' +
                ", ycjzmj='" + ycjzmj + '\'' +
                ", fwlx='" + fwlx + '\'' +
                ", jgrq='" + jgrq + '\'' +
                ", zcs='" + zcs + '\'' +
                ", qsrq='" + qsrq + '\'' +
                ", jsrq='" + jsrq + '\'' +
                ", tdsyqlx='" + tdsyqlx + '\'' +
                ", tdyt='" + tdyt + '\'' +
                ", sfdy='" + sfdy + '\'' +
                ", sfcf='" + sfcf + '\'' +
                ", sfyy='" + sfyy + '\'' +
                ", szc='" + szc + '\'' +
                ", xzqhszdm='" + xzqhszdm + '\'' +
                ", sfdj='" + sfdj + '\'' +
                ", sfsd='" + sfsd + '\'' +
                ", ghyt='" + ghyt + '\'' +
                ", ghytmc='" + ghytmc + '\'' +
                ", fwjg='" + fwjg + '\'' +
                ", fwjgmc='" + fwjgmc + '\'' +
                ", roomid='" + roomid + '\'' +
                ", zdmj='" + zdmj + '\'' +
                ", tdyt2='" + tdyt2 + '\'' +
                ", tdyt3='" + tdyt3 + '\'' +
                ", qsrq2='" + qsrq2 + '\'' +
                ", jsrq2='" + jsrq2 + '\'' +
                ", qsrq3='" + qsrq3 + '\'' +
                ", jsrq3='" + jsrq3 + '\'' +
                '}';
    }
}
