/*
 * Catches every Exception thrown by a controller and writes the result of
 * ExceptionUtil.getExceptionInfo as the response body.
 */
package cn.syvatec.realestate.core.support.ex;

import cn.syvatec.realestate.util.ExceptionUtil;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: <异常处理类>
 */
@ControllerAdvice
public class GlobalDefaultExceptionHandler {

    /**
     * 异常处理
     */
    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    public Object defaultErrorHandler(Exception e) {
        return  ExceptionUtil.getExceptionInfo(e);
    }
}
