/*
 * Around advice for methods annotated with CheckToken: it reads a token from the first argument
 * and lets the call proceed only when the TokenPoolFactory pool accepts it. Otherwise it answers
 * in place of the method, with a refusal shaped to the method's return type.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.model.GxRespData;
import cn.syvatec.realestate.supervise.utils.CheckToken;
import cn.syvatec.realestate.supervise.utils.TokenPoolFactory;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.Order;

import java.util.Map;

/**
 * 校验接口请求头中的 token（由 /api/v1/bdc/token 领取）：有效时执行方法，否则返回 2002。
 */
@Aspect
@Order(2)
public class CheckTokenAdvice {

    @Around("@annotation(checkToken)")
    public Object checkToken(ProceedingJoinPoint pjp, CheckToken checkToken) throws Throwable {
        Object[] args = pjp.getArgs();
        String token = null;
        // Only a non-blank String first argument is examined. It is parsed into
        // checkToken.receiveClass() and its head is read through a reflective getHead call, so a
        // parse error or a class without getHead throws out of the advice instead of producing the
        // refusal.
        if (args != null && args.length > 0 && args[0] instanceof String && StringUtils.isNotBlank((String) args[0])) {
            Object request = JSONObject.parseObject((String) args[0], checkToken.receiveClass());
            Object head = request.getClass().getMethod("getHead").invoke(request);
            if (head instanceof Map && ((Map) head).get("token") != null) {
                token = ((Map) head).get("token").toString();
            }
        }
        if (StringUtils.isNotBlank(token) && TokenPoolFactory.getTokenPoolInstance().validToken(token)) {
            return pjp.proceed();
        }
        GxRespData respData = new GxRespData(Constant.TOKEN, Constant.getMsg(Constant.TOKEN));
        Class<?> returnType = ((MethodSignature) pjp.getSignature()).getReturnType();
        // A method returning String gets the refusal as JSON text; any other method gets the
        // GxRespData object itself.
        return String.class.equals(returnType) ? JSONObject.toJSONString(respData) : respData;
    }
}
