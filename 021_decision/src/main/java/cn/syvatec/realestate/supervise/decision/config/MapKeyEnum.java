/*
 * Names the keys used in result maps, with each constant carrying its key string through
 * getKeyName; every key equals the constant's own name except ZL.
 */
package cn.syvatec.realestate.supervise.decision.config;

public enum MapKeyEnum {
    /**
     * 自定义枚举常量，用于map中key值
     */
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
     * ZL's key is the Chinese text 总量, so lookups must use getKeyName() rather than name().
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
    DYBDCLX("DYBDCLX"),
    QHJB("QHJB"),
    ;
    /**
     * Set once by the constructor and never reassigned.
     */
    private String keyName;

    private MapKeyEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
