/*
 * Passes the caller's filter map straight to TjBdcCfMapper.getCfDjb and returns its rows as they
 * come, with no checks, filtering or reshaping in between.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.TjBdcCfMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcCfService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * 不动产查封统计服务实现类
 */
@Service
@Component
public class TjBdcCfServiceImpl implements TjBdcCfService {
    @Autowired
    TjBdcCfMapper tjBdcCfMapper;

    @Override
    public List<Map> getCfDjb(Map map) {
        return tjBdcCfMapper.getCfDjb(map);
    }
}
