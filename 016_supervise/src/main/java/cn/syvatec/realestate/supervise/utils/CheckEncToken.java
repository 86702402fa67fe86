/*
 * Marks methods and is kept at runtime so that it can be read by reflection. receiveClass names a
 * request type and defaults to GxEncReqData.
 */
package cn.syvatec.realestate.supervise.utils;

import cn.syvatec.realestate.supervise.model.GxEncReqData;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CheckEncToken {
    String decription() default "";
    Class receiveClass() default GxEncReqData.class;
}
