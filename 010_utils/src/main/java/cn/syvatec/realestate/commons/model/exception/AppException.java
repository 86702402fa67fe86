/*
 * Unchecked business exception that carries only a message, so callers need not declare it.
 */
package cn.syvatec.realestate.commons.model.exception;

/**
 * 业务异常
 */
public class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }
}
