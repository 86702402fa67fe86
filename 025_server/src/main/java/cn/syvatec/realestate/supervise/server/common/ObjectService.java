/*
 * Declares a generic row lookup from table, column, where, order-by and extra strings.
 */
package cn.syvatec.realestate.supervise.server.common;

import java.util.List;

public interface ObjectService {
    List<Object> getObject(String tableName, String columns, String whereSql, String orderBySql, String ext);
}
