/*
 * Declares one write of an Rzjl record with a boolean success result.
 */
package cn.syvatec.realestate.supervise.server.dao;

import cn.syvatec.realestate.supervise.server.entity.Rzjl;

public interface InsertRZJLDao {
    boolean insertRzjl(Rzjl rzjl);
}
