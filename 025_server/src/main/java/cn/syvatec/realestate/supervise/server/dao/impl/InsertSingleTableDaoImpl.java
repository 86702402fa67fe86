/*
 * Spring service implementing InsertSingleTableDao by passing the whole object list to
 * EntityMapper.batchSaveSelective in a single call.
 */
package cn.syvatec.realestate.supervise.server.dao.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.server.dao.InsertSingleTableDao;
import cn.syvatec.realestate.supervise.server.model.SimpleTableResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsertSingleTableDaoImpl implements InsertSingleTableDao {
    @Autowired
    EntityMapper entityMapper;

    @Override
    public SimpleTableResult insertSingleTable(List<Object> object) {
        entityMapper.batchSaveSelective(object);
        // The result carries nothing from the batch call, so a failure reaches the caller only as
        // an exception.
        return new SimpleTableResult();
    }
}
