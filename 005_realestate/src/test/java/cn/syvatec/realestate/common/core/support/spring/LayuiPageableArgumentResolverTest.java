/*
 * Calls LayuiPageableArgumentResolver directly with mock requests whose page, limit, field and
 * order parameters are turned into Spring Data Pageables. layui's page 3 becomes index 2, and
 * field plus order become a Sort. Missing parameters yield page 0 with DEFAULT_SIZE, and page 0
 * with a non-numeric limit yields page 0 of size 10. supportsParameter is checked on two
 * parameters of the same method, accepting only the one annotated @LayuiPageable.
 */
package cn.syvatec.realestate.common.core.support.spring;

import static org.assertj.core.api.Assertions.assertThat;

import cn.syvatec.realestate.common.core.annotations.LayuiPageable;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;
import org.springframework.core.MethodParameter;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.ServletWebRequest;

/**
 * layui's 1-based page and limit become a 0-based Pageable.
 */
class LayuiPageableArgumentResolverTest {

    private final LayuiPageableArgumentResolver resolver = new LayuiPageableArgumentResolver();

    @Test
    void convertsLayuiPaging() throws Exception {
        // page 3 minus one gives index 2, limit 20 is the size, and order "desc" with field xmid
        // gives a descending sort on xmid.
        assertThat(resolve("page", "3", "limit", "20", "field", "xmid", "order", "desc"))
                .isEqualTo(PageRequest.of(2, 20, Sort.by(Sort.Direction.DESC, "xmid")));
        // With no order parameter, the sort on slbh is ascending, matching Sort.by's default
        // direction.
        assertThat(resolve("page", "1", "limit", "15", "field", "slbh")).isEqualTo(PageRequest.of(0, 15, Sort.by("slbh")));
    }

    @Test
    void missingOrBadValuesFallBackToTheFirstPageOfTen() throws Exception {
        assertThat(resolve()).isEqualTo(PageRequest.of(0, LayuiPageableArgumentResolver.DEFAULT_SIZE));
        // page 0 would become index -1 and limit "x" is not a number; the expected result is index
        // 0 with size 10.
        assertThat(resolve("page", "0", "limit", "x")).isEqualTo(PageRequest.of(0, 10));
    }

    @Test
    void onlyAnnotatedPageablesAreResolved() throws Exception {
        assertThat(resolver.supportsParameter(parameter(0))).isTrue();
        assertThat(resolver.supportsParameter(parameter(1))).isFalse();
    }

    /**
     * Arguments are read as name/value pairs, so an odd count would index past the array. The
     * model container and binder factory are passed as null, so resolution must not touch them.
     */
    private Object resolve(String... params) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        return resolver.resolveArgument(parameter(0), null, new ServletWebRequest(request), null);
    }

    private static MethodParameter parameter(int index) throws NoSuchMethodException {
        Method method = LayuiPageableArgumentResolverTest.class.getDeclaredMethod("handler", Pageable.class, Pageable.class);
        return new MethodParameter(method, index);
    }

    /**
     * Never called; it only supplies the two MethodParameters the tests inspect.
     */
    @SuppressWarnings("unused")
    private void handler(@LayuiPageable Pageable layui, Pageable plain) {
    }
}
