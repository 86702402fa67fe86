package cn.syvatec.realestate.supervise.exchange.config;

import cn.syvatec.realestate.supervise.exchange.entity.GxRespPlData;
import cn.syvatec.realestate.supervise.model.GxRespData;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The answers' head: the city installations (ExcHandle*ServiceImpl) and the court jobs (020) read the code of an answer
 * as head.code (and head.sqdh of each fed-back request), the answers set it as code. An answer without a head gets
 * one of its code, msg (and sqdh).
 */
@ControllerAdvice
public class ResponseHeadAdvice implements ResponseBodyAdvice<Object> {

    @Override
    public boolean supports(MethodParameter returnType, Class converterType) {
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType contentType, Class converterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        if (body instanceof Collection) {
            for (Object item : (Collection) body) {
                withHead(item);
            }
        }
        return withHead(body);
    }

    public static <T> T withHead(T answer) {
        Map<String, Object> head = new HashMap<>();
        if (answer instanceof GxRespData && ((GxRespData) answer).getHead() == null) {
            head.put("code", ((GxRespData) answer).getCode());
            head.put("msg", ((GxRespData) answer).getMsg());
            ((GxRespData) answer).setHead(head);
        } else if (answer instanceof GxRespPlData && ((GxRespPlData) answer).getHead() == null) {
            head.put("code", ((GxRespPlData) answer).getCode());
            head.put("msg", ((GxRespPlData) answer).getMsg());
            head.put("sqdh", ((GxRespPlData) answer).getSqdh());
            ((GxRespPlData) answer).setHead(head);
        }
        return answer;
    }
}
