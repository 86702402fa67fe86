/*
 * Factory methods that build success or failure responses. The results are either
 * DzzzResponseModel objects or plain Maps, built from a code, a message, an optional key and an
 * optional payload.
 */
package cn.syvatec.realestate.core.service.dzzz;

import cn.syvatec.realestate.core.model.DzzzResponseModel;
import cn.syvatec.realestate.core.model.em.ResponseEnum;

import java.util.Map;

public interface BdcDzzzService {

    DzzzResponseModel dzzzResponseSuccess();

    DzzzResponseModel dzzzResponseSuccess(Object obj);

    DzzzResponseModel dzzzResponseFalse(String code, String message);

    /**
     * This variant takes its code and message from a ResponseEnum constant.
     */
    DzzzResponseModel dzzzResponseFalse(ResponseEnum responseEnum);

    DzzzResponseModel dzzzResponse(String code, String msg, String key, Object obj);

    DzzzResponseModel dzzzResponse(String code, String msg, String key);

    /**
     * These two overloads return a Map<String, Object> instead of a DzzzResponseModel.
     */
    Map<String, Object> dzzzResponse(String code, String msg, Object obj);

    Map<String, Object> dzzzResponse(String code, String msg);
}
