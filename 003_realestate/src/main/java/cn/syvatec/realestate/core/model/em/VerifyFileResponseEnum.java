/*
 * Maps file-verification result codes "0" to "5" to their messages, where "0" means the file
 * passed and higher codes report signature, file or certificate state failures. getEnumMap builds
 * a code-to-message HashMap from values() on each call.
 */
package cn.syvatec.realestate.core.model.em;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件校验返回枚举
 */
public enum VerifyFileResponseEnum {

    /**
     * 0
     */
    VERIFY_FILE_WJYZTG("0", "文件验证通过"),
    /**
     * 1
     */
    VERIFY_FILE_WJQZJYSB("1", "文件签章校验失败"),
    /**
     * 2
     */
    VERIFY_FILE_WJJYSB("2", "文件校验失败"),
    /**
     * 3
     */
    VERIFY_FILE_ZZWJH("3", "证照未激活"),
    /**
     * 4
     */
    VERIFY_FILE_ZZZSSX("4", "证照暂时失效"),
    /**
     * 5
     */
    VERIFY_FILE_ZZYSX("5", "证照已失效");

    private String code;
    private String msg;

    VerifyFileResponseEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns a new map on every call, so a caller may change it without affecting others; the
     * initial capacity of 3 is below the six entries, so the map grows while filling with no
     * effect on its contents.
     */
    public static Map<String, String> getEnumMap() {
        Map<String, String> responseMap = new HashMap<>(3);
        VerifyFileResponseEnum[] responseEnas = VerifyFileResponseEnum.values();
        if (null != responseEnas && responseEnas.length > 0) {
            for (VerifyFileResponseEnum responseEnum : responseEnas) {
                // All six codes are distinct, so no put overwrites another and the map ends with
                // six entries.
                responseMap.put(responseEnum.getCode(), responseEnum.getMsg());
            }
        }
        return responseMap;
    }
}
