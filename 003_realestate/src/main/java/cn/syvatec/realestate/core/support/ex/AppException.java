package cn.syvatec.realestate.core.support.ex;

import java.util.Arrays;

/**
 * Application error with a numeric code (0 when only a message is given). A code given without a message reads
 * "error code N", followed by its values and the cause's message.
 */
public class AppException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int code;

    public AppException() {
        this(0, null, null);
    }

    public AppException(String message) {
        this(0, message, null);
    }

    public AppException(String message, Throwable cause) {
        this(0, message, cause);
    }

    public AppException(Throwable cause) {
        this(0, cause == null ? null : cause.getMessage(), cause);
    }

    public AppException(int code, Object... params) {
        this((Throwable) null, code, params);
    }

    public AppException(Throwable cause, int code, Object... params) {
        this(code, message(code, params, cause), cause);
    }

    private AppException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    private static String message(int code, Object[] params, Throwable cause) {
        StringBuilder sb = new StringBuilder("error code ").append(code);
        if (params != null && params.length > 0) {
            sb.append(' ').append(Arrays.toString(params));
        }
        if (cause != null && cause.getMessage() != null) {
            sb.append(": ").append(cause.getMessage());
        }
        return sb.toString();
    }

    public int getCode() {
        return code;
    }
}
