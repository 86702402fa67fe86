/*
 * Marks methods for InterFaceLogAspect: RUNTIME retention keeps the annotation visible so the
 * aspect can bind it, and the METHOD target rejects it anywhere else.
 */
package cn.syvatec.realestate.supervise.certificate.log;

import cn.syvatec.realestate.supervise.certificate.utils.LogTypeEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注需记操作日志的方法：logType 为操作类型
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface InterFaceLog {
    /**
     * logType has no default, so every use must name a LogTypeEnum value.
     */
    LogTypeEnum logType();
}
