/*
 * Holds fixed Chinese prompt texts that are used as validation messages. Each reports that a
 * real-estate unit, the parcel it sits on, or its cadastral record is under seizure (查封), lock
 * (锁定) or objection (异议), and one reports a locked certificate.
 */
package cn.syvatec.realestate.rules.util;

/**
 * All members are public static final Strings, so callers reference them directly without creating
 * an instance.
 */
public class Constants {
    /**
     * 不动产查封信息
     */
    public static final String BDC_CFXX = "该不动产单元存在查封";
    /**
     * 所在宗地查封信息
     */
    public static final String BDC_SZZDCFXX = "该不动产单元所在宗地存在查封";
    /**
     * 权籍查封信息
     */
    public static final String BDC_QJCFXX = "该不动产单元在权籍存在查封";

    /**
     * 不动产锁定信息
     */
    public static final String BDC_DYSDXX = "该不动产单元存在锁定";

    /**
     * 证书锁定信息
     */
    public static final String BDC_ZSSDXX = "该证书存在锁定";

    /**
     * 所在宗地锁定信息
     */
    public static final String BDC_SZZDSDXX = "该不动产单元所在宗地存在锁定";
    /**
     * 权籍锁定信息
     */
    public static final String BDC_QJSDXX = "该不动产单元在权籍存在锁定";

    /**
     * 不动产异议信息
     */
    public static final String BDC_YYXX = "该不动产单元存在异议";
    /**
     * 所在宗地异议信息
     */
    public static final String BDC_SZZDYYXX = "该不动产单元所在宗地存在异议";
    /**
     * 权籍异议信息
     */
    public static final String BDC_QJYYXX = "该不动产单元在权籍存在异议";


}
