/*
 * AppException whose only constructor passes CODE 101, so getCode returns 101 for every instance.
 */
package cn.syvatec.realestate.common.core.ex;


/**
 * 缺少必要参数
 */
public class MissingArgumentException extends AppException {

    public static final int CODE = 101;

    public MissingArgumentException(String message) {
        super(CODE, message);
    }
}
