/*
 * Runtime-retained marker allowed only on fields; it holds no values, so only its presence matters
 * to reflective readers.
 */
package cn.syvatec.realestate.supervise.core.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ywh {
}
