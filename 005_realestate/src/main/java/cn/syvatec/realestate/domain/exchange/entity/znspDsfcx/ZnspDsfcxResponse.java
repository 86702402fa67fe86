/*
 * A response wrapper holding a list of Dsfcxxx records, each a flat set of six String fields read
 * and written through accessors.
 */
package cn.syvatec.realestate.domain.exchange.entity.znspDsfcx;

import java.util.List;

public class ZnspDsfcxResponse {

    /**
     * The list is null until setDsfcxxx is called. The setter keeps the caller's list reference
     * and the getter returns that same list, so later changes to it show in this response.
     */
    private List<Dsfcxxx> dsfcxxx;

    public static class Dsfcxxx {
        /**
         * yzxdm and yzxmc match the two fields of ZnspEnum, whose findYzxdmByMc maps a yzxmc value
         * to its yzxdm.
         */
        private String yzxdm;
        private String yzxmc;
        private String yzbm;
        private String jylx;
        private String yzjb;
        private String zt;

        public String getYzxdm() {
            return yzxdm;
        }

        public void setYzxdm(String yzxdm) {
            this.yzxdm = yzxdm;
        }

        public String getYzxmc() {
            return yzxmc;
        }

        public void setYzxmc(String yzxmc) {
            this.yzxmc = yzxmc;
        }

        public String getYzbm() {
            return yzbm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        public String getJylx() {
            return jylx;
        }

        public void setJylx(String jylx) {
            this.jylx = jylx;
        }

        public String getYzjb() {
            return yzjb;
        }

        public void setYzjb(String yzjb) {
            this.yzjb = yzjb;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }
    }

    public List<Dsfcxxx> getDsfcxxx() {
        return dsfcxxx;
    }

    public void setDsfcxxx(List<Dsfcxxx> dsfcxxx) {
        this.dsfcxxx = dsfcxxx;
    }
}
