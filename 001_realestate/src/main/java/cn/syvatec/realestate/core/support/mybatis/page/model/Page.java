/*
 * Read-only view of one page of query results with paging counts, the page's row list and a status
 * code.
 */
package cn.syvatec.realestate.core.support.mybatis.page.model;

import java.util.List;

public interface Page<T> {
    int getTotal();

    int getRecords();

    int getPage();

    int getPageSize();

    int getItemSize();

    List<T> getRows();

    T getRow(int index);

    int getStatus();
}
