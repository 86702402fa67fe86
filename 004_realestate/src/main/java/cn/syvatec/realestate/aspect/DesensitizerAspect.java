/*
 * Before each call to a Spring bean method annotated with Desensitization, hands that call's
 * arguments and the annotation's desItem to DesensitizeUtil.desensitize.
 */
package cn.syvatec.realestate.aspect;

import cn.syvatec.realestate.annotations.Desensitization;
import cn.syvatec.realestate.util.DesensitizeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Aspect
@Component
@Order(1)
public class DesensitizerAspect {

    /**
     * Binds the annotation on the intercepted method, so doBefore reads the desItem value actually
     * declared.
     */
    @Pointcut(value = "@annotation(desensitization)")
    private void point(Desensitization desensitization) {
    }

    @Before(value = "point(desensitization)")
    public void doBefore(JoinPoint jp, Desensitization desensitization) {
        // Before advice cannot swap arguments, so only changes made inside the argument objects
        // reach the target.
        Object[] objects = jp.getArgs();
        DesensitizeUtil.desensitize(objects,desensitization.desItem());
    }
}
