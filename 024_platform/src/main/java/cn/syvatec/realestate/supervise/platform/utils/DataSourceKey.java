/*
 * Marks a method with a data-source key, which DataSourceAspect reads at runtime. When no key is
 * given, the default "MASTER" is used, the same key the aspect restores afterwards.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*使用注解方式的标记，在需要使用动态数据源的方法上面打上它，表示该方法需要使用动态数据源*/
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DataSourceKey {
    String value() default "MASTER";
}
