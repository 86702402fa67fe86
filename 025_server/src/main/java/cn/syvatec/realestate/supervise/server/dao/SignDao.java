/*
 * Declares a boolean lookup by a ywh string and a boolean-returning insert of a Sign record.
 */
package cn.syvatec.realestate.supervise.server.dao;

import cn.syvatec.realestate.supervise.server.entity.Sign;

public interface SignDao {
    boolean findBySign(String ywh);

    boolean insertSign(Sign sign);
}
