/*
 * Codes for comparison type, verification category and comparison result, each stored as a digit
 * string.
 */
package cn.syvatec.realestate.supervise.platform.utils;

public class ConsistencyConstants {

    /**
     * The BDLX codes separate the two comparison types, and BYZLX values 1 to 4 classify the
     * information being checked.
     */
    public static final String BDLX_JZCX = "1";
    public static final String BDLX_DZZZ = "2";
    public static final String BYZLX_QLXX = "1";    //权利信息
    public static final String BYZLX_QLRXX = "2";   //权利人信息
    public static final String BYZLX_BDCDYXX = "3"; //不动产单元信息
    public static final String BYZLX_DJYWXX = "4";  //登记业务信息

    /**
     * Result codes run from 0 to 3 in the named order: FALSE, TRUE, REPT, ERROR.
     */
    public static final String BDJG_FALSE = "0";
    public static final String BDJG_TRUE = "1";
    public static final String BDJG_REPT = "2";
    public static final String BDJG_ERROR = "3";


}
