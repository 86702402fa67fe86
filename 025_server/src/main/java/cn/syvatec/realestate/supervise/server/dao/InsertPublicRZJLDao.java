/*
 * Declares one write of a PublicRzJl record with a boolean success result.
 */
package cn.syvatec.realestate.supervise.server.dao;

import cn.syvatec.realestate.supervise.server.entity.PublicRzJl;

public interface InsertPublicRZJLDao {
    boolean insertPublicRzjl(PublicRzJl rzjl);
}
