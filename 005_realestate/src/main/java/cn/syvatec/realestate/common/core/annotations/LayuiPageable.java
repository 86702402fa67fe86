package cn.syvatec.realestate.common.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 Pageable 参数上：分页参数按 layui 表格的 page（从 1 开始）、limit、field、order 解析，
 * 见 LayuiPageableArgumentResolver
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LayuiPageable {
}
