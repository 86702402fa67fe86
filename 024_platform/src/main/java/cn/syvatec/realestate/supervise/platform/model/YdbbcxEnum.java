/*
 * Fixed list of seven report columns, each pairing a lowercase code with a Chinese label; both are
 * set only by the private constructor and exposed read-only through getType and getDescription.
 */
package cn.syvatec.realestate.supervise.platform.model;

public enum YdbbcxEnum {
    YDBB_QXMC("qxmc", "区县"),

    //登簿量
    YDBB_DBL("dbl", "登簿量"),
    //证书总量
    YDBB_ZSZL("zszl", "证书总量"),
    //证明总量
    YDBB_ZMZL("zmzl", "证明总量"),
    //证明单总量
    YDBB_ZMDZL("zmdzl", "证明单总量"),

    //查询量
    YDBB_ZHCXL("zhcxl", "查询量"),
    //电子证照签发量
    YDBB_DZZZQFL("dzzzqfl", "电子证照签发量");

    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    private YdbbcxEnum(String type, String description){
        this.type = type;
        this.description = description;
    }

}
