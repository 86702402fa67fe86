/*
 * Request carrier holding four String fields and one Boolean flag, with a toString that renders
 * all five values on one line.
 */
package cn.syvatec.realestate.domain.exchange.entity.dzzzCx;

public class BdcDzzzRequest {
    private String slbh;
    private String spxtywh;
    private Boolean parseBase64;
    private String zzbs;
    private String bdcqzh;

    public String getSlbh() {
        return slbh;
    }

    public void setSlbh(String slbh) {
        this.slbh = slbh;
    }

    public String getSpxtywh() {
        return spxtywh;
    }

    public void setSpxtywh(String spxtywh) {
        this.spxtywh = spxtywh;
    }

    /**
     * The flag is a Boolean wrapper, so it has three states: null when never set, true, or false.
     * Unboxing it directly in a condition throws NullPointerException when it is null.
     */
    public Boolean getParseBase64() {
        return parseBase64;
    }

    public void setParseBase64(Boolean parseBase64) {
        this.parseBase64 = parseBase64;
    }

    public String getZzbs() {
        return zzbs;
    }

    public void setZzbs(String zzbs) {
        this.zzbs = zzbs;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    @Override
    public String toString() {
        // String fields are printed in quotes and the flag is not, and a null prints as text; for
        // example, an unset slbh gives slbh='null'.
        return "BdcDzzzRequest{" +
                "slbh='" + slbh + '\'' +
                ", spxtywh='" + spxtywh + '\'' +
                ", parseBase64=" + parseBase64 +
                ", zzbs='" + zzbs + '\'' +
                ", bdcqzh='" + bdcqzh + '\'' +
                '}';
    }
}
