/*
 * Builds the uniform code/message/data envelope returned to callers, and the static factories are
 * the only place where defaults are filled in. The ok overloads stamp SUCCESS_CODE and
 * SUCCESS_MESSAGE unless a message or code is passed. The fail overloads stamp ERROR_CODE unless a
 * code is passed. Any field a factory does not set stays null, and the setters let a caller adjust
 * an instance after creation.
 */
package cn.syvatec.realestate.domain;

import io.swagger.annotations.ApiModel;

/**
 * 通用返回类
 */
@ApiModel(value = "公共返回类")
public class WwCommonResponse<T> {

    /**
     * The factories only write "1" and "0"; the 200 and 500 variants appear in a response only
     * when a caller passes them to an overload that takes a code.
     */
    public static final String SUCCESS_CODE = "1";
    public static final String SUCCESS_CODE_200 = "200";
    public static final String SUCCESS_MESSAGE = "成功";

    public static final String ERROR_CODE = "0";
    public static final String ERROR_CODE_500 = "500";

    private String code;

    private String message;

    /**
     * Stays null for every factory without a data argument, for example ok() and fail(String).
     */
    private T data;
    public static<T> WwCommonResponse<T> fail(String code, String message,T data){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = code;
        wwCommonResponse.message = message;
        wwCommonResponse.data = data;
        return wwCommonResponse;
}

    public static<T> WwCommonResponse<T> fail(String message){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = ERROR_CODE;
        wwCommonResponse.message = message;
        return wwCommonResponse;
    }

    public static<T> WwCommonResponse<T> ok(T data){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = SUCCESS_CODE;
        wwCommonResponse.message = SUCCESS_MESSAGE;
        wwCommonResponse.data = data;
        return wwCommonResponse;
    }

    public static<T> WwCommonResponse<T> ok(){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = SUCCESS_CODE;
        wwCommonResponse.message = SUCCESS_MESSAGE;
        return wwCommonResponse;
    }

    /**
     * A single String argument binds here rather than to ok(T data), since this overload is more
     * specific, so ok("x") yields message "x" and null data.
     */
    public static<T> WwCommonResponse<T> ok(String message){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = SUCCESS_CODE;
        wwCommonResponse.message = message;
        return wwCommonResponse;
    }

    public static<T> WwCommonResponse<T> ok(T data,String message){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = SUCCESS_CODE;
        wwCommonResponse.message = message;
        wwCommonResponse.data = data;
        return wwCommonResponse;
    }

    /**
     * The code is stored as given, so ok("0", d, m) produces a response carrying the error code.
     */
    public static<T> WwCommonResponse<T> ok(String code,T data,String message){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = code;
        wwCommonResponse.message = message;
        wwCommonResponse.data = data;
        return wwCommonResponse;
    }

    /**
     * With two String arguments this overload is chosen over fail(String message, T data), so the
     * first String becomes the code, not the message.
     */
    public static<T> WwCommonResponse<T> fail(String code, String message){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = code;
        wwCommonResponse.message = message;
        return wwCommonResponse;
    }
    public static<T> WwCommonResponse<T> fail(String code , T data,String message){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = code;
        wwCommonResponse.message = message;
        wwCommonResponse.data = data;
        return wwCommonResponse;
    }

    public static<T> WwCommonResponse<T> fail(String message,T data){
        WwCommonResponse<T>wwCommonResponse = new WwCommonResponse<T>();
        wwCommonResponse.code = ERROR_CODE;
        wwCommonResponse.data = data;
        wwCommonResponse.message = message;
        return wwCommonResponse;
    }
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
