/*
 * Marks a method whose arguments ReducterAspect passes to DesensitizeUtil.reduction before the
 * method runs; it is kept at runtime so the pointcut can bind it.
 */
package cn.syvatec.realestate.annotations;

import cn.syvatec.realestate.enums.DesensitizerItem;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Reduction {
    // Mode given to reduction; sm4 applies when the annotation sets none.
    @AliasFor("redItem")
    DesensitizerItem redItem() default DesensitizerItem.sm4;
}
