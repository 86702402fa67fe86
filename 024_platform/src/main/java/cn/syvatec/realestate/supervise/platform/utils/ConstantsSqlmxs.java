/*
 * Application type codes held as seven-digit strings. Interface fields are implicitly public
 * static final, but the elements of the array can still be changed. The array holds 27 codes that
 * are left out of the count.
 */
package cn.syvatec.realestate.supervise.platform.utils;

public interface ConstantsSqlmxs {
    /**
     * 证源变更以及更正类型的不计入，证书信息和物理测绘信息中计算收件量
     */
    String[] zyBgGzSqlxs = {
            "2000101","2000301","2000401","2000402","2000403","2001501","2001601",
    "2000901","2001201","3000301","3000101","3000401","3000402","3000403",
    "3001501","3001601","3000901","3001201","5000101","5000301","5000401",
    "5000402","5000403","5001501","5001601","5000901","5001201"};

    /**
     * 注销
     */
    String zxSqlmx = "4000101";
    /**
     * 预约
     */
    String yySqlmx = "6000101";
    /**
     * 预告
     */
    String ygSqlmx = "7000101";

    /**
     * 查封
     */
    String cfSqlmx = "8000101";
    /**
     * 抵押权
     */
    String dyqSqlmx = "9000101";

    /**
     * 异议
     */
    String dySqlmx = "9000102";

}
