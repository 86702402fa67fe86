/*
 * Collector-role constants, each holding a string code from "1" to "8" in declaration order and a
 * display name, both assigned only by the constructor.
 */
package cn.syvatec.realestate.supervise.enums;

/**
 * 采集人角色
 */
public enum CjrjsEnum {

    /**
     * 自然人、法人
     */
    ZRRFR("1", "自然人、企业法人"),
    /**
     * 房地产开发
     */
    FDCKFS("2", "房地产开发商"),
    /**
     * 中介机构
     */
    ZJJG("3", "中介机构"),
    /**
     * 金融机构
     */
    JRJG("4", "金融机构"),
    /**
     * 自助设备
     */
    ZZSB("5", "自助设备"),
    /**
     * 服务大厅窗口人员
     */
    FWDTCKRY("6", "服务大厅窗口人员"),
    /**
     * 法院
     */
    FY("7", "法院"),
    /**
     * 其他
     */
    QT("8", "其他");

    /**
     * 代码
     */
    private String dm;
    /**
     * 名称
     */
    private String mc;

    CjrjsEnum(String dm, String mc) {
        this.dm = dm;
        this.mc = mc;
    }

    public String getMc() {
        return mc;
    }

    /**
     * Codes are strings, so callers must compare them with equals rather than by numeric order.
     */
    public String getDm() {
        return dm;
    }
}
