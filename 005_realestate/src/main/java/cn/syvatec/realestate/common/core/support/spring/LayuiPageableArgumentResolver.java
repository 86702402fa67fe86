/*
 * Builds a Spring Data Pageable from layui table request parameters for controller parameters
 * marked @LayuiPageable. Page numbers arrive 1-based and are shifted to 0-based. A sort is added
 * only when a field is given.
 */
package cn.syvatec.realestate.common.core.support.spring;

import cn.syvatec.realestate.common.core.annotations.LayuiPageable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.MethodParameter;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * 解析 @LayuiPageable Pageable：layui 表格的 page 从 1 开始，转成从 0 开始的页码；limit 为每页条数
 * （缺省 10）；field 与 order（asc/desc）为排序。
 */
public class LayuiPageableArgumentResolver implements HandlerMethodArgumentResolver {

    public static final int DEFAULT_SIZE = 10;

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // The parameter needs both the annotation and the exact declared type Pageable, so a
        // parameter declared as PageRequest is not resolved here.
        return parameter.hasParameterAnnotation(LayuiPageable.class) && Pageable.class.equals(parameter.getParameterType());
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        // A missing, non-numeric or zero page is treated as page 1 before the shift. For example,
        // page=3 gives index 2 and page=0 gives index 0.
        int page = Math.max(toInt(webRequest.getParameter("page"), 1), 1) - 1;
        int size = toInt(webRequest.getParameter("limit"), DEFAULT_SIZE);
        // limit=0 would be rejected by PageRequest.of, so it falls back to 10. A negative limit
        // fails isNumeric and also gets 10.
        if (size < 1) {
            size = DEFAULT_SIZE;
        }
        String field = webRequest.getParameter("field");
        if (StringUtils.isBlank(field)) {
            return PageRequest.of(page, size);
        }
        // Any order other than desc, compared without case and including no order at all, sorts
        // ascending.
        Sort.Direction direction = "desc".equalsIgnoreCase(webRequest.getParameter("order")) ? Sort.Direction.DESC : Sort.Direction.ASC;
        return PageRequest.of(page, size, Sort.by(direction, field));
    }

    private static int toInt(String value, int defaultValue) {
        return StringUtils.isNumeric(value) ? Integer.parseInt(value) : defaultValue;
    }
}
