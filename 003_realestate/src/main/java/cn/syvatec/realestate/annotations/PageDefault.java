/*
 * Declares a paging-defaults annotation for method parameters: page size 10, page index 0, offset
 * 0, and empty sort and prefix strings. RUNTIME retention keeps the values readable through
 * reflection while the program runs.
 */
package cn.syvatec.realestate.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PageDefault {

    /**
     * 默认的页面大小
     */
    public abstract int value() default 10;

    /**
     * 默认的页面号码
     */
    public abstract int index() default 0;

    /**
     * 默认的起始条目
     */
    public abstract int offset() default 0;

    public abstract String sort() default "";

    public abstract String prefix() default "";

}
