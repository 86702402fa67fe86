/*
 * Record of one tax detail line, made of seven string fields with plain accessors and a toString.
 * Only mxzlmc is documented, as the tax type name. The amounts jmse, ynse and sjnse are stored as
 * text. The setters store values as given, with no parsing, range check or consistency check
 * between them.
 */
package cn.syvatec.realestate.domain.accept.entity.ykq.jsjfzt;

public class BdcSlHsxxMxDO {
    /**
     * Kept as a String like ynse and sjnse. Any sum or comparison must parse it first, and blank
     * or non-numeric text will fail there.
     */
    private String jmse;

    /**
     * 税种名称
     */
    private String mxzlmc;

    private String hsxxmxid;

    private String hsxxid;

    private String mxzl;

    private String ynse;

    private String sjnse;

    public String getJmse() {
        return jmse;
    }

    public void setJmse(String jmse) {
        this.jmse = jmse;
    }

    public String getMxzlmc() {
        return mxzlmc;
    }

    public void setMxzlmc(String mxzlmc) {
        this.mxzlmc = mxzlmc;
    }

    public String getHsxxmxid() {
        return hsxxmxid;
    }

    public void setHsxxmxid(String hsxxmxid) {
        this.hsxxmxid = hsxxmxid;
    }

    public String getMxzl() {
        return mxzl;
    }

    public void setMxzl(String mxzl) {
        this.mxzl = mxzl;
    }

    public String getYnse() {
        return ynse;
    }

    public void setYnse(String ynse) {
        this.ynse = ynse;
    }

    public String getSjnse() {
        return sjnse;
    }

    public void setSjnse(String sjnse) {
        this.sjnse = sjnse;
    }

    public String getHsxxid() {
        return hsxxid;
    }

    public void setHsxxid(String hsxxid) {
        this.hsxxid = hsxxid;
    }

    /**
     * Fields appear in declaration order, with hsxxid after hsxxmxid, even though the hsxxid
     * accessors come last in the class.
     */
    @Override
    public String toString() {
        return "BdcSlHsxxMxDO{" +
                "jmse='" + jmse + '\'' +
                ", mxzlmc='" + mxzlmc + '\'' +
                ", hsxxmxid='" + hsxxmxid + '\'' +
                ", hsxxid='" + hsxxid + '\'' +
                ", mxzl='" + mxzl + '\'' +
                ", ynse='" + ynse + '\'' +
                ", sjnse='" + sjnse + '\'' +
                '}';
    }
}
