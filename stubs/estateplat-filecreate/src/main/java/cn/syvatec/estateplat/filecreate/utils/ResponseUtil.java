/*
 * Stand-in for cn.syvatec.estateplat.filecreate.utils.ResponseUtil, the maker's JSON answer builder (not on Maven
 * Central): {code: 0 or 1, msg, data}.
 */
package cn.syvatec.estateplat.filecreate.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResponseUtil {

    private ResponseUtil() {
    }

    public static Map<String, Object> responseSuccess() {
        return response(0, "成功", null);
    }

    public static Map<String, Object> responseSuccess(Object data) {
        return response(0, "成功", data);
    }

    public static Map<String, Object> responseFalse() {
        return response(1, "失败", null);
    }

    public static Map<String, Object> responseFalse(String msg) {
        return response(1, msg, null);
    }

    private static Map<String, Object> response(int code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        return result;
    }
}
