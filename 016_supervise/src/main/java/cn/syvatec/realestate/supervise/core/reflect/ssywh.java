/*
 * Field-only marker kept at run time, so reflection can find it; BaDyaqLs tags its ssywh field
 * with it.
 */
package cn.syvatec.realestate.supervise.core.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ssywh {
}
