/*
 * Marker for methods only, kept at runtime so it can be found by reflection; its single text
 * attribute is optional.
 */
package cn.syvatec.realestate.supervise.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CheckMdbToken {
    String decription() default "";
}
