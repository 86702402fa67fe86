/*
 * Declares a write of a list of objects in one batch, returning a SimpleTableResult.
 */
package cn.syvatec.realestate.supervise.server.dao;

import cn.syvatec.realestate.supervise.server.model.SimpleTableResult;

import java.util.List;

public interface InsertSingleTableDao {
    SimpleTableResult insertSingleTable(List<Object> object);
}
