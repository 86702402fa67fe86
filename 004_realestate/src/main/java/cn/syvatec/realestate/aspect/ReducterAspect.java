/*
 * Before each call to a Spring bean method annotated with Reduction, hands that call's arguments
 * and the annotation's redItem to DesensitizeUtil.reduction.
 */
package cn.syvatec.realestate.aspect;

import cn.syvatec.realestate.annotations.Reduction;
import cn.syvatec.realestate.util.DesensitizeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;

/**
 * With no Order, this aspect has lowest precedence, so DesensitizerAspect's advice runs first on a
 * method carrying both annotations.
 */
@Aspect
@Component
public class ReducterAspect {

    @Pointcut(value = "@annotation(reduction)")
    private void point(Reduction reduction) {
    }

    @Before(value = "point(reduction)")
    public void doBefore(JoinPoint jp,Reduction reduction) {
        Object[] objects = jp.getArgs();
        DesensitizeUtil.reduction(objects,reduction.redItem());
    }

}
