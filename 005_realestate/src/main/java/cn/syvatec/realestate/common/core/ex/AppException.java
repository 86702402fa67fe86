/*
 * Unchecked exception holding a final int code beside its message; subclasses pass their own code.
 */
package cn.syvatec.realestate.common.core.ex;


/**
 * 业务异常：带错误码与提示信息，由 ControllerExceptionHandler 转成错误返回。
 */
public class AppException extends RuntimeException {

    /**
     * 未指定错误码时的业务错误码
     */
    public static final int DEFAULT_CODE = 1;

    private final int code;

    /**
     * new AppException(msg).getCode() returns DEFAULT_CODE, which is 1.
     */
    public AppException(String message) {
        this(DEFAULT_CODE, message);
    }

    public AppException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
