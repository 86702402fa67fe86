package cn.syvatec.realestate.supervise.exchange.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description 自定义通用注解类
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Log {

    /**
     * 描述是增删改查
     * @return
     */
    String decription() default "";

    /**
     * 操作名称
     * @return
     */
    String czmc() default "";

}
