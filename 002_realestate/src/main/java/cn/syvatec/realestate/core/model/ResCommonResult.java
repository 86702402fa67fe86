/*
 * A HashMap that carries a uniform call result under the keys code, msg and data, so it serializes
 * like a plain map. The success factories all end in the three-argument constructor with code 0,
 * and the error factories with code 1 unless error(int, String) supplies its own code. The data
 * key is present only when data is non-null, so success("ok") yields just code 0 and msg "ok".
 */
package cn.syvatec.realestate.core.model;

import java.util.HashMap;

/**
 * 不动产内部接口调用统一返回格式
 * @ClassName cn.syvatec.realestate.core.model.ResCommonResult
 */
public class ResCommonResult extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    private static final String RESULT_SUCCESS = "成功";
    private static final String RESULT_FAIL = "失败";
    private static final Integer SUCCESS = 0;
    private static final Integer FAIL = 1;

    private static final String CODE_TAG = "code";
    private static final String MSG_TAG = "msg";
    private static final String DATA_TAG = "data";

    public ResCommonResult() {
    }

    public ResCommonResult(int code, String msg) {
        super.put(CODE_TAG, code);
        super.put(MSG_TAG, msg);
    }

    public ResCommonResult(int code, String msg, Object data) {
        super.put(CODE_TAG, code);
        super.put(MSG_TAG, msg);
        // Skipping null keeps the data key absent rather than mapping it to null, which callers
        // can detect with containsKey.
        if (null != data) {
            super.put(DATA_TAG, data);
        }
    }

    public static ResCommonResult success() {
        return success(RESULT_SUCCESS);
    }

    public static ResCommonResult success(Object data) {
        return success(RESULT_SUCCESS, data);
    }

    public static ResCommonResult success(String msg) {
        return success(msg, null);
    }

    public static ResCommonResult success(String msg, Object data) {
        return new ResCommonResult(SUCCESS, msg, data);
    }

    public static ResCommonResult error() {
        return error(RESULT_FAIL);
    }

    public static ResCommonResult error(String msg) {
        return error(msg, null);
    }

    public static ResCommonResult error(String msg, Object data) {
        return new ResCommonResult(FAIL, msg, data);
    }

    public static ResCommonResult error(int code, String msg) {
        return new ResCommonResult(code, msg, null);
    }
}
