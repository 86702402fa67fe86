/*
 * Wraps every method annotated with CheckJrbm and lets the call through only when its JSON
 * argument names a known district or agency; otherwise it returns a GxRespData error instead of
 * invoking the method. The first argument is parsed into the annotation's receiveClass. That
 * object's getXzqdm and getCxjgbs values are then looked up through QxxxMapper and JgxxMapper,
 * according to the annotation's checkArea setting. A second argument equal to "yes" skips both
 * lookups. The advice never rethrows the target's failures: they become a 3002 response, and
 * rejected input becomes 2003.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.common.Constant;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.JgxxMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.QxxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.entity.GxQx;
import cn.syvatec.realestate.supervise.model.GxRespData;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;

/**
 * Description:切面拦截 校验机构代码是否存在
 */
@Aspect
@Order(1)
public class CheckJrbmAdvice {


    @Autowired
    private QxxxMapper qxxxMapper;
    @Autowired
    private JgxxMapper jgxxMapper;
    private Logger logger = LoggerFactory.getLogger(CheckJrbmAdvice.class);

    //切点 @annotation 标识的切点方式 后面括号里面表示校验注解的全限定名
    @Pointcut("@annotation(cn.syvatec.realestate.supervise.exchange.utils.CheckJrbm)")
    public void anyMethod() {
    }



    @Around(value = "anyMethod()")
    public Object doBasicProfiling(ProceedingJoinPoint pjp) {
        // Holds whatever the advice returns in place of the target's result: either the target's
        // own value or a GxRespData error.
        Object object = null;
        //获取传递参数
        Object[] args = pjp.getArgs();

        if (null != args) {
            // Annotated methods are expected to take the JSON payload as their first parameter; a
            // non-String value there fails this cast.
            String gxDataStr = (String) args[0];
            String isAdmin = null;
            if (args.length > 1) {
                // An optional second String parameter acts as the admin flag.
                isAdmin = (String) args[1];
            }
            String xzqdm = "";
            String csjdbs = "";
            if (StringUtils.isNotBlank(gxDataStr)) {
                boolean isValid = false;
                // Only the exact value "yes" bypasses the check; any other non-blank value still
                // goes through validation.
                if (!StringUtils.isBlank(isAdmin) && StringUtils.equals(isAdmin, "yes")){//不校验机构是否和该区县一致
                    isValid = true;
                }else {//校验机构与区县一致
                    //获取方法的执行对象，所有的信息都在这里面进行了封装
                    Method method = getMethod(pjp);
                    //获取到CheckJrbm注解
                    CheckJrbm auditMethodCheck = method.getAnnotation(CheckJrbm.class);
                    // checkArea selects the lookups below: 1 checks the district code only, 2
                    // checks the agency code only, and 0 checks both. Any other value runs neither
                    // lookup, which leaves isValid false.
                    int checkArea = auditMethodCheck.checkArea();
                    Class clazz = auditMethodCheck.receiveClass();
                    // receiveClass must expose public no-argument getXzqdm and getCxjgbs methods
                    // that return String. If either method is missing or the invoke fails, the
                    // exception is only logged and both codes stay blank, which leads to a 2003
                    // response.
                    Object obj = JSONObject.parseObject(gxDataStr, clazz);
                    try {
                        Method getXzqdmMethod = clazz.getMethod("getXzqdm");
                        Method getCxjgbsMethod = clazz.getMethod("getCxjgbs");
                        xzqdm = (String) getXzqdmMethod.invoke(obj);
                        csjdbs = (String) getCxjgbsMethod.invoke(obj);
                    } catch (Exception e) {
                        logger.error("CheckJrbmAdvice.Exception !{}", e);
                    }
                    if (StringUtils.isBlank(xzqdm) && StringUtils.isBlank(csjdbs)) {//当行政区划代码、创建机构编码都为空时，不执行
                        isValid = false;
                    } else {
                        // A checkArea of 1 with only the agency code present runs no lookup at
                        // all, so the request is rejected.
                        if ((checkArea == 1 || checkArea == 0) && StringUtils.isNotBlank(xzqdm)) {//校验区县，行政区划代码不为空
                            GxQx gxQx = qxxxMapper.getJrGxQxByQxdm(xzqdm);
                            if (null == gxQx) {
                                isValid = false;
                            } else {
                                isValid = true;
                            }
                        }
                        // With checkArea 0 and both codes present, this agency lookup runs second
                        // and its result replaces the district result, so a known agency with an
                        // unknown district still passes.
                        if ((checkArea == 2 || checkArea == 0) && StringUtils.isNotBlank(csjdbs)) {//检验机构，创建机构编码不为空
                            GxJg gxJg = jgxxMapper.getJgxxByBs(csjdbs);
                            if (null == gxJg) {
                                isValid = false;
                            } else {
                                isValid = true;
                            }
                        }
                    }
                }
                if (isValid) {//如果区县有相匹配的，请求方法，否则返回,
                    try {
                        // Runs the target with its original arguments, and only after validation
                        // has passed.
                        object = pjp.proceed();
                    } catch (Throwable throwable) {
                        logger.error("CheckJrbmAdvice.Throwable !{}", throwable);
                        // Any Throwable from the target, checked or unchecked, is turned into a
                        // 3002 response carrying its message instead of being propagated.
                        object = new GxRespData(3002, throwable.getMessage());
                    }
                } else {
                    object = new GxRespData(2003, Constant.getMsg(2003));
                }
            } else {
                object = new GxRespData(2003, Constant.getMsg(2003));
            }
        } else {
            object = new GxRespData(2003, Constant.getMsg(2003));
        }

        return object;
    }

    /**
     * @return 方法实例
     * @description //获取方法对象
     **/
    private Method getMethod(JoinPoint joinPoint) {
        // Resolves the method on the runtime target class by name and declared parameter types so
        // that its CheckJrbm annotation can be read. Class.getMethod finds public methods only; if
        // none matches, an AppException with code 3001 escapes the advice.
        Class<?>[] parameterTypes = ((MethodSignature) joinPoint.getSignature()).getParameterTypes();

        try {
            return joinPoint.getTarget().getClass()
                    .getMethod(joinPoint.getSignature().getName(), parameterTypes);
        } catch (NoSuchMethodException e) {
            logger.error("CheckJrbmAdvice.getMethod !{}", e);
            throw new AppException(e, 3001);
        }
    }
}
