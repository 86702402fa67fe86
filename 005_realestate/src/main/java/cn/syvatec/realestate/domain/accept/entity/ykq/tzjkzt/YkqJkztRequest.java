/*
 * Holds a payment-order status notice. It carries the order number, payment status and time, order
 * amount and total, note, order status, third-party order number, payer name, rights-holder
 * category, acceptance number, payment link, a tax-fee link id with its type, and the receipt type
 * and number. Every field is stored and returned unchanged by plain getters and setters, and
 * nothing is derived or checked. toString prints all sixteen fields.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.tzjkzt;

import io.swagger.annotations.ApiModelProperty;

public class YkqJkztRequest {

    @ApiModelProperty("订单编号")
    private String ddbh;

    @ApiModelProperty("缴费状态")
    private String jfzt;

    /**
     * Kept as text; the pattern yyyy-MM-dd HH:mm:ss is only a label here. A caller that needs a
     * real time must parse the text itself and handle null or malformed input.
     */
    @ApiModelProperty("缴款时间yyyy-MM-dd HH:mm:ss")
    private String jksj;

    /**
     * The only numeric field. As a boxed Double it may be null, and unboxing a null into a double
     * throws NullPointerException.
     */
    @ApiModelProperty("订单金额")
    private Double ddje;

    /**
     * Held as a String while ddje is a Double, so comparing the two needs a conversion first.
     * Nothing here ties their values together.
     */
    @ApiModelProperty("总金额")
    private String ze;

    @ApiModelProperty("备注")
    private String bz;

    @ApiModelProperty("订单状态")
    private String ddzt;

    @ApiModelProperty("第三方订单编号")
    private String dsfddbh;

    @ApiModelProperty("缴费人姓名")
    private String jfrxm;

    @ApiModelProperty("权利人类别")
    private String qlrlb;

    @ApiModelProperty("受理编号")
    private String slbh;

    @ApiModelProperty("缴费链接")
    private String jfurl;

    /**
     * Paired with sfglidlx, which names the kind of id held here. The class does not check that
     * both are set together.
     */
    @ApiModelProperty("税费关联ID")
    private String sfglid;

    @ApiModelProperty("税费关联ID类型")
    private String sfglidlx;

    /**
     * Paired with pjhm as the receipt type and receipt number. Either may be null on its own.
     */
    @ApiModelProperty("票据类型编码")
    private String pjlxbm;

    @ApiModelProperty("票据号码")
    private String pjhm;

    public String getDdbh() {
        return ddbh;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public String getJfzt() {
        return jfzt;
    }

    public void setJfzt(String jfzt) {
        this.jfzt = jfzt;
    }

    public String getJksj() {
        return jksj;
    }

    public void setJksj(String jksj) {
        this.jksj = jksj;
    }

    /**
     * Returns the boxed value, which may be null. Assigning it straight to a double throws when it
     * is null.
     */
    public Double getDdje() {
        return ddje;
    }

    public void setDdje(Double ddje) {
        this.ddje = ddje;
    }

    public String getZe() {
        return ze;
    }

    public void setZe(String ze) {
        this.ze = ze;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getDdzt() {
        return ddzt;
    }

    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }

    public String getDsfddbh() {
        return dsfddbh;
    }

    public void setDsfddbh(String dsfddbh) {
        this.dsfddbh = dsfddbh;
    }

    public String getJfrxm() {
        return jfrxm;
    }

    public void setJfrxm(String jfrxm) {
        this.jfrxm = jfrxm;
    }

    public String getQlrlb() {
        return qlrlb;
    }

    public void setQlrlb(String qlrlb) {
        this.qlrlb = qlrlb;
    }

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getJfurl() {
        return jfurl;
    }

    public void setJfurl(String jfurl) {
        this.jfurl = jfurl;
    }

    public String getSfglid() {
        return sfglid;
    }

    public void setSfglid(String sfglid) {
        this.sfglid = sfglid;
    }

    public String getSfglidlx() {
        return sfglidlx;
    }

    public void setSfglidlx(String sfglidlx) {
        this.sfglidlx = sfglidlx;
    }

    public String getPjlxbm() {
        return pjlxbm;
    }

    public void setPjlxbm(String pjlxbm) {
        this.pjlxbm = pjlxbm;
    }

    public String getPjhm() {
        return pjhm;
    }

    public void setPjhm(String pjhm) {
        this.pjhm = pjhm;
    }

    @Override
    public String toString() {
        // ddje prints without quotes, e.g. ddje=12.5 or ddje=null. The String fields print quoted,
        // so a null one shows as jksj='null'.
        return "YkqJkztRequest{" +
                "ddbh='" + ddbh + '\'' +
                ", jfzt='" + jfzt + '\'' +
                ", jksj='" + jksj + '\'' +
                ", ddje=" + ddje +
                ", ze='" + ze + '\'' +
                ", bz='" + bz + '\'' +
                ", ddzt='" + ddzt + '\'' +
                ", dsfddbh='" + dsfddbh + '\'' +
                ", jfrxm='" + jfrxm + '\'' +
                ", qlrlb='" + qlrlb + '\'' +
                ", slbh='" + slbh + '\'' +
                ", jfurl='" + jfurl + '\'' +
                ", sfglid='" + sfglid + '\'' +
                ", sfglidlx='" + sfglidlx + '\'' +
                ", pjlxbm='" + pjlxbm + '\'' +
                ", pjhm='" + pjhm + '\'' +
                '}';
    }
}
