/*
 * Lists validation failure outcomes as 13 constants with string codes running "4" through "16" and
 * a message each. Several messages name the request parameters whose check failed, and the getters
 * return both values as stored.
 */
package cn.syvatec.realestate.core.model.em;

public enum ValidateEnum {
    /**
     * 4
     */
    CHECK_PARAMETER_ERROR("4","参数错误"),
    /**
     * 5
     */
    CHECK_DZZZ_REQUIRED("5","缺失必填字段"),
    /**
     * 6
     */
    CHECK_DZZZ_CREATE("6","已生成过电子证照PDF"),
    /**
     * 7
     */
    CHECK_DZZZ_INSERT("7","电子证照信息已入库"),
    /**
     * 8
     */
    CHECK_ZZBGYY_ERROR("8","证照注销原因错误"),
    /**
     * 9
     */
    CHECK_PARAMETER_GB_ERROR("9","参数qllx qllxdm ytdm qlxzdm mjdwdm合法验证"),
    /**
     * 10
     */
    CHECK_PARAMETER_CZZT_ERROR("10","czzt qlrxx ywrxx 证件类型 证件号码信息验证"),
    /**
     * 11
     */
    CHECK_PARAMETER_GYBL_ERROR("11","参数czztgybl合法验证"),
    /**
     * 12
     */
    CHECK_PARAMETER_ZZBF_ERROR("12","参数zzbfrq zzyxqjzrq zzbfjg zzbfjgdm合法验证"),
    /**
     * 13
     */
    CHECK_PARAMETER_FSXX_ERROR("13","单个不动产单元的抵押或产权信息不需传附属信息"),
    /**
     * 14
     */
    CHECK_ZZZT_QZZT_ERROR("14","证照状态或签章状态错误"),
    /**
     * 15
     */
    CHECK_ZZBFRQ_FZRQ_ERROR("15","证照颁发日期和发证日期不一致"),
    /**
     * 16
     */
    CHECK_DWDM_BDCDYH_ERROR("16","不动产单元号前六位和单位代码不一致")


    ;



    /**
     * Codes are strings, so they must be compared with equals; sorted as text "10" comes before
     * "4".
     */
    private String code;
    private String msg;

    /**
     * Enum constructors are implicitly private, so the constants listed above are the only
     * instances.
     */
    ValidateEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
