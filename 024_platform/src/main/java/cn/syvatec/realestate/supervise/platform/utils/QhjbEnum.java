/*
 * Lists the administrative levels of a region, province, city and county, each with its Chinese
 * display label.
 */
package cn.syvatec.realestate.supervise.platform.utils;

/**
 * @description 行政区行政级别
 */
public enum  QhjbEnum {
    /**省级*/
    QHJB_PROVINCE("省级"),
    /**市级*/
    QHJB_CITY("市级"),
    /**县级*/
    QHJB_COUNTY("县级");

    private String qhjb;

    QhjbEnum(String qhjb){
        this.qhjb = qhjb;
    }

    public String getQhjb() {
        return qhjb;
    }

}
