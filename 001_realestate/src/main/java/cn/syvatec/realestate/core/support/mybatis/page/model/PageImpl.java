/*
 * Immutable page of query results built by either constructor, which copies the given rows into
 * its own list and derives the page count from the record total and page size. The two
 * constructors differ in input: one takes a one-based page number and a limit directly, the other
 * reads a zero-based page number and size from a Spring Pageable. Both set the status to 200, and
 * all getters just return the stored fields. getTotal holds the number of pages, while getRecords
 * holds the number of matching records.
 */
package cn.syvatec.realestate.core.support.mybatis.page.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.data.domain.Pageable;

public class PageImpl<T> implements Page<T>, Serializable {

    private final List<T> rows = new ArrayList<>();
    private final int total;
    private final int records;
    private final int page;
    private final int pageSize;
    private final int status;

    /**
     * The total argument is the record count, and the page count is derived from it by rounding
     * the division up; page is stored exactly as given.
     */
    public PageImpl(final Collection<? extends T> content, int page, int total, int limit) {
        rows.addAll(content);
        this.records = total;
        this.page = page;
        this.pageSize = limit;
        if (CollectionUtils.isNotEmpty(content)) {
            // Rounds up: total 25 with limit 10 gives 25 / 10 + 1 = 3 pages, while total 20 gives
            // exactly 2.
            if ((total % limit) == 0) {
                this.total = total / limit;
            } else {
                this.total = (total / limit) + 1;
            }
        } else {
            // An empty or null-safe-empty content collection yields one page, whatever the record
            // total says.
            this.total = 1;
        }
        this.status = 200;
    }

    public PageImpl(final Collection<? extends T> content, int total, Pageable pageable) {
        rows.addAll(content);
        this.records = total;
        // Pageable numbers pages from zero, so page 0 is stored as page 1.
        this.page = pageable.getPageNumber() + 1;
        this.pageSize = pageable.getPageSize();
        // A negative page size yields a page count of 0 instead of dividing.
        if (pageable.getPageSize() < 0) {
            this.total = 0;
        } else {
            int count = total / pageable.getPageSize();
            this.total = total % pageable.getPageSize() == 0 ? count : count + 1;
        }
        this.status = 200;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public int getRecords() {
        return records;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    @JSONField(serialize = false)
    public int getItemSize() {
        return getRows().size();
    }

    @Override
    public List<T> getRows() {
        return rows;
    }

    @Override
    public T getRow(int index) {
        return rows.get(index);
    }

    @Override
    public int getStatus() {
        return status;
    }
}
