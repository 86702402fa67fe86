/*
 * Cuts one page out of a list already held in memory and wraps it as a Spring Data Page.
 */
package cn.syvatec.realestate.analysis.ui.util;

import java.util.Collections;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * 内存列表分页
 */
public final class PageUtils {

    private PageUtils() {
    }

    public static <T> Page<T> listToPage(List<T> list, Pageable pageable) {
        // The offset is clamped to the list size before the int cast. With 5 items, offset 4 and
        // size 2 give the single item at index 4 with total 5; offset 10 gives an empty page that
        // still reports total 5.
        int from = (int) Math.min(pageable.getOffset(), list.size());
        int to = Math.min(from + pageable.getPageSize(), list.size());
        List<T> content = from < to ? list.subList(from, to) : Collections.<T>emptyList();
        return new PageImpl<>(content, pageable, list.size());
    }
}
