/*
 * Spring service implementing InsertGraphicInfo: it passes the GraphicInfo and its id to
 * EntityMapper.saveOrUpdate and returns true only when the returned count is above zero.
 */
package cn.syvatec.realestate.supervise.server.dao.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.server.dao.InsertGraphicInfo;
import cn.syvatec.realestate.supervise.server.entity.GraphicInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsertGraphicInfoImpl implements InsertGraphicInfo {
    @Autowired
    EntityMapper entityMapper;

    @Override
    public boolean insertGraphicInfo(GraphicInfo graphicInfo) {
        int i = entityMapper.saveOrUpdate(graphicInfo, graphicInfo.getId());
        return i > 0;
    }
}
