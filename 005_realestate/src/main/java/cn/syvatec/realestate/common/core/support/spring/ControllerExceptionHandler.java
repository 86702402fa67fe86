/*
 * Turns exceptions thrown from controllers into an HTTP status plus a small JSON map. Application
 * exceptions keep their own code and message and are logged as warnings. Anything else is logged
 * with its stack trace and reported with code 500.
 */
package cn.syvatec.realestate.common.core.support.spring;

import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.ex.EntityExistsException;
import cn.syvatec.realestate.common.core.ex.MissingArgumentException;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 异常转成统一的错误返回 {"code": 错误码, "msg": 提示信息}：
 * 缺少参数 400，数据已存在 409，其他业务异常与未知异常 500（未知异常的错误码为 500）。
 */
@RestControllerAdvice
public class ControllerExceptionHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(ControllerExceptionHandler.class);

    public static final int UNKNOWN_ERROR_CODE = 500;

    @ExceptionHandler(AppException.class)
    public ResponseEntity<Map<String, Object>> handleAppException(AppException e) {
        HttpStatus status = HttpStatus.INTERNAL_SERVER_ERROR;
        // Both exception types are checked here because this AppException handler receives them.
        // Any other AppException subtype keeps status 500 but still reports its own code.
        if (e instanceof MissingArgumentException) {
            status = HttpStatus.BAD_REQUEST;
        } else if (e instanceof EntityExistsException) {
            status = HttpStatus.CONFLICT;
        }
        LOGGER.warn("业务异常 {}: {}", e.getCode(), e.getMessage());
        return ResponseEntity.status(status).body(body(e.getCode(), e.getMessage()));
    }

    /**
     * Spring chooses the most specific matching handler, so only exceptions that are not
     * AppException reach this method.
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<Map<String, Object>> handleException(Exception e) {
        LOGGER.error("未知异常", e);
        // A null exception message becomes a null msg entry in the body.
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(body(UNKNOWN_ERROR_CODE, e.getMessage()));
    }

    private static Map<String, Object> body(int code, String msg) {
        // LinkedHashMap keeps code ahead of msg when the map is serialized to JSON.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }
}
