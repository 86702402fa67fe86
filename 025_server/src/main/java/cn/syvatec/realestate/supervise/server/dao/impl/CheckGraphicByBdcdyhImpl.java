/*
 * Reads and writes CheckGraphicInfo rows through EntityMapper. Get and delete filter on a single
 * bdcdyh condition built with ExampleUtil. GraphicThreadService calls delCheckGraphicInfo when
 * marking a unit as uploaded fails.
 */
package cn.syvatec.realestate.supervise.server.dao.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.server.dao.CheckGraphicByBdcdyh;
import cn.syvatec.realestate.supervise.server.entity.CheckGraphicInfo;
import cn.syvatec.realestate.supervise.server.utils.ExampleUtil;
import java.util.Collections;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckGraphicByBdcdyhImpl implements CheckGraphicByBdcdyh {
    @Autowired
    EntityMapper entityMapper;

    @Override
    public void insertCheckGraphicInfo(CheckGraphicInfo checkGraphicInfo) {
        entityMapper.insertSelective(checkGraphicInfo);
    }

    @Override
    public List<CheckGraphicInfo> getCheckGraphicInfo(String bdcdyh) {
        // bdcdyh is not the @Id, so this can return several rows for one unit.
        return entityMapper.selectByExample(new ExampleUtil(CheckGraphicInfo.class, Collections.singletonMap("bdcdyh", bdcdyh)));
    }

    @Override
    public void delCheckGraphicInfo(String bdcdyh) {
        entityMapper.deleteByExample(new ExampleUtil(CheckGraphicInfo.class, Collections.singletonMap("bdcdyh", bdcdyh)));
    }

    @Override
    public void insertCheckGraphicInfos(CheckGraphicInfo checkGraphicInfo) {
        // Unlike insertCheckGraphicInfo, this passes the entity's id to saveOrUpdate, so the id
        // must be set before the call.
        entityMapper.saveOrUpdate(checkGraphicInfo, checkGraphicInfo.getId());
    }
}
