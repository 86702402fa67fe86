/*
 * Reads GxZdYhzh records in two ways: a list through GxZdYhzhMapper using a caller-supplied raw
 * Map of filters, and a single record by zhdm as primary key through EntityMapper.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxZdYhzhMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxZdYhzh;
import cn.syvatec.realestate.supervise.exchange.service.GxZdYhzhService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxZdYhzhServiceImpl implements GxZdYhzhService {
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private GxZdYhzhMapper gxZdYhzhMapper;

    @Override
    public List<GxZdYhzh> getGxZdYhzhList(Map param) {
        return gxZdYhzhMapper.getGxZdYhzhList(param);
    }

    /**
     * A null, empty or whitespace-only zhdm returns null without a query, so callers must handle
     * null on that path.
     */
    @Override
    public GxZdYhzh getGxZdYhzhByZhdm(String zhdm) {
        if (StringUtils.isNotBlank(zhdm)) {
            return entityMapper.selectByPrimaryKey(GxZdYhzh.class, zhdm);
        }
        return null;
    }
}
