/*
 * Stores one interface reconciliation log record through the shared EntityMapper and returns the
 * count that EntityMapper.insert reports.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.platform.model.JgJkdzLog;
import cn.syvatec.realestate.supervise.platform.service.JgJkdzLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 接口对账日志记录服务实现类
 * </p>
 *
 */
@Service
public class JgJkdzLogServiceImpl implements JgJkdzLogService {

    @Autowired
    private EntityMapper entityMapper;

    @Override
    public int insert(JgJkdzLog jgJkdzLog) {
        return entityMapper.insert(jgJkdzLog);
    }
}
