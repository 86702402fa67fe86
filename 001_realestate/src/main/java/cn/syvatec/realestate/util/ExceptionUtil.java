/*
 * Turns any throwable into a failure response model. The stack trace is printed first, and the
 * exception message is carried as the response text.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.ResponseHead;
import cn.syvatec.realestate.core.model.em.ResponseEnum;

import com.alibaba.fastjson.JSONException;

import org.springframework.http.converter.HttpMessageNotReadableException;

public class ExceptionUtil {
    public static DzzzResponseModel getExceptionInfo(Throwable e) {
        e.printStackTrace();
        // Request bodies that cannot be read or parsed as JSON map to the parameter-error code;
        // every other throwable maps to the service-timeout code.
        if (e instanceof HttpMessageNotReadableException || e instanceof JSONException) {
            return new DzzzResponseModel(new ResponseHead(ResponseEnum.FALSE.getCode(), ResponseEnum.RESPONSE_PARAMETER_ERROR.getCode(), e.getMessage()));
        } else {
            return new DzzzResponseModel(new ResponseHead(ResponseEnum.FALSE.getCode(), ResponseEnum.RESPONSE_SERVICE_TIMEOUT_ERROR.getCode(), e.getMessage()));
        }
    }

    private ExceptionUtil() {
    }
}
