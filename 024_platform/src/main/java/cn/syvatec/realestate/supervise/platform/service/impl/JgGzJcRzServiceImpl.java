/*
 * Returns check-log rows for the filter map the caller passes, by handing that map straight to
 * JgGzJcRzMapper.getRzByGzType and returning its list unchanged.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.platform.dao.JgGzJcRzMapper;
import cn.syvatec.realestate.supervise.platform.service.JgGzJcRzService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 检查日志服务实现类
 */
@Service
public class JgGzJcRzServiceImpl implements JgGzJcRzService {

    @Autowired
    JgGzJcRzMapper jgGzJcRzMapper;

    @Override
    public List<Map<String, String>> getRzByGzType(Map map) {
        return jgGzJcRzMapper.getRzByGzType(map);
    }
}
