/*
 * Spring service implementing InsertPublicRZJLDao by calling EntityMapper.insertSelective on the
 * PublicRzJl with no separate id argument, and returning true only when the returned count is
 * above zero.
 */
package cn.syvatec.realestate.supervise.server.dao.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.server.dao.InsertPublicRZJLDao;
import cn.syvatec.realestate.supervise.server.entity.PublicRzJl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsertPulbicRZJLDaoImpl implements InsertPublicRZJLDao {
    @Autowired
    EntityMapper entityMapper;

    @Override
    public boolean insertPublicRzjl(PublicRzJl rzjl) {
        return entityMapper.insertSelective(rzjl) > 0;
    }
}
