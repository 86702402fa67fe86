/*
 * Runs after any method annotated with InterFaceLog returns normally. It turns the call's first
 * argument into a string and saves it with the annotation's type code through ZsRzjlService. A
 * method that throws is not logged.
 */
package cn.syvatec.realestate.supervise.certificate.log;

import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 方法标有 InterFaceLog 且正常返回后记一条操作日志：操作类型为 logType 的编码，操作参数为方法的日志参数
 * （第一个参数为 JSONArray 时即为它，否则为第一个参数的 JSON）
 */
@Aspect
@Component
public class InterFaceLogAspect {
    @Autowired
    private ZsRzjlService zsRzjlService;

    /**
     * The pointcut binds the annotation by parameter name, so renaming the interFaceLog parameter
     * without changing this string breaks the binding.
     */
    @AfterReturning("@annotation(interFaceLog)")
    public void log(JoinPoint joinPoint, InterFaceLog interFaceLog) {
        Object[] args = joinPoint.getArgs();
        Object first = args.length > 0 ? args[0] : null;
        // Only args[0] is logged, and later arguments are ignored. A JSONArray is serialised
        // through its own toJSONString. Anything else, including null when there are no arguments,
        // goes through JSON.toJSONString.
        String czcs = first instanceof JSONArray ? ((JSONArray) first).toJSONString() : JSON.toJSONString(first);
        // The advice runs in the caller's thread after the return, so an exception from
        // saveZsRzjlByCzlx reaches the caller even though the target method succeeded.
        zsRzjlService.saveZsRzjlByCzlx(String.valueOf(interFaceLog.logType().getiNum()), czcs);
    }
}
