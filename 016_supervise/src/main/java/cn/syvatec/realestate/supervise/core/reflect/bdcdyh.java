/*
 * Element-free marker annotation, allowed only on fields and kept at runtime so reflection can
 * detect it.
 */
package cn.syvatec.realestate.supervise.core.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface bdcdyh {
}
