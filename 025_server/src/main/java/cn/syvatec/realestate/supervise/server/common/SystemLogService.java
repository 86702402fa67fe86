package cn.syvatec.realestate.supervise.server.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需要记录操作日志(ba_log)的service方法，由SystemLogAspect处理
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SystemLogService {
    /**
     * 方法描述
     */
    String description() default "";

    /**
     * 操作类型
     */
    String czlx() default "";
}
