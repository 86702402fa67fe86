/*
 * Runs two MyBatis writes from string-keyed maps; only the status update reports affected rows.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.Map;

public interface HeartbeatMapper {

    int updateBaJrdStatus(Map<String,Object> param);

    void SaveHeartJump(Map<String,Object> healthData);
}
