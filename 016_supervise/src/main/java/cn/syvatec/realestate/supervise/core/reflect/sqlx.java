/*
 * A runtime-retained field marker that getKey collects; a field named sqlx is then set to recType.
 */
package cn.syvatec.realestate.supervise.core.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface sqlx {
}
