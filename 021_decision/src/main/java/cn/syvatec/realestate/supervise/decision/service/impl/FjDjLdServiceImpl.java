/*
 * Spring service that passes the caller's parameter map unchanged to the matching FjDjLdMapper
 * query and returns its rows, each a map from column to value; it adds no checks or shaping of its
 * own.
 */
package cn.syvatec.realestate.supervise.decision.service.impl;

import cn.syvatec.realestate.supervise.decision.dao.FjDjLdMapper;
import cn.syvatec.realestate.supervise.decision.service.FjDjLdService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 房价地价联动：附近登记楼栋及其房价、地价
 */
@Service
public class FjDjLdServiceImpl implements FjDjLdService {
    @Autowired
    private FjDjLdMapper fjDjLdMapper;

    @Override
    public List<Map<String, Object>> getFjData(Map<String, Object> params) {
        return fjDjLdMapper.getFjData(params);
    }

    @Override
    public List<Map<String, Object>> getDjData(Map<String, Object> params) {
        return fjDjLdMapper.getDjData(params);
    }
}
