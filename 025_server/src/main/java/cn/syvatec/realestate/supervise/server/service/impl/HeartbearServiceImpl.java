/*
 * Forwards heartbeat status updates and heartbeat records to HeartbeatMapper.
 */
package cn.syvatec.realestate.supervise.server.service.impl;

import cn.syvatec.realestate.supervise.server.dao.mapper.HeartbeatMapper;
import cn.syvatec.realestate.supervise.server.service.HeartbeatService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HeartbearServiceImpl  implements HeartbeatService {
    @Autowired
    private HeartbeatMapper heartbeatMapper;
    @Override
    public boolean updateBaJrdStatus(Map<String, Object> param) {
        // True when the mapper reports at least one updated row; zero rows gives false.
        return  heartbeatMapper.updateBaJrdStatus(param)>0;
    }
    @Override
    public void SaveHeartJump(Map<String, Object> param) {
        heartbeatMapper.SaveHeartJump(param);
    }
}
