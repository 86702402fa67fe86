/*
 * Heartbeat contract with two map-driven calls: a status update that returns a success flag, and a
 * void save call.
 */
package cn.syvatec.realestate.supervise.server.service;

import java.util.Map;

public interface HeartbeatService {
    /**
     * @param param
     */
    boolean updateBaJrdStatus(Map<String, Object> param);

    /**
     * @param params
     */
    void SaveHeartJump(Map<String, Object> params);
}
