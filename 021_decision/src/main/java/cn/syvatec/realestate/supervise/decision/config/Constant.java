/*
 * Holds shared string constants: fail and success markers, plus the Chinese labels for the
 * province, city and county levels.
 */
package cn.syvatec.realestate.supervise.decision.config;

/**
 * 类名:Constant
 */
public final class Constant {
    public static final String Fail = "fail";
    public static final String SUCCESS = "success";
    public static final String PROVINCE_LEVEL = "省级";
    public static final String CITY_LEVEL = "市级";
    public static final String COUNTY_LEVEL = "县级";

}
