/*
 * Spring service implementing InsertRZJLDao: it passes the Rzjl and its id to
 * EntityMapper.saveOrUpdate and returns true only for a count above zero.
 */
package cn.syvatec.realestate.supervise.server.dao.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.server.dao.InsertRZJLDao;
import cn.syvatec.realestate.supervise.server.entity.Rzjl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsertRZJLDaoImpl implements InsertRZJLDao {
    @Autowired
    EntityMapper entityMapper;

    @Override
    public boolean insertRzjl(Rzjl rzjl) {
        return entityMapper.saveOrUpdate(rzjl, rzjl.getId()) > 0;
    }
}
