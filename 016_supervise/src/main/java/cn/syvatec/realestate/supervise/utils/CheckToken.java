package cn.syvatec.realestate.supervise.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import cn.syvatec.realestate.supervise.model.GxReqData;

/**
 * Marks an interface method whose request must carry a valid token; receiveClass is the type the
 * request body is read as.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CheckToken {
    String decription() default "";
    Class receiveClass() default GxReqData.class;
}
