/*
 * Pairs each constant with a key string returned by getKeyName. For every constant but ZL, the
 * string equals the constant's own name.
 */
package cn.syvatec.realestate.supervise.platform.utils;

public enum MapKeyEnum {
    ID("ID"),
    DM("DM"),
    MC("MC"),
    QHMC("QHMC"),
    QHDM("QHDM"),
    YJXZQ("YJXZQ"),
    EJXZQ("EJXZQ"),
    YT("YT"),
    MJ("MJ"),
    NUM("NUM"),
    /**
     * The only constant whose key differs from its name, so name() and getKeyName() disagree here
     * alone.
     */
    ZL("总量"),
    FDM("FDM"),
    TITLE("TITLE"),
    BDCLXDM("BDCLXDM"),
    YWMC("YWMC"),
    PJBJSC("PJBJSC"),
    TDXZ("TDXZ"),
    BDCLX("BDCLX"),
    DYMJ("DYMJ"),
    DYJE("DYJE"),
    DYSL("DYSL"),
    ZXDYMJ("ZXDYMJ"),
    ZXDYJE("ZXDYJE"),
    ZXDYSL("ZXDYSL"),
    QXDM("QXDM"),
    DYZS("DYZS"),
    LZS("LZS"),
    WLZS("WLZS"),
    DJLX("DJLX"),
    BJL("BJL"),
    DBL("DBL"),
    BMMC("BMMC"),
    BMBJL("BMBJL"),
    BMSJL("BMSJL"),
    BMBJXX("BMBJXX"),
    BJZL("BJZL"),
    CFSL("CFSL"),
    CFMJ("CFMJ"),
    ZXCFSL("ZXCFSL"),
    ZXCFMJ("ZXCFMJ"),
    CFLX("CFLX"),
    DYBDCLX("DYBDCLX"),
    TDLX("TDLX");

    private String keyName;

    MapKeyEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
